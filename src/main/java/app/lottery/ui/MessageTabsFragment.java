package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.TitledFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.utils.CustomViewPager;

import l.a.a.b.a_2;
import l.a.a.b.c_2;

/**
 * Two-tab messages screen. Views are bound in a(a_2) after onViewCreated and released in
 * onDestroyView.
 */
public final class MessageTabsFragment extends LotteryTabsFragment
        implements a_2, l.a.a.b.b_2 {
    public View rootView;

    public final c_2 viewHelper = new c_2();

    @Override
    public <T extends View> T a(int id) {
        View rootView = this.rootView;
        // Returns null before the view is created and after it is destroyed.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2 viewHelper = this.viewHelper;
        // The static c_2.b holds this fragment's helper only during super.onCreate, and the
        // previous value is restored afterwards.
        c_2 previousViewHelper = c_2.b;
        c_2.b = viewHelper;
        c_2.a((l.a.a.b.b_2) this);
        super.onCreate(savedInstanceState);
        c_2.b = previousViewHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // fragment_tab_message is inflated only when the superclass returns no view.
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

        // Cleared with the root view so views from the destroyed hierarchy are not held.
        tabLayout = null;
        viewPager = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.a((a_2) this);
    }

    @Override
    public void a(a_2 finder) {
        tabLayout = (TabLayout) finder.a(R.id.tabs_layout);
        viewPager = (CustomViewPager) finder.a(R.id.view_pager);
        adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), getActivity());
        adapter.addFragment(new MessagesFragment(),
                "\u067e\u06cc\u0627\u0645 \u0647\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc");
        adapter.addFragment(new LotteryListFragment(),
                "\u067e\u06cc\u0627\u0645 \u0647\u0627\u06cc \u0627\u0631\u0633\u0627\u0644\u06cc");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Replace each tab's view with the adapter's custom tab view
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab is reset and then given the adapter's view for the same index, so tab i
            // matches page i.
            TabLayout.g_2 tab = tabLayout.c(i);
            tab.e = null;
            tab.a();
            tab.e = adapter.getTabView(i);
            tab.a();
        }
        // Sets the first page's styling. Later page changes go through PageChangeListener.
        updateTabs(0);
        viewPager.a(new PageChangeListener(this));
    }
}
