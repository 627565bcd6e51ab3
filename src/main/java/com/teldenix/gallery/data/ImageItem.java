package com.teldenix.gallery.data;

/**
 * One entry of an ImageListAdapter: its title, the URL of its image and the folder under
 * AppConstants.STORAGE_DIR that caches the image.
 */
public class ImageItem
{

    public String title;
    public String url;
    /**
     * Only a folder name; ImageUtils.getSavePath joins it into the path.
     */
    public String folder;

    public ImageItem(String title, String url, String folder)
    {
        this.title = title;
        this.url = url;
        this.folder = folder;
    }
}
