/*
 * Decodes the image file at a path and wraps the bitmap as a Drawable with the context's
 * resources.
 */
package com.teldenix.gallery.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

public class BitmapLoader
{

    public static Drawable loadDrawable(Context context, String path)
    {
        return DrawableFactory.toDrawable(context, BitmapFactory.decodeFile(path));
    }
}
