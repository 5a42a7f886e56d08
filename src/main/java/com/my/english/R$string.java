package com.my.english;

/**
 * String resource handles, resolved with getString or passed to APIs that accept a resource id.
 * The text itself comes from the resource files, which may hold per-locale versions.
 */
public final class R$string {
    /**
     * The UM-prefixed and umeng_ strings are read by the bundled update library. Deleting their
     * values breaks that library's dialogs and notifications.
     */
    public static final int UMAppUpdate = 2131230863;
    public static final int UMBreak_Network = 2131230855;
    public static final int UMDialog_InstallAPK = 2131230867;
    public static final int UMGprsCondition = 2131230861;
    public static final int UMIgnore = 2131230865;
    public static final int UMNewVersion = 2131230857;
    public static final int UMNotNow = 2131230864;
    public static final int UMTargetSize = 2131230860;
    public static final int UMToast_IsUpdating = 2131230866;
    public static final int UMUpdateCheck = 2131230868;
    public static final int UMUpdateContent = 2131230858;
    public static final int UMUpdateNow = 2131230862;
    public static final int UMUpdateSize = 2131230859;
    public static final int UMUpdateTitle = 2131230856;
    public static final int about = 2131230784;
    public static final int aboutDetail = 2131230785;
    public static final int about_itself = 2131230786;
    public static final int about_itself_detail = 2131230787;
    public static final int action_article_list = 2131230735;
    public static final int action_daily_sentence = 2131230731;
    public static final int action_listen = 2131230730;
    public static final int action_more = 2131230776;
    public static final int action_online_english_dict = 2131230812;
    public static final int action_other = 2131230805;
    public static final int action_robot = 2131230732;
    public static final int action_settings = 2131230734;
    public static final int action_spoken_english = 2131230806;
    public static final int action_woodgame = 2131230733;
    public static final int adviceHint = 2131230777;
    public static final int advice_contat = 2131230778;
    public static final int app_name = 2131230729;
    public static final int app_name_wood = 2131230802;
    public static final int app_name_wood_label = 2131230803;
    public static final int back = 2131230769;
    public static final int begin_speech = 2131230726;
    public static final int bilingual_article = 2131230807;
    public static final int changeJest = 2131230818;
    public static final int changePage = 2131230817;
    public static final int collectTabName = 2131230742;
    public static final int collect_del = 2131230772;
    public static final int collect_del_success = 2131230774;
    public static final int collect_is_null = 2131230771;
    public static final int collect_result_null = 2131230761;
    public static final int collect_success = 2131230773;
    public static final int contat_path = 2131230779;
    public static final int detail = 2131230767;
    public static final int email = 2131230783;
    public static final int example = 2131230766;
    public static final int hello_world = 2131230736;
    public static final int help = 2131230796;
    public static final int idiom = 2131230763;
    public static final int init = 2131230743;
    public static final int initHint = 2131230756;
    public static final int interpretation = 2131230765;
    public static final int jest = 2131230824;
    public static final int link_path = 2131230788;
    public static final int link_welcome = 2131230789;
    public static final int music_select = 2131230794;
    public static final int music_select_note = 2131230795;
    public static final int music_summary = 2131230793;
    public static final int music_title = 2131230792;
    public static final int network_connected_can_not_null = 2131230757;
    public static final int network_connected_error = 2131230823;
    public static final int network_connected_need = 2131230758;
    /**
     * A string that takes format arguments must be read with getString(id, args…), matching the
     * placeholders in its text. Check the text before changing how it is called.
     */
    public static final int next_page = 2131230721;
    public static final int next_page_b = 2131230815;
    public static final int next_spoken_english = 2131230814;
    public static final int notice_msg = 2131230830;
    public static final int notice_msg_4_low = 2131230829;
    public static final int notice_title = 2131230828;
    public static final int ok = 2131230831;
    public static final int online_english_dict = 2131230825;
    public static final int online_english_dict_err = 2131230827;
    public static final int online_english_dict_query_hint = 2131230826;
    public static final int play = 2131230819;
    public static final int play_notice = 2131230820;
    public static final int pre_page = 2131230722;
    public static final int pre_page_b = 2131230816;
    public static final int pre_spoken_english = 2131230813;
    public static final int qq = 2131230781;
    public static final int qq_qun = 2131230782;
    public static final int query = 2131230748;
    public static final int queryHint = 2131230746;
    public static final int query_err_msg = 2131230754;
    public static final int query_error_single = 2131230720;
    public static final int query_result_hint = 2131230760;
    public static final int query_result_null = 2131230759;
    public static final int query_string_can_not_null = 2131230753;
    public static final int quickQuery = 2131230749;
    public static final int quickTabName = 2131230737;
    public static final int randomQuery = 2131230750;
    public static final int randomQueryHint = 2131230747;
    public static final int randomTabName = 2131230738;
    public static final int read = 2131230832;
    public static final int readRadio = 2131230835;
    public static final int readSound = 2131230768;
    public static final int readStop = 2131230833;
    public static final int readSummary = 2131230836;
    public static final int read_note_cannot_null = 2131230834;
    public static final int recognition_hint = 2131230811;
    public static final int refresh = 2131230801;
    public static final int repeat_exit = 2131230762;
    public static final int robotInputHint = 2131230799;
    public static final int save_add = 2131230770;
    public static final int select_music = 2131230797;
    public static final int send = 2131230800;
    public static final int setting_about = 2131230790;
    public static final int setting_advice = 2131230775;
    public static final int settings_label = 2131230804;
    public static final int settings_title = 2131230791;
    public static final int shake = 2131230751;
    public static final int shakeTabName = 2131230739;
    public static final int shakeText = 2131230744;
    public static final int show_cn_hint = 2131230724;
    public static final int show_en_hint = 2131230723;
    public static final int silent_alarm_summary = 2131230798;
    public static final int sound = 2131230764;
    public static final int speech_hint = 2131230727;
    public static final int speech_recognition = 2131230725;
    public static final int subjectList = 2131230822;
    public static final int submit = 2131230780;
    /**
     * Read by the ad item layout of the bundled ad library. Keep it as long as that library stays
     * in the app.
     */
    public static final int tb_munion_tip_download_prefix = 2131230839;
    public static final int text_begin = 2131230728;
    public static final int thinks_advice = 2131230752;
    public static final int translate = 2131230740;
    public static final int translateLabel = 2131230745;
    public static final int translateResult = 2131230741;
    public static final int umeng_common_action_cancel = 2131230844;
    public static final int umeng_common_action_continue = 2131230843;
    public static final int umeng_common_action_info_exist = 2131230840;
    public static final int umeng_common_action_pause = 2131230842;
    public static final int umeng_common_download_failed = 2131230850;
    public static final int umeng_common_download_finish = 2131230851;
    public static final int umeng_common_download_notification_prefix = 2131230845;
    public static final int umeng_common_icon = 2131230854;
    public static final int umeng_common_info_interrupt = 2131230841;
    public static final int umeng_common_network_break_alert = 2131230849;
    public static final int umeng_common_patch_finish = 2131230852;
    public static final int umeng_common_pause_notification_prefix = 2131230846;
    public static final int umeng_common_silent_download_finish = 2131230853;
    public static final int umeng_common_start_download_notification = 2131230847;
    public static final int umeng_common_start_patch_notification = 2131230848;
    public static final int voicer = 2131230837;
    public static final int voicerSummary = 2131230838;
    public static final int waitHint = 2131230755;
    public static final int wayward_read = 2131230809;
    public static final int wayward_read_hint = 2131230810;
    public static final int zhenti_article = 2131230808;
    public static final int zuowen_level_4_6 = 2131230821;
}
