package com.my.english;

/**
 * Handles for XML resources such as preference screens, loaded with addPreferencesFromResource or
 * getXml.
 */
public final class R$xml {
    public static final int preferences = 2130968576;
    public static final int settings = 2130968577;
}
