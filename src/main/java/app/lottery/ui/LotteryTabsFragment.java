package app.lottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Each swap clears the custom view before assigning the new view. The
            // selected tab below uses the same sequence.
            tab.setCustomView(null);
            tab.setCustomView(adapter.getTabView(i));
        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        // the selected tab gets its own view with a highlighted title
        View tabView = LayoutInflater.from(adapter.context).inflate(2131492907, null);
        TextView titleView = (TextView) tabView.findViewById(2131298521);
        titleView.setText(adapter.titles.get(position));
        titleView.setTextColor(ContextCompat.getColor(adapter.context, 2131100007));
        tab.setCustomView(tabView);
    }
}
