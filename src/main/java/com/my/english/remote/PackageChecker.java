package com.my.english.remote;

import android.content.Context;

/**
 * Checks that the code runs under the app's own package.
 */
public class PackageChecker {

	static final String PACKAGE_NAME = "com.my.english";

	public static boolean isPackageValid(Context context) {
		// A context whose package name differs from PACKAGE_NAME fails the check.
		return PACKAGE_NAME.equals(context.getPackageName());
	}

	public static boolean isPackageGenuine(Context context) {
		return isPackageValid(context);
	}
}
