/*
 * Feeds a bitmap list to an ImageGallery, giving one ImageView per position and using the
 * gallery's context and imageSize. setBitmaps replaces the whole list and notifies observers so
 * the gallery redraws. Each position also serves as its item id.
 */
package com.teldenix.gallery.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teldenix.gallery.util.DrawableFactory;

import java.util.ArrayList;
import java.util.List;

class GalleryAdapter extends BaseAdapter
{

    List bitmaps;
    final ImageGallery gallery;

    GalleryAdapter(ImageGallery imagegallery)
    {
        bitmaps = new ArrayList();
        gallery = imagegallery;
    }

    public List getBitmaps()
    {
        return bitmaps;
    }

    public void setBitmaps(List list)
    {
        // The caller's list is stored by reference, so later changes to it show after the next
        // notify.
        bitmaps = list;
        notifyDataSetChanged();
    }

    @Override
	public int getCount()
    {
        return bitmaps.size();
    }

    @Override
	public Object getItem(int i)
    {
        return bitmaps.get(i);
    }

    @Override
	public long getItemId(int i)
    {
        return i;
    }

    @Override
	public View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageView imageView;
        // Only new views are configured; a recycled view keeps its params and scale settings, but
        // it still gets a new drawable because it may now stand for another position.
        if(view == null)
        {
        	imageView = new ImageView(gallery.getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Square cell of imageSize by imageSize; adjustViewBounds with FIT_CENTER fits the
            // whole bitmap inside it.
            android.widget.Gallery.LayoutParams layoutparams = new android.widget.Gallery.LayoutParams(gallery.imageSize, gallery.imageSize);
            imageView.setLayoutParams(layoutparams);
        } else
        {
            imageView = (ImageView)view;
        }
        Bitmap bitmap = (Bitmap)bitmaps.get(i);
        Drawable drawable = DrawableFactory.toDrawable(gallery.getContext(), bitmap);
        imageView.setImageDrawable(drawable);
        return imageView;
    }
}
