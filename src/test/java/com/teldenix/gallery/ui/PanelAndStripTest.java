/*
 * Robolectric tests of BitmapStrip and DetailPanel built from three blank bitmaps of 200 by 100,
 * 50 by 50 and 10 by 40. The strip test checks one button per bitmap, button sizing, tap indexes
 * and swapping a background. The panel test checks the description toggle, the gallery's cells and
 * that a gallery click hides the popup.
 */
package com.teldenix.gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanelAndStripTest {
	/**
	 * Centre pixels, as ARGB ints, of the collapsed and expanded button art, as artColour reads
	 * them.
	 */
	private static final int COLLAPSED_ART = 0xff2196f3;
	private static final int EXPANDED_ART = 0xff4caf50;

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<Bitmap> bitmaps = Arrays.asList(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888),
			Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(10, 40, Bitmap.Config.ARGB_8888));

	private static Bitmap image(android.graphics.drawable.Drawable drawable) {
		return ((BitmapDrawable) drawable).getBitmap();
	}

	private static int artColour(View button) {
		Bitmap art = image(button.getBackground());
		return art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
	}

	@Test
	public void stripMakesOneButtonPerBitmapAndReportsTaps() {
		BitmapStrip strip = new BitmapStrip(activity);
		strip.addButtons(bitmaps);
		activity.setContentView(strip);
		// Idling runs the layout pass, so the buttons get real widths.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, strip.getChildCount());
		View last = strip.getChildAt(2);
		assertTrue(last.getWidth() > 0);
		// Height is width times 100 / 200, the first bitmap's shape: a button 480 pixels wide is
		// 240 high.
		assertEquals(last.getWidth() * 100 / 200, last.getLayoutParams().height);

		// This tap comes before setListener, so only the two later taps are recorded, in tap
		// order.
		last.performClick();
		List<Integer> taps = new ArrayList<>();
		strip.setListener(taps::add);
		last.performClick();
		strip.getChildAt(0).performClick();
		assertEquals(Arrays.asList(2, 0), taps);

		Bitmap swapped = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
		strip.setChildBackground(swapped, 1);
		assertSame(swapped, image(strip.getChildAt(1).getBackground()));
	}

	@Test
	public void panelTogglesTheDescriptionAndItsGalleryClosesThePopup() {
		DetailPanel panel = new DetailPanel(activity, "A long description", bitmaps);
		assertEquals(5, panel.descriptionView.getMaxLines());
		assertEquals(COLLAPSED_ART, artColour(panel.expandButton));

		// The button and the description flip the same state: expanding raises max lines to 1000
		// and shows the expanded art, and a second tap restores both.
		for (View toggle : new View[] {panel.expandButton, panel.descriptionView}) {
			toggle.performClick();
			assertTrue(panel.expanded);
			assertEquals(1000, panel.descriptionView.getMaxLines());
			assertEquals(EXPANDED_ART, artColour(panel.expandButton));
			toggle.performClick();
			assertFalse(panel.expanded);
			assertEquals(5, panel.descriptionView.getMaxLines());
			assertEquals(COLLAPSED_ART, artColour(panel.expandButton));
		}

		assertEquals(3, panel.gallery.getAdapter().getCount());
		ImageView cell = (ImageView) panel.gallery.getAdapter().getView(2, null, panel.gallery);
		// Gallery cells are imageSize pixels wide, which is 100 dip converted by dipToPx.
		assertEquals(panel.gallery.imageSize, cell.getLayoutParams().width);
		assertSame(bitmaps.get(2), image(cell.getDrawable()));

		assertEquals(View.VISIBLE, panel.popup.getVisibility());
		panel.gallery.performItemClick(cell, 2, 2);
		assertEquals(View.GONE, panel.popup.getVisibility());
		// The popup stays hidden on later clicks; a click does not toggle it back.
		panel.gallery.performItemClick(cell, 1, 1);
		assertEquals(View.GONE, panel.popup.getVisibility());
	}
}
