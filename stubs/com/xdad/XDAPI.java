// XD ad SDK stand-in: a back press closes the ad while it is open.
package com.xdad;

public class XDAPI {
	static boolean sOpen;

	public static boolean onBackPress() {
		boolean wasOpen = sOpen;
		sOpen = false;
		return wasOpen;
	}
}
