/*
 * Builds a vertical panel from a description and a list of bitmaps, adding four children in this
 * order: an ImageView of the first bitmap kept as popup, the description limited to five lines,
 * the expand button with art 4, and an ImageGallery of every bitmap. The fields are
 * package-private and each listener is given this panel, so the toggle listeners and
 * ItemClickHider can change its state.
 */
package com.teldenix.gallery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldenix.gallery.util.DrawableFactory;

import java.util.List;

/**
 * Vertical panel: a popup with the first bitmap, open at first; the description in 5 lines with
 * a button that expands it; and a gallery of all the bitmaps.
 */
public class DetailPanel extends LinearLayout
{

    Context context;
    TextView descriptionView;
    ImageButton expandButton;
    boolean expanded;
    View popup;
    ImageGallery gallery;

    public DetailPanel(Context context1, String description, List bitmaps)
    {
        super(context1);
        context = context1;
        setOrientation(VERTICAL);
        ImageView image = new ImageView(context1);
        // The list must hold at least one bitmap; get(0) throws on an empty list.
        image.setImageDrawable(DrawableFactory.toDrawable(context1, (Bitmap)bitmaps.get(0)));
        popup = image;
        descriptionView = new TextView(context1);
        descriptionView.setText(description);
        descriptionView.setMaxLines(5);
        descriptionView.setOnClickListener(new SafeToggleClickListener(this));
        expandButton = new ImageButton(context1);
        expandButton.setBackgroundDrawable(DrawableFactory.getDrawable(context1, 4));
        expandButton.setOnClickListener(new ToggleClickListener(this));
        gallery = new ImageGallery(context1, bitmaps);
        gallery.setOnItemClickListener(new ItemClickHider(this));
        addView(popup);
        addView(descriptionView);
        addView(expandButton);
        addView(gallery);
    }
}
