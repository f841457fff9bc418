package me.kaede.tagview;

import android.graphics.Color;

/**
 * Stand-in for the TagView library's tag: the text and colours of one chip.
 */
public class Tag {
    public int id;
    public String text;
    public int tagTextColor = Color.WHITE;
    public float tagTextSize = 14f;
    public int layoutColor = Color.GRAY;
    public int layoutColorPress = Color.DKGRAY;
    public boolean isDeletable;

    public Tag(String text) {
        this.text = text;
    }
}
