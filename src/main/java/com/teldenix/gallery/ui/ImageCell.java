/*
 * Builds a list cell that stacks an image above a single-line black label, inside an inner
 * vertical layout that fills the cell. The cell's background is blue while pressed and light grey
 * when enabled. setImage and setLabel only replace the content of those two children.
 */
package com.teldenix.gallery.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ImageCell extends LinearLayout
{

    private LinearLayout inner;
    private ImageView image;
    private TextView label;

    public ImageCell(Context context)
    {
        super(context);
        inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.VERTICAL);
        // One params object is shared by the image and the label, and it centres each of them
        // horizontally in the inner column.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutparams.gravity = Gravity.CENTER_HORIZONTAL;
        super.addView(this.inner, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        image = new ImageView(context);
        // The padding is 5 raw pixels on each side and is not scaled for screen density.
        image.setPadding(5, 5, 5, 5);
        label = new TextView(context);
        label.setSingleLine();
        label.setTextSize(15F);
        label.setTextColor(Color.BLACK);
       inner.addView(image, layoutparams);
       inner.addView(label, layoutparams);
       // Pressed and enabled background colors
       StateListDrawable drawable = new StateListDrawable();
       // StateListDrawable uses the first state set that matches. A pressed cell is also enabled,
       // so the pressed entry must come first, or the grey entry would always win.
       drawable.addState(new int[] {
               android.R.attr.state_pressed
           }, new ColorDrawable(0xff00b0e8));
       drawable.addState(new int[] {
               android.R.attr.state_enabled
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
