/*
 * Turns a list of ImageItem records into ImageCell rows that show each item's title and picture.
 * getView looks for the picture under a storage folder on external storage. If the file exists it
 * is loaded; otherwise the placeholder stays and a download starts through ImageDownloader and
 * ImageLoader, with a handler built on this adapter. A click reads the row position from the
 * cell's tag, converts that item to an ImageResult and passes it to the registered
 * ImageSelectListener.
 */
package com.teldenix.gallery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teldenix.gallery.ImageDownloader;
import com.teldenix.gallery.ImageLoader;
import com.teldenix.gallery.data.ImageItem;
import com.teldenix.gallery.download.DownloadRequest;
import com.teldenix.gallery.model.ImageResult;
import com.teldenix.gallery.util.AppConstants;
import com.teldenix.gallery.util.BitmapLoader;
import com.teldenix.gallery.util.DrawableFactory;
import com.teldenix.gallery.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter
    implements android.view.View.OnClickListener
{

    private List items;
    private Handler handler;
    private ImageDownloader loader;
    private ImageCell cell;
    private ImageSelectListener listener;
    Context context;

    public ImageListAdapter(Context context1, List list)
    {
        // The empty list is replaced by the argument a few lines later, so items ends up as the
        // caller's own list.
        items = new ArrayList();
        handler = new ImageListHandler(this);
        listener = null;
        context = context1;
        items = list;
    }

    public void setItemListener(ImageSelectListener imageselectlistener)
    {
        listener = imageselectlistener;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return items.get(i);
    }

    public long getItemId(int i)
    {
        return i;
    }

	public View getView(int i, View view, ViewGroup viewgroup)
    {
        // Placeholder picture, kept when storage isn't mounted or the file isn't on disk yet.
        Bitmap bmp = DrawableFactory.getBitmap(context, 17);
        Drawable drawable = DrawableFactory.toDrawable(context, bmp);
        String s = null;
        cell = (ImageCell)view;
        if(cell == null)
        {
            cell = new ImageCell(context);
        }
        // The listener and tag are set on every call because a recycled cell may now stand for
        // another position.
        cell.setOnClickListener(this);
        cell.setTag(Integer.valueOf(i));
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            StringBuilder sb = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()));
            // The path is built as storage root, "/", STORAGE_DIR, folder, "/", and then the file
            // name taken from the URL. No separator is added between STORAGE_DIR and folder, so
            // any separator there has to come from those values.
            s = sb.append("/").append(AppConstants.STORAGE_DIR).toString() + ((ImageItem)items.get(i)).folder + "/" + ImageUtils.getFileName(((ImageItem)items.get(i)).url);
            if((new File(s)).exists())
            {
                drawable = BitmapLoader.loadDrawable(context, s);
            } else
            {
                // Not cached yet: start a download into the storage folder
                loader = new ImageDownloader(context, ImageUtils.toImageResult((ImageItem)items.get(i)), handler);
                // The save target comes from ImageUtils.getSavePath, using the same file name and
                // folder as the lookup path above.
                String s1 = ImageUtils.getSavePath(context, ImageUtils.getFileName(((ImageItem)items.get(i)).url), ((ImageItem)items.get(i)).folder);
                DownloadRequest downloadrequest = new DownloadRequest(((ImageItem)items.get(i)).url, s1, 0);
                // The request is tagged -1 rather than with the row position.
                downloadrequest.setTag(Integer.valueOf(-1));
                ImageLoader.load(context, downloadrequest, loader);
            }
        }
        cell.setLabel(((ImageItem)items.get(i)).title);
        cell.setImage(drawable);
        return cell;
    }

    public void onClick(View view)
    {
        // This relies on the Integer position tag set in getView; a view without it would throw
        // here.
        int i = ((Integer)view.getTag()).intValue();
        ImageResult imageresult = ImageUtils.toImageResult((ImageItem)items.get(i));
        // Nothing happens when no listener is set or the conversion gives null.
        if(imageresult != null && listener != null)
        {
            listener.onImageSelected(imageresult);
        }
    }
}
