package com.alvara.hcgjl.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Util_Show {
	// Toast实例定义
	private static Toast toast = null;

	/**
	 * Log输出
	 */
	public static void showLog(String TAG, String message) {
		Log.i(TAG, message);
	}

	/**
	 * 自己定义的Toast弹窗显示方法
	 */
	public static void showToast(Context context, String string) {
		// One Toast is reused, so rapid calls replace its text instead of queueing. It keeps the
		// application context, not the first caller's.
		if (toast != null) {
			toast.setText(string);
		} else {
			toast = Toast.makeText(context.getApplicationContext(), string, Toast.LENGTH_SHORT);
		}
		toast.show();

	}
}
