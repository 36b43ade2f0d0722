/*
 * Keeps the shown dialog in a static field so any screen can dismiss it later; hiding when none is
 * shown does nothing.
 */
package com.brimedor.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: showing a new one hides the last.
 */
public class MyProgressDialog {

	private static ProgressDialog dialog;

	public static void dialogShow(Context context) {
		dialogHide();
		dialog = ProgressDialog.show(context, null, "加载中...");
	}

	public static void dialogHide() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
