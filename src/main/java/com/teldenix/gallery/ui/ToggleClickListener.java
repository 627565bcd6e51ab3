/*
 * Does the same expand and collapse as SafeToggleClickListener: it switches the description
 * between 5 and 1000 lines and the button drawable between ids 4 and 5. It needs expandButton to
 * be non-null, or it throws NullPointerException.
 */
package com.teldenix.gallery.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.teldenix.gallery.util.DrawableFactory;

class ToggleClickListener
    implements android.view.View.OnClickListener
{

    final DetailPanel host;

    ToggleClickListener(DetailPanel panel)
    {
        host = panel;
    }

    @Override
	public void onClick(View view) {
		if (host.expanded)
		{
			Drawable drawable1 = DrawableFactory.getDrawable(host.context, 4);
			host.expandButton.setBackgroundDrawable(drawable1);
			host.descriptionView.setMaxLines(5);
			host.expanded = false;
		} else {
			Drawable drawable = DrawableFactory.getDrawable(host.context, 5);
			host.expandButton.setBackgroundDrawable(drawable);
			host.descriptionView.setMaxLines(1000);
			host.expanded = true;
		}
	}
}
