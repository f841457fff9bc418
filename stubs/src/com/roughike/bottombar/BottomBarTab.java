package com.roughike.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the BottomBar library's tab: an icon over a title, dimmed while not selected.
 */
public class BottomBarTab extends LinearLayout {
    private final ImageView icon;
    private final TextView title;

    BottomBarTab(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(icon);
        addView(title);
        setSelected(false);
    }

    void setIcon(int iconRes) {
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection only changes opacity here; the real tab also recolours its icon and title.
        setAlpha(selected ? 1f : 0.6f);
    }
}
