package com.teldenix.gallery.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Makes drawables from bitmaps, and reads the library's own art by index from art/INDEX.png
 * beside this class: 4 and 5 the expand button collapsed and expanded, 17 the list placeholder.
 */
public class DrawableFactory
{

    public static Drawable toDrawable(Context context, Bitmap bitmap)
    {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Bitmap getBitmap(Context context, int index)
    {
        // Looked up relative to this class's package: index 17 reads art/17.png beside
        // DrawableFactory.
        InputStream in = DrawableFactory.class.getResourceAsStream("art/" + index + ".png");
        try
        {
            return BitmapFactory.decodeStream(in);
        }
        finally
        {
            // The stream closes even when decoding throws. A failed close is ignored because the
            // bitmap is already read.
            try
            {
                in.close();
            }
            catch(IOException e)
            {
            }
        }
    }

    public static Drawable getDrawable(Context context, int index)
    {
        return toDrawable(context, getBitmap(context, index));
    }
}
