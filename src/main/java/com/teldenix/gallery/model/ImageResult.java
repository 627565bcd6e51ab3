package com.teldenix.gallery.model;

/**
 * The selected image as a listener receives it: the title and the URL of its item.
 */
public class ImageResult
{

    public final String title;
    public final String url;

    /**
     * ImageUtils.toImageResult builds this from an ImageItem's title and url.
     */
    public ImageResult(String title, String url)
    {
        this.title = title;
        this.url = url;
    }
}
