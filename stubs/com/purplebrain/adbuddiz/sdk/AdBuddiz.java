// Stand-in for the AdBuddiz ad service, which no registry serves: it shows no ads, and each call
// leaves one Log line under the tag "AdBuddiz", so that a run shows when an ad would show.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public final class AdBuddiz {
	private static final String TAG = "AdBuddiz";

	public static void setPublisherKey(String key) {
		Log.d(TAG, "setPublisherKey " + key);
	}

	/**
	 * The activity is ignored and nothing is fetched or cached.
	 */
	public static void cacheAds(Activity activity) {
		Log.d(TAG, "cacheAds");
	}

	public static void showAd(Activity activity) {
		Log.d(TAG, "showAd");
	}
}
