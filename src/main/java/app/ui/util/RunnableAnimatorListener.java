/*
 * Adapter that runs a given Runnable when a nineoldandroids animation ends, skipping a null
 * Runnable and printing, rather than rethrowing, anything it throws.
 */
package app.ui.util;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public final class RunnableAnimatorListener extends AnimatorListenerAdapter {

    public final Runnable endAction;

    public RunnableAnimatorListener(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            if (endAction != null)
                endAction.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
