package com.teldenix.gallery.ui;

import android.content.Context;
import android.widget.Gallery;

import com.teldenix.gallery.util.ImageUtils;

import java.util.List;

/**
 * Gallery of bitmaps in square cells of imageSize pixels, served by its own GalleryAdapter.
 */
class ImageGallery extends Gallery
{

    int imageSize;

    ImageGallery(Context context, List bitmaps)
    {
        super(context);
        // 100 dip rounded to pixels, the side of each square cell: at density 1.5 it is 150 px.
        imageSize = ImageUtils.dipToPx(context, 100);
        GalleryAdapter adapter = new GalleryAdapter(this);
        adapter.setBitmaps(bitmaps);
        setAdapter(adapter);
    }
}
