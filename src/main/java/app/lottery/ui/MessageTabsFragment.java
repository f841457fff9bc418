/*
 * Builds a two-page message pager with a custom tab strip. onViewChanged creates a
 * TitledFragmentPagerAdapter on the child fragment manager, holding a MessagesFragment and a
 * ConversationListFragment_, each with a fixed title. It attaches the adapter to viewPager and
 * links tabLayout to the pager. Each tab's view is then swapped for the adapter's tab view,
 * updateTabs(0) is called for the first page, and a PageChangeListener is added for later page
 * changes.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.TitledFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.utils.CustomViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

/**
 * Two-tab messages screen. Views are bound in onViewChanged after onViewCreated and released in
 * onDestroyView.
 */
public final class MessageTabsFragment extends LotteryTabsFragment
        implements HasViews, OnViewChangedListener {
    public View rootView;

    public final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    /**
     * Finds a view under rootView and yields null when there is no view, before onCreateView or
     * after onDestroyView.
     */
    public <T extends View> T a(int id) {
        View rootView = this.rootView;
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier viewHelper = this.viewHelper;
        // The static OnViewChangedNotifier's current notifier holds this fragment's helper only during super.onCreate, and the
        // previous value is restored afterwards.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass view is used when present; otherwise the fixed tab-message layout is
        // inflated.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab_message, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;

        // The bound views are dropped together with rootView, and onViewChanged binds them again
        // when a new view is created.
        tabLayout = null;
        viewPager = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        MessageTabsFragment finder = (MessageTabsFragment) hasViews;
        tabLayout = (TabLayout) finder.a(R.id.tabs_layout);
        viewPager = (CustomViewPager) finder.a(R.id.view_pager);
        // A fresh adapter is built on each view creation, on the child fragment manager, so the
        // page fragments belong to this fragment.
        adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), getActivity());
        adapter.addFragment(new MessagesFragment(),
                "\u067e\u06cc\u0627\u0645 \u0647\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc");
        adapter.addFragment(new ConversationListFragment_(),
                "\u067e\u06cc\u0627\u0645 \u0647\u0627\u06cc \u0627\u0631\u0633\u0627\u0644\u06cc");
        // The adapter is set before setupWithViewPager because that call builds the tabs from the
        // adapter's pages and titles.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Replace each tab's view with the adapter's custom tab view
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(adapter.getTabView(i));
        }
        // After setAdapter the pager shows page 0, so the tabs are first drawn for that page.
        updateTabs(0);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }
}
