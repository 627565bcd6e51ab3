/*
 * Callback that receives the ImageResult for an image the user picked.
 */
package com.teldenix.gallery.ui;

import com.teldenix.gallery.model.ImageResult;

public interface ImageSelectListener
{

    public abstract void onImageSelected(ImageResult imageresult);
}
