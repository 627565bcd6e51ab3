/*
 * Static helpers for cache paths, results and pixel sizes.
 */
package com.teldenix.gallery.util;

import android.content.Context;
import android.os.Environment;

import com.teldenix.gallery.data.ImageItem;
import com.teldenix.gallery.model.ImageResult;

public class ImageUtils
{

    /** The last path segment of the URL. */
    public static String getFileName(String url)
    {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** Storage root, STORAGE_DIR, folder, then the file name: where ImageListAdapter looks. */
    public static String getSavePath(Context context, String fileName, String folder)
    {
        return Environment.getExternalStorageDirectory() + "/" + AppConstants.STORAGE_DIR + folder + "/" + fileName;
    }

    public static ImageResult toImageResult(ImageItem item)
    {
        if(item == null)
        {
            // A null item gives a null result rather than throwing.
            return null;
        }
        return new ImageResult(item.title, item.url);
    }

    public static int dipToPx(Context context, int dip)
    {
        // Adding 0.5 before the cast rounds to the nearest pixel: 100 dip at density 2.625 is
        // 262.5, which becomes 263.
        return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
