package com.google.android.gms.maps.model;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

/**
 * Stand-in for Google Maps' Marker. The map shows it as a small clickable view with its image,
 * its title as text and content description, and the marker itself as the view's tag.
 */
public class Marker {
    private final LatLng position;
    private final String title;
    private final TextView view;
    private Object tag;

    public Marker(MarkerOptions options, TextView view) {
        position = options.position;
        title = options.title;
        this.view = view;
        view.setText(title);
        view.setContentDescription(title);
        view.setTag(this);
        if (options.icon != null && options.icon.bitmap != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(view.getResources(), options.icon.bitmap), null, null);
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * The title is always shown on the marker's view, so this only brings the view to the front.
     */
    public void showInfoWindow() {
        view.bringToFront();
    }
}
