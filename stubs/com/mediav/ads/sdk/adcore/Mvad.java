// Mediav ad SDK stand-in: a plain view saying "Ad" is the banner.
package com.mediav.ads.sdk.adcore;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

public class Mvad {
	public static void showBanner(ViewGroup container, Activity activity, String adSpaceId, boolean isTest) {
		TextView ad = new TextView(activity);
		ad.setText("Ad");
		container.addView(ad);
	}
}
