/*
 * Shows the onboarding slides: a pager of four drawable images with a circle indicator and a skip
 * control. It follows the AndroidAnnotations binding flow. onCreate registers the fragment in its
 * own OnViewChangedNotifier, and onCreateView falls back to inflating the intro layout.
 * onViewCreated then fires the notifier, so onViewChanged can look up the views and wire the
 * adapter and listeners. onDestroyView drops the bound views.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.adapter.ResourceImagePagerAdapter;
import app.ui.util.AppUtils;

import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.utils.CustomViewPager;
import com.welmelio.nohsadonozda.utils.PersianTextView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import me.relex.circleindicator.CircleIndicator;

public final class IntroFragment extends OnboardingFragment implements HasViews, OnViewChangedListener {
    public View rootView;

    /**
     * Owned by this instance: onCreate registers the listener into it, and onViewCreated fires it.
     */
    public final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    public <T extends View> T a(int id) {
        // Returns null before a view exists or after onDestroyView, so a lookup in that window
        // gives null instead of throwing.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier while registering and creating, then restore the previous one
        OnViewChangedNotifier oldHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // super.onCreate runs while the swap is in effect, so any listener it registers also lands
        // in lifecycleHelper.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A view from the superclass is kept; the intro layout is inflated only when that returns
        // null, and it is not attached to the container.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.activity_nav_intro, container, false);
            rootView = view;
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are cleared with the view and rebound by onViewChanged when the next view is created.
        rootView = null;
        viewPager = null;
        indicator = null;
        titleView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired only once the view exists, so the lookups in onViewChanged find real views rather
        // than nulls.
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        IntroFragment finder = (IntroFragment) hasViews;
        // Each lookup also assigns the matching inherited field, which onDestroyView later clears.
        CustomViewPager introPager = viewPager = (CustomViewPager) finder.a(R.id.banner_pager);
        CircleIndicator pageIndicator = indicator = (CircleIndicator) finder.a(R.id.indicator);
        PersianTextView skipText2 = (PersianTextView) finder.a(2131296468);
        TextView skipText = titleView = (TextView) finder.a(R.id.skip_text);
        RelativeLayout navigationLayout = (RelativeLayout) finder.a(R.id.nav_layout);
        AppUtils.tintBackground(getResources(), skipText, R.color.colorText, R.drawable.shape_round_corner);
        List<Integer> dr = new ArrayList<>();
        dr.add(R.drawable.slide_a_color);
        dr.add(R.drawable.slide_b_color);
        dr.add(R.drawable.slide_c_color);
        dr.add(R.drawable.slide_d_color);
        ResourceImagePagerAdapter adapter = new ResourceImagePagerAdapter(getActivity(), dr);
        introPager.setAdapter(adapter);
        pageIndicator.setViewPager(introPager);
        introPager.setOnPageChangeListener(new TabPageChangeListener(this));
        // The intro is marked as shown as soon as the slides are set up, before the user pages
        // through or skips them.
        PreferenceHandler.setIntro(true);
        skipText.setOnClickListener(new OnNextClickListener(this));
    }
}
