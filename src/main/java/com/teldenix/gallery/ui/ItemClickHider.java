/*
 * Item-click listener that hides the DetailPanel's popup whenever it is showing. It uses GONE, so
 * the hidden popup also stops taking up layout space.
 */
package com.teldenix.gallery.ui;

import android.view.View;
import android.widget.AdapterView;

class ItemClickHider
    implements android.widget.AdapterView.OnItemClickListener
{

    final DetailPanel host;

    ItemClickHider(DetailPanel panel)
    {
        host = panel;
    }

    @Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// Any item click closes an open popup.
		if (host.popup.getVisibility() == View.VISIBLE) {
			host.popup.setVisibility(View.GONE);
		}
	}
}
