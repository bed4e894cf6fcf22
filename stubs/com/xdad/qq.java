// XD ad SDK stand-in: opens the ad that XDAPI.onBackPress() closes.
package com.xdad;

import android.app.Activity;

public class qq {
	public static void show(Activity activity) {
		XDAPI.sOpen = true;
	}
}
