/*
 * Toggles the DetailPanel description between 5 lines and up to 1000 lines, flips the panel's
 * expanded flag and swaps the expand button's drawable between ids 4 and 5. Unlike
 * ToggleClickListener, it skips the drawable change when the panel has no expand button, so it
 * still works without one.
 */
package com.teldenix.gallery.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.teldenix.gallery.util.DrawableFactory;

class SafeToggleClickListener
    implements android.view.View.OnClickListener
{

    final DetailPanel host;

    SafeToggleClickListener(DetailPanel panel)
    {
        host = panel;
    }

    @Override
	public void onClick(View view)
    {
        if(!host.expanded)
        {
            if(host.expandButton != null)
            {
                Drawable drawable = DrawableFactory.getDrawable(host.context, 5);
                host.expandButton.setBackgroundDrawable(drawable);
            }
            host.descriptionView.setMaxLines(1000);
            host.expanded = true;
        } else
        {
            if(host.expandButton != null)
            {
                Drawable drawable1 = DrawableFactory.getDrawable(host.context, 4);
                host.expandButton.setBackgroundDrawable(drawable1);
            }
            host.descriptionView.setMaxLines(5);
            host.expanded = false;
        }
    }
}
