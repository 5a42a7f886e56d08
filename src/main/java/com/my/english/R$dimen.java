package com.my.english;

/**
 * Dimension resource handles. Read them with getDimension or getDimensionPixelSize to get a size
 * for the current screen density; the constant itself is not a size.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165184;
    public static final int activity_vertical_margin = 2131165185;
    public static final int activity_vertical_margin_small = 2131165186;
}
