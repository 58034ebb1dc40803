package com.avast.android.batterysaver.scanner.rating;

import com.avast.android.batterysaver.util.AvastApp;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Both sets are built once, at class load. Callers get unmodifiable views, so any attempt to
 * change them throws.
 */
public class DefaultPackageCategories implements PackageCategories {
	private static final Set<String> POPULAR_PACKAGES;
	private static final Set<String> SECURITY_PACKAGES;

	static {
		Set<String> packages = new HashSet<String>();
		packages.add("com.android.chrome");
		packages.add("com.google.android.youtube");
		packages.add("com.google.android.calendar");
		packages.add("com.google.android.apps.docs.editors.docs");
		packages.add("com.google.android.apps.docs.editors.sheets");
		packages.add("com.google.android.apps.docs.editors.slides");
		packages.add("com.google.android.apps.plus");
		packages.add("com.google.android.gm");
		packages.add("com.google.android.keep");
		packages.add("com.google.android.apps.docs");
		packages.add("com.google.android.apps.translate");
		packages.add("com.google.android.apps.maps");
		packages.add("com.google.android.apps.genie.geniewidget");
		packages.add("com.facebook.katana");
		packages.add("com.dropbox.android");
		packages.add("flipboard.app");
		packages.add("com.twitter.android");
		packages.add("deezer.android.app");
		packages.add("com.shazam.android");
		packages.add("com.cleanmaster.mguard");

		POPULAR_PACKAGES = Collections.unmodifiableSet(packages);

		packages = new HashSet<String>();
		// The security set holds exactly one package, whose name comes from that enum constant.
		packages.add(AvastApp.MOBILE_SECURITY.getPackageName());

		SECURITY_PACKAGES = Collections.unmodifiableSet(packages);
	}

	@Override
	public Set<String> getPopularPackages() {
		return POPULAR_PACKAGES;
	}

	@Override
	public Set<String> getSecurityPackages() {
		return SECURITY_PACKAGES;
	}
}
