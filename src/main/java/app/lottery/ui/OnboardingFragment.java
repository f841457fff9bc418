/*
 * Holds the onboarding pager, indicator, title and page counter as public fields that
 * OnNextClickListener drives through its owner reference.
 */
package app.lottery.ui;

import android.os.Handler;
import android.widget.TextView;

import com.welmelio.nohsadonozda.utils.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingFragment extends BaseFragment {
    public CustomViewPager viewPager;
    public CircleIndicator indicator;
    public TextView titleView;
    public int currentPage;

    public OnboardingFragment() {
        new Handler();
    }
}
