/* Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): it shows no ads and only logs each call. */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public StartAppAd(Context context) {
		Log.i("StartApp", "new StartAppAd " + context);
	}

	public static void showSlider(Activity activity) {
		Log.i("StartApp", "showSlider " + activity);
	}

	public void onResume() {
		Log.i("StartApp", "onResume");
	}

	public void onBackPressed() {
		Log.i("StartApp", "onBackPressed");
	}
}
