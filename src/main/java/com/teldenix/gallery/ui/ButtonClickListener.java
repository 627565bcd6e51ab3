package com.teldenix.gallery.ui;

import android.view.View;

/**
 * Hands the tapped strip button's index, its tag, to the strip's listener when one is set.
 */
class ButtonClickListener
    implements android.view.View.OnClickListener
{

    final BitmapStrip strip;

    ButtonClickListener(BitmapStrip bitmapstrip)
    {
        strip = bitmapstrip;
    }

    @Override
	public void onClick(View view)
    {
        // The tag must be an Integer index; null or another type throws.
        int i = ((Integer)view.getTag()).intValue();
        if(strip.listener != null)
        {
            strip.listener.onButtonClick(i);
        }
    }
}
