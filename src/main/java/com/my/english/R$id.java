package com.my.english;

/**
 * View and menu-item identifiers used with findViewById and in menu callbacks. Each is unique
 * within the app, so two views share an id only if they use the same constant.
 */
public final class R$id {
    public static final int action_about = 2131492919;
    public static final int action_advice = 2131492918;
    public static final int action_bilingual_article = 2131492929;
    /**
     * Menu handlers usually switch on these ids. Any action_ entry removed here also has to leave
     * every switch that names it, or that code stops compiling.
     */
    public static final int action_daily_sentence = 2131492978;
    public static final int action_daily_text = 2131492927;
    public static final int action_idioms_dict = 2131492932;
    public static final int action_jest = 2131492934;
    public static final int action_robot = 2131492933;
    public static final int action_settings = 2131492935;
    public static final int action_spoken_english = 2131492917;
    public static final int action_woodgame = 2131492979;
    public static final int action_woodgame2 = 2131492916;
    public static final int action_zhenti_article = 2131492928;
    public static final int action_zuowen_level_4_6 = 2131492930;
    public static final int adLinearLayout = 2131492873;
    public static final int ad_image = 2131492955;
    public static final int adviceText = 2131492886;
    public static final int articleTitle = 2131492960;
    public static final int changePage = 2131492904;
    public static final int cn_label = 2131492915;
    public static final int collect = 2131492895;
    public static final int collectEnglishWordName = 2131492897;
    public static final int collectEnglishWordSound = 2131492898;
    public static final int collectListView = 2131492896;
    public static final int collectQueryArea = 2131492900;
    public static final int collectResultList = 2131492902;
    public static final int collectText = 2131492901;
    public static final int contatInfo = 2131492887;
    public static final int contentText = 2131492881;
    /**
     * Identifies one view inside a layout. findViewById returns null when the current content view
     * does not contain it, so callers must pair each id with the layout that holds it.
     */
    public static final int cursor = 2131492871;
    public static final int dailyAdLinearLayout = 2131492888;
    public static final int dailyLabel = 2131492903;
    public static final int dailyTextLabel = 2131492890;
    public static final int dailyTextScrollView = 2131492875;
    public static final int delCollect = 2131492899;
    public static final int detailAdLinearLayout = 2131492880;
    public static final int dictScroll = 2131492925;
    public static final int en_label = 2131492914;
    public static final int englishWordName = 2131492911;
    public static final int englishWordSound = 2131492912;
    public static final int example = 2131492909;
    public static final int id_chat_send = 2131492942;
    public static final int id_listview_categories = 2131492885;
    public static final int id_tab_bottom_friend = 2131492894;
    public static final int id_tab_bottom_weixin = 2131492891;
    public static final int idiom = 2131492906;
    public static final int interpretation = 2131492908;
    public static final int lineText = 2131492948;
    public static final int linearLayout1 = 2131492866;
    public static final int listView = 2131492910;
    public static final int loading = 2131492959;
    public static final int ly_main_tab_bottom = 2131492877;
    public static final int ly_main_weixin = 2131492864;
    public static final int mainAdLinearLayout = 2131492913;
    public static final int mainAdView = 2131492865;
    public static final int mainContentText = 2131492876;
    public static final int mainTitleLabel = 2131492874;
    public static final int nextJest = 2131492953;
    public static final int onlineDictAdView = 2131492920;
    public static final int onlineDictText = 2131492922;
    public static final int preJest = 2131492954;
    public static final int progress_frame = 2131492957;
    public static final int promoter_frame = 2131492956;
    public static final int queryArea = 2131492921;
    public static final int queryBtn = 2131492937;
    public static final int queryBtnArea = 2131492923;
    public static final int queryText = 2131492936;
    public static final int readBtn = 2131492893;
    public static final int recordText = 2131492941;
    public static final int refreshLinearLayout = 2131492882;
    public static final int resultList = 2131492938;
    public static final int robotAdLinearLayout = 2131492939;
    public static final int robotInput = 2131492943;
    public static final int scrollView = 2131492940;
    public static final int smsShare = 2131492892;
    public static final int sound = 2131492907;
    /**
     * SplashActivity looks up this container and passes it to the splash ad. The activity_splash
     * layout must therefore declare a ViewGroup with this id.
     */
    public static final int splash_container = 2131492878;
    public static final int spokenEnglishAdView = 2131492950;
    public static final int spokenEnglishScrollView = 2131492951;
    public static final int spokenEnglishText = 2131492952;
    public static final int status_msg = 2131492958;
    public static final int text1 = 2131492867;
    public static final int text2 = 2131492868;
    public static final int text3 = 2131492869;
    public static final int text4 = 2131492870;
    public static final int titleId = 2131492884;
    public static final int titleLabel = 2131492889;
    public static final int translate = 2131492924;
    public static final int translateDescResult = 2131492946;
    public static final int translateResult = 2131492926;
    public static final int translateText = 2131492944;
    public static final int translatecollect = 2131492945;
    /**
     * The umeng_ ids are read by the update library from its own dialog and notification layouts.
     * They must stay in step with those layouts.
     */
    public static final int umeng_common_icon_view = 2131492961;
    public static final int umeng_common_notification = 2131492965;
    public static final int umeng_common_notification_controller = 2131492962;
    public static final int umeng_common_progress_bar = 2131492968;
    public static final int umeng_common_progress_text = 2131492967;
    public static final int umeng_common_rich_notification_cancel = 2131492964;
    public static final int umeng_common_rich_notification_continue = 2131492963;
    public static final int umeng_common_title = 2131492966;
    public static final int umeng_update_content = 2131492972;
    public static final int umeng_update_frame = 2131492969;
    public static final int umeng_update_id_cancel = 2131492975;
    public static final int umeng_update_id_check = 2131492973;
    public static final int umeng_update_id_close = 2131492971;
    public static final int umeng_update_id_ignore = 2131492976;
    public static final int umeng_update_id_ok = 2131492974;
    public static final int umeng_update_wifi_indicator = 2131492970;
    public static final int vPager = 2131492872;
    public static final int waywardAdLinearLayout = 2131492947;
    public static final int waywardAdView = 2131492977;
    public static final int waywardReadBtn = 2131492949;
    public static final int wayward_read = 2131492931;
    public static final int webView = 2131492879;
    public static final int wordDetailAdView = 2131492905;
    public static final int zuowenReadBtn = 2131492883;
}
