package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelio.nohsadonozda.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BottomBar library's bar: a row of the tabs read from a {@code <tabs>} xml
 * (attribute {@code bb_tabXmlResource} or {@link #setItems}), each {@code <tab id title icon>}.
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private BottomBarTab current;
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBar);
        // Only bb_tabXmlResource is read; the real bar's other bb_ attributes, such as its
        // behaviours and colours, have no effect here.
        int xmlRes = a.getResourceId(R.styleable.BottomBar_bb_tabXmlResource, 0);
        a.recycle();
        if (xmlRes != 0) {
            setItems(xmlRes);
        }
    }

    public void setItems(int xmlRes) {
        removeAllViews();
        tabs.clear();
        current = null;
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            for (int e = parser.next(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                // Only id, title and icon are read from each tab; other tab attributes the real
                // library supports, such as colours, are ignored.
                if (e == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    BottomBarTab tab = new BottomBarTab(getContext());
                    tab.setId(parser.getAttributeResourceValue(null, "id", View.NO_ID));
                    int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                    tab.setTitle(titleRes != 0 ? getResources().getString(titleRes) : parser.getAttributeValue(null, "title"));
                    tab.setIcon(parser.getAttributeResourceValue(null, "icon", 0));
                    tab.setOnClickListener(this);
                    addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                    tabs.add(tab);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the tabs xml", e);
        }
        if (!tabs.isEmpty()) {
            select(tabs.get(0), false);
        }
    }

    private void select(BottomBarTab tab, boolean notify) {
        if (current != null) {
            current.setSelected(false);
        }
        current = tab;
        tab.setSelected(true);
        if (notify && selectListener != null) {
            selectListener.onTabSelected(tab.getId());
        }
    }

    @Override
    public void onClick(View v) {
        if (v != current) {
            select((BottomBarTab) v, true);
        } else if (reselectListener != null) {
            reselectListener.onTabReSelected(v.getId());
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        setOnTabSelectListener(listener, true);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener, boolean shouldFireInitially) {
        selectListener = listener;
        if (shouldFireInitially && current != null) {
            listener.onTabSelected(current.getId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    public void setDefaultTabPosition(int position) {
        select(tabs.get(position), true);
    }

    public BottomBarTab getTabWithId(int tabId) {
        return findViewById(tabId);
    }
}
