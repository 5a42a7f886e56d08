package com.my.english;

/**
 * Menu resource handles, inflated into an options menu. The items they define carry ids from R$id.
 */
public final class R$menu {
    public static final int english_listen = 2131427328;
    public static final int main = 2131427329;
}
