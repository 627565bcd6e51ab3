package com.teldenix.gallery.download;

/**
 * A file to fetch: the URL to read and the path to save it at.
 */
public class DownloadRequest
{

    public final String url;
    /**
     * ImageDownloader writes savePath plus ".part" first, then renames it to this.
     */
    public final String savePath;
    public final int type;
    private Object tag;

    public DownloadRequest(String url, String savePath, int type)
    {
        this.url = url;
        this.savePath = savePath;
        this.type = type;
    }

    public void setTag(Object obj)
    {
        tag = obj;
    }
}
