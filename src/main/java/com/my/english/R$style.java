package com.my.english;

/**
 * Style and theme handles, applied in XML or through setTheme. setTheme has to run before
 * setContentView for the theme to affect the views it builds.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131361792;
    public static final int AppTheme = 2131361793;
    public static final int MyTheme_NoTitleBar_CustomBackground = 2131361794;
    public static final int base_layout = 2131361796;
    public static final int bg_line = 2131361803;
    public static final int bottom_layout = 2131361799;
    public static final int img_arrow = 2131361802;
    public static final int mid_layout = 2131361798;
    public static final int single_layout = 2131361800;
    public static final int top_layout = 2131361797;
    public static final int usertext = 2131361801;
    public static final int wrap_layout = 2131361795;
}
