package com.teldenix.gallery.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Refreshes the adapter on the main thread when a download is done, so its cell shows the file.
 */
class ImageListHandler extends Handler
{

    private final ImageListAdapter adapter;

    ImageListHandler(ImageListAdapter imagelistadapter)
    {
        // The main looper, because the download thread posts here and the adapter must be
        // refreshed on the UI thread.
        super(Looper.getMainLooper());
        adapter = imagelistadapter;
    }

    @Override
	public void handleMessage(Message message)
    {
        adapter.notifyDataSetChanged();
    }
}
