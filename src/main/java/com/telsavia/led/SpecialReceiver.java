/*
 * Registers a channel id and key with the LManager singleton and requests messages on each
 * broadcast when need_ADS() holds; otherwise it stops messages. need_ADS compares fs.getDateInt()
 * with START_ADS_DATE. Every exception in this chain is caught and dropped, so onReceive never
 * throws. ToastMsg is a separate helper that shows a long toast centered on screen.
 */
package com.telsavia.led;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.teldenix.c.LManager;
import com.telsavia.helper.fs;

public class SpecialReceiver extends BroadcastReceiver {

	// 乐迩广告=====================
	static final String LKEY = "YOUR_LKEY";
	static int START_ADS_DATE = 20130924;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			getpushad(context);
		} catch (Exception e) {
		}
	}

	private void getpushad(Context context) {
		try {
			// 乐迩广告
			if (need_ADS()) {
				// The channel id and key are set before requestMessage on every call, so each
				// request carries both.
				LManager.getInstance().setLChId(context, "360Market");
				LManager.getInstance().setLKey(context, LKEY);
				LManager.getInstance().requestMessage(context);
			} else
				LManager.getInstance().stopMessage(context);
		} catch (Exception e) {
		}
	}

	public static void ToastMsg(Context c, String msg) {
		Toast im = Toast.makeText(c, msg, Toast.LENGTH_LONG);
		im.setGravity(Gravity.CENTER, 0, 0);
		im.show();
	}

	// Ads are only requested from START_ADS_DATE on.
	public static boolean need_ADS() {
		return fs.getDateInt() >= START_ADS_DATE;
	}

}
