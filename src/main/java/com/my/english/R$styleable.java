package com.my.english;

/**
 * The int[] lists attribute handles in a fixed order, and each _adId / _adSize constant is an
 * index into that array. adSize sits at 0 and adId at 1. Reordering the array without changing the
 * indices makes TypedArray reads return the wrong attribute.
 */
public final class R$styleable {
    public static final int com_baidu_mobads_AdView_adId = 1;
    public static final int com_baidu_mobads_AdView_adSize = 0;
    public static final int[] com_baidu_mobads_AdView = {R$attr.adSize, R$attr.adId};
}
