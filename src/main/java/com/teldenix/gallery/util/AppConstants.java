package com.teldenix.gallery.util;

/**
 * getSavePath appends folder straight after STORAGE_DIR, so its trailing slash matters.
 */
public class AppConstants
{

    /** Folder under external storage that holds the cached images, one folder per item folder. */
    public static final String STORAGE_DIR = "gallery/";
}
