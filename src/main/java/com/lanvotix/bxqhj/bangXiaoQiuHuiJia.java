/*
 * Runs a Cocos2d-x game activity that loads the native cocos2dcpp library, builds a GL view with a
 * stencil buffer, and adds a centered banner ad as extra content. On creation it adds the banner,
 * starts an update check and calls qq.show. Back presses go to XDAPI first and reach default
 * handling only when it returns false.
 */
package com.lanvotix.bxqhj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mediav.ads.sdk.adcore.Mvad;
import com.xdad.XDAPI;
import com.xdad.qq;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class bangXiaoQiuHuiJia extends Cocos2dxActivity{
	public static float DEFAULT_WIDTH = 800F;
	
	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupHengAds();
		new UpdateManager(this).checkUpdate();
		qq.show(this);
	}

	// Ads are allowed only after 2015-10-01 23:59:59 (device local time).
	public boolean canShowAd() {
		boolean result = true;
		try {
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2015-10-01 23:59:59");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			long notShowAdTime = calendar.getTimeInMillis();
			long nowTime = System.currentTimeMillis();
			// Equal times count as before the cutoff, so the result is false up to and including
			// that instant; a parse failure leaves the result true.
			if (nowTime <= notShowAdTime)
				result = false;
		} catch (ParseException parseException) {
			parseException.printStackTrace();
		}
		return result;
	}
	
	private void setupAds() {
		LinearLayout linearLayoutParent = new LinearLayout(this);
		linearLayoutParent.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutParent.setGravity(Gravity.CENTER);
		
		addContentView(linearLayoutParent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	
	private void setupHengAds() {
		LinearLayout linearLayoutParent = new LinearLayout(this);
		linearLayoutParent.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutParent.setGravity(Gravity.CENTER);
		
		LinearLayout linearLayoutChild = new LinearLayout(this);
		linearLayoutChild.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutChild.setGravity(Gravity.CENTER);
		// The child is 420 design pixels wide, scaled to the screen; on a 1600-pixel-wide display
		// the scale is 2.0, giving 840 pixels.
		linearLayoutChild.setLayoutParams(new LinearLayout.LayoutParams((int) (420 * geWidthScale()),
			LinearLayout.LayoutParams.WRAP_CONTENT));
		Mvad.showBanner(linearLayoutChild, this, "YOUR_MVAD_AD_ID", false);
		linearLayoutParent.addView(linearLayoutChild);
		
		addContentView(linearLayoutParent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	public float geWidthScale() {
		// The division is in floating point because DEFAULT_WIDTH is a float, so a 480-pixel
		// screen gives 0.6.
		return getResources().getDisplayMetrics().widthPixels / DEFAULT_WIDTH;
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// request an 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	private void startAppService(Context context) {
		Intent intent = new Intent();
		intent.setClassName(context, "null");
		context.startService(intent);
	}
	
	@Override
	public void onBackPressed() {
		// When the callback reports the press as handled, the default back behaviour is skipped.
		if(XDAPI.onBackPress()) {
			return;
		}
		super.onBackPressed();
	}
	
}
