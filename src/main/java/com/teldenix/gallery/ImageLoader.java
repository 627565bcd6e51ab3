package com.teldenix.gallery;

import android.content.Context;

import com.teldenix.gallery.download.DownloadRequest;

public class ImageLoader
{

    /** Runs the download on a thread of its own, off the main thread. */
    public static void load(Context context, final DownloadRequest request, final ImageDownloader downloader)
    {
        // Each call starts a new thread; nothing here limits how many run at once.
        new Thread(new Runnable() {
            public void run()
            {
                downloader.download(request);
            }
        }).start();
    }
}
