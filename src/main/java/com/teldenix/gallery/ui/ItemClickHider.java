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
		// Visibility 0 is VISIBLE and 8 is GONE, so any item click closes an open popup.
		if (host.popup.getVisibility() == 0) {
			host.popup.setVisibility(8);
		}
	}
}
