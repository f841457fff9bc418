package me.kaede.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.demo_cloud_tagview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TagView library: tag chips (layout tagview_item) laid out in rows that wrap.
 */
public class TagView extends ViewGroup {
    private final List<Tag> tags = new ArrayList<>();
    private final int lineMargin;
    private final int tagMargin;
    private final int[] textPadding;
    private OnTagClickListener listener;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        lineMargin = a.getDimensionPixelSize(R.styleable.TagView_lineMargin, (int) (5 * dp));
        tagMargin = a.getDimensionPixelSize(R.styleable.TagView_tagMargin, (int) (5 * dp));
        textPadding = new int[] {
                a.getDimensionPixelSize(R.styleable.TagView_textPaddingLeft, (int) (8 * dp)),
                a.getDimensionPixelSize(R.styleable.TagView_textPaddingTop, (int) (5 * dp)),
                a.getDimensionPixelSize(R.styleable.TagView_textPaddingRight, (int) (8 * dp)),
                a.getDimensionPixelSize(R.styleable.TagView_textPaddingBottom, (int) (5 * dp))};
        a.recycle();
    }

    public void addTags(List<Tag> newTags) {
        tags.addAll(newTags);
        drawTags();
    }

    public void removeAllTags() {
        tags.clear();
        drawTags();
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    private void drawTags() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final Tag tag = tags.get(i);
            final int position = i;
            View chip = LayoutInflater.from(getContext()).inflate(R.layout.tagview_item, this, false);
            TextView text = chip.findViewById(R.id.tv_tag_item_contain);
            text.setText(tag.text);
            text.setTextColor(tag.tagTextColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
            text.setPadding(textPadding[0], textPadding[1], textPadding[2], textPadding[3]);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[] {android.R.attr.state_pressed}, rounded(tag.layoutColorPress));
            background.addState(new int[0], rounded(tag.layoutColor));
            chip.setBackground(background);
            chip.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(tag, position);
                }
            });
            View delete = chip.findViewById(R.id.tv_tag_item_delete);
            delete.setVisibility(tag.isDeletable ? VISIBLE : GONE);
            delete.setOnClickListener(v -> {
                tags.remove(tag);
                drawTags();
            });
            addView(chip);
        }
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(textPadding[1] * 2);
        return drawable;
    }

    /** Places the chips in rows (or only measures when layout is false); returns the height used. */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + lineMargin;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + child.getMeasuredHeight());
            }
            x += w + tagMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }
}
