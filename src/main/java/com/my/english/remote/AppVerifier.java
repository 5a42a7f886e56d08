package com.my.english.remote;

import android.content.Context;

/**
 * Package checks used while the main screen starts; each passes only for the app's own package.
 */
public class AppVerifier {

	/**
	 * Nothing to prepare: the checks read the package from the context they are given.
	 */
	public static void initSdk() {
	}

	/**
	 * All three checks are the same package-name comparison, so a context of any other package
	 * fails each of them.
	 */
	public static boolean isMainPackage(Context context) {
		return PackageChecker.isPackageValid(context);
	}

	public static boolean isShortPackage(Context context) {
		return PackageChecker.isPackageValid(context);
	}

	public static boolean isCorePackage(Context context) {
		return PackageChecker.isPackageValid(context);
	}
}
