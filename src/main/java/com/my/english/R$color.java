package com.my.english;

/**
 * Color resource handles, resolved through getResources().getColor(...) rather than used as ARGB
 * values. The int is an identifier, not a color.
 */
public final class R$color {
    public static final int blue = 2131099651;
    public static final int border_clo = 2131099648;
    public static final int tb_munion_item_force = 2131099652;
    public static final int text_clo = 2131099649;
    public static final int white = 2131099650;
}
