// Stands in for the host engine's SDK, which no registry serves: finds a resource's id by its
// name in the app whose Context the host hands it.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZResourcesIDFinder {

	private static Context context;

	public static void init(Context appContext) {
		context = appContext;
	}

	public static int getResLayoutID(String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getResIdID(String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
