package com.my.english;

/**
 * Handles for custom XML attributes. R$styleable lists them by position, so these values and that
 * array must describe the same attributes.
 */
public final class R$attr {
    public static final int adId = 2130771969;
    public static final int adSize = 2130771968;
}
