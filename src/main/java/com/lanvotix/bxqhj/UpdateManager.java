/*
 * Checks a remote text file for a newer version code and, if it finds one, offers the listed link
 * in a dialog. checkUpdate reads the code and link on a background thread. It posts
 * showUpdateDialog to the main looper so the dialog is built on the UI thread.
 */
package com.lanvotix.bxqhj;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.Scanner;

public class UpdateManager {
	/**
	 * Public and mutable so it can be repointed before checkUpdate runs, as the tests do with a
	 * temporary file.
	 */
	public static String UPDATE_URL = "http://localhost:8000/version.txt";
	private Context mContext;

	public UpdateManager(Context context) {
		mContext = context;
	}

	public void checkUpdate() {
		new Thread() {
			@Override
			public void run() {
				try {
					Scanner scanner = new Scanner(new URL(UPDATE_URL).openStream());
					int versionCode = scanner.nextInt();
					String apkUrl = scanner.next();
					scanner.close();
					// Only a strictly greater code shows the dialog.
					if (versionCode > mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode)
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								showUpdateDialog(apkUrl);
							}
						});
				} catch (Exception e) {
					// Any failure to read or parse ends the check with no dialog.
					e.printStackTrace();
				}
			}
		}.start();
	}

	private void showUpdateDialog(String apkUrl) {
		new AlertDialog.Builder(mContext).setTitle("New version")
				.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
					}
				}).show();
	}
}
