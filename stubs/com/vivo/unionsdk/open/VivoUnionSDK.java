// Stand-in for the vivo union SDK (sign-in, billing, ads), which no registry here serves: it logs.
package com.vivo.unionsdk.open;

import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {

	public static void onPrivacyAgreed(Context context) {
		Log.i("VivoUnionSDK", "onPrivacyAgreed");
	}
}
