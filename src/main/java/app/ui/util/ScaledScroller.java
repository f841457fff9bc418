/*
 * Scroller that multiplies each startScroll duration by scaleFactor before passing it on.
 */
package app.ui.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    /**
     * The product is truncated to int: 250 ms gives 375 with a factor of 1.5 and 75 with 0.3.
     */
    public double scaleFactor = 1;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }
}
