package com.my.english;

/**
 * Layout resource handles passed to setContentView or a LayoutInflater. Every findViewById call
 * after that depends on which layout was chosen here.
 */
public final class R$layout {
    public static final int about = 2130903040;
    public static final int activity_main = 2130903041;
    public static final int activity_random = 2130903042;
    /**
     * SplashActivity inflates this layout. It is expected to contain the splash_container view.
     */
    public static final int activity_splash = 2130903043;
    public static final int activity_woodgame = 2130903044;
    public static final int activity_zuowen_detail = 2130903045;
    public static final int activity_zuowen_subject = 2130903046;
    public static final int advice = 2130903047;
    public static final int bilingual_article = 2130903048;
    public static final int bottom_bar = 2130903049;
    public static final int bottom_bar_bilingual_article = 2130903050;
    public static final int collect_list_view = 2130903051;
    public static final int collect_query_tab = 2130903052;
    public static final int daily_sentence = 2130903053;
    public static final int englishword_detail = 2130903054;
    public static final int list_view = 2130903055;
    public static final int listen = 2130903056;
    /**
     * SettingActivity inflates this layout. Its clickable views can bind by name to that
     * activity's public goToAbout and goToAdvice methods.
     */
    public static final int main_setting = 2130903057;
    public static final int more_tab = 2130903058;
    public static final int online_dict_tab = 2130903059;
    public static final int other_tab = 2130903060;
    public static final int quick_query_tab = 2130903061;
    public static final int robot = 2130903062;
    public static final int shake_query_tab = 2130903063;
    public static final int speech_recognition = 2130903064;
    public static final int spoken_english = 2130903065;
    public static final int tb_munion_aditem = 2130903066;
    public static final int tb_munion_adview = 2130903067;
    public static final int title_list_view = 2130903068;
    public static final int umeng_common_download_notification = 2130903069;
    public static final int umeng_update_dialog = 2130903070;
    public static final int wayward_read = 2130903071;
}
