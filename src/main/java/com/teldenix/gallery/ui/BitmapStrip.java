/*
 * Shows a row of image buttons, one per bitmap, on a light grey LinearLayout that fills its
 * parent. addButtons gives each button its bitmap as background, its list index as tag, an equal
 * weight and a 3dp margin, then posts a BitmapSizer to set the height once the width is known.
 * setChildBackground later swaps the picture of the button at a given child index. Clicks go to a
 * ButtonClickListener built with this strip, and setListener stores the listener field that this
 * strip holds.
 */
package com.teldenix.gallery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.teldenix.gallery.util.DrawableFactory;
import com.teldenix.gallery.util.ImageUtils;

import java.util.List;

public class BitmapStrip extends LinearLayout
{

    private Context context;
    /**
     * Holds the most recently created button; each pass of addButtons overwrites it.
     */
    ImageButton button;
    StripListener listener;

    public BitmapStrip(Context context1)
    {
        super(context1);
        listener = null;
        context = context1;
        setBackgroundColor(0xffececec);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutparams);
    }

    /**
     * The child at index i must be an ImageButton, or the cast throws.
     */
    public void setChildBackground(Bitmap bitmap, int i)
    {
        ImageButton imagebutton = (ImageButton)getChildAt(i);
        Drawable drawable = DrawableFactory.toDrawable(context, bitmap);
        imagebutton.setBackgroundDrawable(drawable);
    }

    public void setListener(StripListener striplistener)
    {
        listener = striplistener;
    }

    public void addButtons(List list)
    {
        for(int i = 0; i < list.size(); i++)
        {
            button = new ImageButton(context);
            Drawable drawable = DrawableFactory.toDrawable(context, (Bitmap)list.get(i));
            button.setBackgroundDrawable(drawable);
            // The tag records this button's position in the bitmap list.
            button.setTag(Integer.valueOf(i));
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // With wrap_content width and weight 1 on every button, the buttons share the strip's
            // leftover width equally.
            layoutparams.weight = 1.0F;
            int j = ImageUtils.dipToPx(context, 3);
            layoutparams.bottomMargin = j;
            layoutparams.topMargin = j;
            layoutparams.leftMargin = j;
            layoutparams.rightMargin = j;
            addView(button, layoutparams);
            button.setOnClickListener(new ButtonClickListener(this));
            // The height is set only in a posted run, because the button's width is zero until it
            // has been laid out.
            button.post(new BitmapSizer(this, list, layoutparams));
        }

    }
}
