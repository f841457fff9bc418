package app.lottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import b.h.b.a_2;

import app.ui.adapter.TitledFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.nohsadonozda.utils.CustomViewPager;

public class LotteryTabsFragment extends BaseFragment {

    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    public TitledFragmentPagerAdapter adapter;

    public final void updateTabs(int position) {
        // Every tab gets the adapter's view back, then the selected one is replaced with a freshly
        // inflated highlighted view.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.g_2 tab = tabLayout.c(i);
            // Each swap clears the view field and calls a() before assigning the new view. The
            // selected tab below uses the same sequence.
            tab.e = null;
            tab.a();
            tab.e = adapter.getTabView(i);
            tab.a();
        }

        TabLayout.g_2 tab = tabLayout.c(position);
        tab.e = null;
        tab.a();
        // the selected tab gets its own view with a highlighted title
        View tabView = LayoutInflater.from(adapter.context).inflate(2131492907, null);
        TextView titleView = (TextView) tabView.findViewById(2131298521);
        titleView.setText(adapter.titles.get(position));
        titleView.setTextColor(a_2.a(adapter.context, 2131100007));
        tab.e = tabView;
        tab.a();
    }
}
