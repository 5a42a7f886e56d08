package com.my.english;

/**
 * Handles for raw resources, opened as streams with openRawResource. The file is read byte for
 * byte, as stored.
 */
public final class R$raw {
    public static final int english = 2131034112;
}
