package com.my.english;

/**
 * Drawable resource handles for images, shapes and selectors. Names such as B2DFEE or a are
 * resource file names and are used exactly as they stand.
 */
public final class R$drawable {
    /**
     * The name matches a drawable file. It is not a color value here; the int is only an
     * identifier.
     */
    public static final int B2DFEE = 2130837560;
    public static final int a = 2130837504;
    public static final int actionbar_dark_bg = 2130837505;
    public static final int bg = 2130837506;
    public static final int bg_layout_shape = 2130837507;
    public static final int black = 2130837557;
    public static final int black_boder = 2130837508;
    public static final int blue = 2130837558;
    public static final int boder = 2130837509;
    public static final int bottom_layout_selector = 2130837510;
    public static final int bottom_select = 2130837511;
    public static final int bottom_unselect = 2130837512;
    public static final int buton_style = 2130837513;
    public static final int buton_style_blue = 2130837514;
    public static final int buttonshape = 2130837515;
    public static final int ic_launcher = 2130837516;
    public static final int linearlayout = 2130837517;
    public static final int mid_layout_selector = 2130837518;
    public static final int red = 2130837559;
    public static final int setting_arrow = 2130837519;
    public static final int single_layout_selector = 2130837520;
    public static final int single_select = 2130837521;
    public static final int single_unselect = 2130837522;
    public static final int tb_munion_icon = 2130837523;
    public static final int tb_munion_item_selector = 2130837524;
    public static final int title_bar = 2130837525;
    public static final int top_layout_selector = 2130837526;
    public static final int top_select = 2130837527;
    public static final int top_unselect = 2130837528;
    /**
     * The umeng_ entries belong to the bundled update and notification library, which looks them
     * up by these names. Renaming or removing the matching drawables breaks that library's
     * screens.
     */
    public static final int umeng_common_gradient_green = 2130837529;
    public static final int umeng_common_gradient_orange = 2130837530;
    public static final int umeng_common_gradient_red = 2130837531;
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837532;
    public static final int umeng_update_btn_check_off_holo_light = 2130837533;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837534;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837535;
    public static final int umeng_update_btn_check_on_holo_light = 2130837536;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837537;
    public static final int umeng_update_button_cancel_bg_focused = 2130837538;
    public static final int umeng_update_button_cancel_bg_normal = 2130837539;
    public static final int umeng_update_button_cancel_bg_selector = 2130837540;
    public static final int umeng_update_button_cancel_bg_tap = 2130837541;
    public static final int umeng_update_button_check_selector = 2130837542;
    public static final int umeng_update_button_close_bg_selector = 2130837543;
    public static final int umeng_update_button_ok_bg_focused = 2130837544;
    public static final int umeng_update_button_ok_bg_normal = 2130837545;
    public static final int umeng_update_button_ok_bg_selector = 2130837546;
    public static final int umeng_update_button_ok_bg_tap = 2130837547;
    public static final int umeng_update_close_bg_normal = 2130837548;
    public static final int umeng_update_close_bg_tap = 2130837549;
    public static final int umeng_update_dialog_bg = 2130837550;
    public static final int umeng_update_title_bg = 2130837551;
    public static final int umeng_update_wifi_disable = 2130837552;
    public static final int white = 2130837556;
    public static final int yin1 = 2130837553;
    public static final int yin11 = 2130837554;
    public static final int yin22 = 2130837555;
}
