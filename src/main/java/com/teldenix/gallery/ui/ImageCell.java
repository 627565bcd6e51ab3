package com.teldenix.gallery.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * List cell with an image stacked above a single-line label, on a background that changes when
 * pressed.
 */
class ImageCell extends LinearLayout
{

    private LinearLayout inner;
    private ImageView image;
    private TextView label;

    public ImageCell(Context context)
    {
        super(context);
        inner = new LinearLayout(context);
        // Orientation 1 is VERTICAL and gravity 1 is center-horizontal for both children.
        inner.setOrientation(1);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-2, -2);
        layoutparams.gravity = 1;
        super.addView(this.inner, -1, -1);
        image = new ImageView(context);
        image.setPadding(5, 5, 5, 5);
        label = new TextView(context);
        label.setSingleLine();
        label.setTextSize(15F);
        // -16777216 is opaque black.
        label.setTextColor(-16777216);
       inner.addView(image, layoutparams);
       inner.addView(label, layoutparams);
       // Pressed and enabled background colors
       StateListDrawable drawable = new StateListDrawable();
       // The pressed state is added first because a StateListDrawable uses the first state that
       // matches, and a pressed cell is also enabled.
       drawable.addState(new int[] {
               0x10100a7
           }, new ColorDrawable(0xff00b0e8));
       drawable.addState(new int[] {
               0x101009e
           }, new ColorDrawable(0xfff0f0f0));
       setBackgroundDrawable(drawable);
    }

    public void setImage(Drawable drawable)
    {
        image.setImageDrawable(drawable);
    }

    public void setLabel(String s)
    {
        label.setText(s);
    }
}
