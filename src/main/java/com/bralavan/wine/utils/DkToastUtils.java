package com.bralavan.wine.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bralavan.wine.base.BaseApplication;

public class DkToastUtils {

	private static Toast toast;

	private static long lastToastTime = 0;


	private static Runnable runnable;

	public static void showToast(final String text) {

		// lastToastTime is set only by the first call, so only calls within 2000 ms of that first
		// call are dropped.
		if (lastToastTime == 0) {
			lastToastTime = System.currentTimeMillis();
		} else if (System.currentTimeMillis() - lastToastTime < 2000) {
			return;
		}

		if (TextUtils.isEmpty(text)) {
			return;
		}

		if (text.equals("\u8bf7\u767b\u5f55")) {
			return;
		}


		// Off the main thread a new HandlerThread supplies the Looper that Toast needs to show.
		if (Thread.currentThread() != Looper.getMainLooper().getThread()) {

			HandlerThread handlerThread = new HandlerThread("HandlerThread");

			handlerThread.start();

			final Handler handler = new Handler(handlerThread.getLooper());

			if (runnable != null) {

				runnable = null;

			}

			handler.post(runnable = new Runnable() {
				@Override
				public void run() {
					// Cancels any earlier toast so only one is on screen at a time.
					if (toast != null) {
						toast.cancel();
					}

					toast = Toast.makeText(BaseApplication.context, text, Toast.LENGTH_SHORT);

					toast.setGravity(Gravity.CENTER, 0, 0);

					toast.show();

					handler.removeCallbacks(runnable);
				}
			});

		} else {
			if (toast != null) {
				toast.cancel();
			}

			toast = Toast.makeText(BaseApplication.context, text, Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 0);

			toast.show();
		}


	}


}
