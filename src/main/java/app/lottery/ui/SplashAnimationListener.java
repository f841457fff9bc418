/*
 * Chains the splash animations on StartupFragment and then chooses where startup goes. When the
 * outer animation starts, the secondary image is shown, and 100 ms later a 1.7 s DropOut plays on
 * the primary image. When that ends, a stored token leads to checkUpdate, and no token leads to
 * showIntroOrLogin on the main activity 400 ms later. The outer animation's end, cancel and repeat
 * callbacks do nothing.
 */
package app.lottery.ui;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

public class SplashAnimationListener implements Animator.AnimatorListener {
    public final StartupFragment presenter;

    public SplashAnimationListener(StartupFragment startupFragment) {
        presenter = startupFragment;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        presenter.secondaryImage.setVisibility(View.VISIBLE);
        // The delay is measured from the outer animation's start, not its end.
        presenter.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.DropOut).duration(1700)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(final Animator p1) {
                                presenter.primaryImage.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(final Animator p1) {
                                // A null token and an empty one both count as logged out, since
                                // TextUtils.isEmpty treats them alike.
                                if (!TextUtils.isEmpty(PreferenceHandler.getToken())) {
                                    presenter.checkUpdate();
                                } else {
                                    presenter.handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            presenter.mainActivity.showIntroOrLogin();
                                        }
                                    }, 400);

                                }
                            }

                            @Override
                            public void onAnimationCancel(final Animator p1) {
                            }

                            @Override
                            public void onAnimationRepeat(final Animator p1) {
                            }
                        }).playOn(presenter.primaryImage);
            }
        }, 100);
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
    }
}
