/* Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): it shows no ads and only logs each call. */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId) {
		Log.i("StartApp", "init developerId=" + developerId + " appId=" + appId);
	}
}
