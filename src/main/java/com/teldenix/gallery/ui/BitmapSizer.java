/*
 * Sets a strip button's height after layout so that it keeps the first bitmap's aspect ratio. It
 * is posted to the button, and when it runs it reads whichever button the strip's button field
 * holds at that moment.
 */
package com.teldenix.gallery.ui;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import java.util.List;

class BitmapSizer
    implements Runnable
{

    LinearLayout.LayoutParams params;
    final BitmapStrip strip;
    final List bitmaps;

    BitmapSizer(BitmapStrip bitmapstrip, List list, LinearLayout.LayoutParams layoutparams)
    {
        strip = bitmapstrip;
        bitmaps = list;
        params = layoutparams;
    }

    @Override
	public void run()
    {
        // Scale the button height so it keeps the first bitmap's aspect ratio
        int width = strip.button.getWidth();
        int bitmapWidth = ((Bitmap)bitmaps.get(0)).getWidth();
        // Example: a button 300px wide and a 200x100 bitmap give 300*100/200 = 150. Multiplying
        // before dividing keeps integer precision. An empty list or a zero-width bitmap makes this
        // throw.
        params.height = width * ((Bitmap)bitmaps.get(0)).getHeight() / bitmapWidth;
        strip.button.setLayoutParams(params);
    }
}
