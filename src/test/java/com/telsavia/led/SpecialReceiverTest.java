package com.telsavia.led;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.telsavia.helper.fs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpecialReceiverTest {

	private SharedPreferences boot(int startAdsDate) {
		// START_ADS_DATE is static, so it is set before each broadcast.
		SpecialReceiver.START_ADS_DATE = startAdsDate;
		Context context = RuntimeEnvironment.getApplication();
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling lets the receiver run before the preferences are read.
		shadowOf(Looper.getMainLooper()).idle();
		return context.getSharedPreferences("LManager", Context.MODE_PRIVATE);
	}

	@Test
	public void bootRequestsMessagesFromTheStartDateOnAndStopsThemBefore() {
		int today = fs.getDateInt();
		SharedPreferences ads = boot(today);
		assertTrue(ads.getBoolean("requesting", false));
		assertEquals("360Market", ads.getString("channel", null));
		assertEquals(SpecialReceiver.LKEY, ads.getString("key", null));

		ads = boot(today + 1);
		assertFalse(ads.getBoolean("requesting", true));
	}
}
