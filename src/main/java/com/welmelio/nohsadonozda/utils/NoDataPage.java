/*
 * Shows a placeholder page with a message, an action button, a static icon and a Lottie animation,
 * all inflated from one layout and added as this frame's only child. Each constructor runs init
 * unless the view is drawn in the layout editor, so in edit mode the child fields stay null.
 * Clicking the button hides the whole page while autoHide is true. The setters forward to the
 * inflated children, so they work only after init has run.
 */
package com.welmelio.nohsadonozda.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.util.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.nohsadonozda.R;

public class NoDataPage extends FrameLayout {

    public View contentView;
    public TextView messageText;
    public Button actionButton;
    public ImageView iconImage;
    public LottieAnimationView animationView;
    public boolean autoHide = true;
    public OnBackClickListener backClickListener;

    public NoDataPage(Context context) {
        super(context);
        if (!isInEditMode()) init(null);
    }

    public NoDataPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) init(attrs);
    }

    public NoDataPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // Inflated without a parent, so it joins this frame only through the addView call at the
        // end of init.
        contentView = inflate(getContext(), 2131492902, null);
        messageText = contentView.findViewById(R.id.message_text);
        actionButton = contentView.findViewById(R.id.action_btn);
        iconImage = contentView.findViewById(R.id.img_icon);
        animationView = contentView.findViewById(R.id.animation_img);

        AppUtils.tintBackground(getResources(), actionButton, 2131099754, 2131230817);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomNoDataPage);
            // Index 0 of the styleable holds the message; when it is absent the layout's own text
            // is kept.
            String title = typedArray.getString(0);
            if (title != null) messageText.setText(title);
            // Index 1 is applied even when absent, so a missing attribute leaves the button with
            // no text.
            actionButton.setText(typedArray.getString(1));
            // The TypedArray goes back to the pool here and must not be read afterwards.
            typedArray.recycle();
        }

        // autoHide is read at click time, so calling setAutoHide after construction still takes
        // effect.
        actionButton.setOnClickListener(v -> {
            if (autoHide) setVisibility(GONE);
        });

        addView(contentView);
    }

    public void hideIcon() {
        iconImage.setVisibility(GONE);
        animationView.setVisibility(GONE);
    }

    public Button getButton() {
        return actionButton;
    }

    public void setText(String text) {
        messageText.setText(text);
    }

    public void setText(int text) {
        messageText.setText(text);
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public interface OnBackClickListener {
    }

    public void setOnBackClickListener(OnBackClickListener backClickListener) {
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inflated content rather than this frame, so the whole visible page takes the
        // color.
        contentView.setBackgroundColor(color);
    }

    public void setButtonText(String text) {
        actionButton.setText(text);
    }

    public void setIcon(int res) {
        // The resource is loaded as a Lottie animation, which takes the static icon's place.
        animationView.setAnimation(res);
        iconImage.setVisibility(GONE);
        animationView.setVisibility(VISIBLE);
    }

    public void hideButton() {
        actionButton.setVisibility(GONE);
    }
}
