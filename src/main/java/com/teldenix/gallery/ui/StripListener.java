package com.teldenix.gallery.ui;

/**
 * Receives the index of the BitmapStrip button the user tapped.
 */
public interface StripListener
{

    /**
     * index counts from 0 in the order addButtons made the buttons.
     */
    public abstract void onButtonClick(int index);
}
