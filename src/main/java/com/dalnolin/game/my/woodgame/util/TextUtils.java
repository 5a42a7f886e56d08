/*
 * Null-tolerant string checks where blank means whitespace only, including the full-width space.
 * isEmpty and isNotEmpty rely on trimWhitespace, which relies on nullToEmpty.
 */
package com.dalnolin.game.my.woodgame.util;

public class TextUtils {

	public static String nullToEmpty(Object object) {
		return (object == null) ? "" : object.toString();
	}

	public static boolean isEmpty(String string) {
		// For example, a string made only of U+3000 and spaces counts as empty.
		return (string == null) || (trimWhitespace(string).length() == 0);
	}

	// Trims ASCII whitespace and the full-width space U+3000 from both ends
	public static String trimWhitespace(Object string) {
		char[] value = nullToEmpty(string).toCharArray();
		int i = 0;
		// A full-width space in the leading run becomes a normal space, so String.trim can strip
		// it.
		while (i < value.length && (value[i] <= 32 || value[i] == 12288)) {
			if (value[i] == 12288) {
				value[i] = 32;
			}
			i++;
		}
		// Same for the trailing run. Full-width spaces between other characters are left alone.
		for (int j = value.length - 1; j >= 0 && (value[j] <= 32 || value[j] == 12288); j--) {
			if (value[j] == 12288) {
				value[j] = 32;
			}
		}
		return new String(value).trim();
	}

	public static boolean isNotEmpty(String string) {
		return !isEmpty(string);
	}

}
