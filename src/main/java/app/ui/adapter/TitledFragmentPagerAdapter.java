/*
 * Supplies titled fragments to a ViewPager through FragmentStatePagerAdapter. It keeps two
 * parallel lists that addFragment grows together, so index i in each belongs to the same page.
 * getPageTitle and getTabView both read the title at a position; getTabView also inflates a custom
 * tab view that shows it.
 */
package app.ui.adapter;

import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    public android.content.Context context;
    public final List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TitledFragmentPagerAdapter(androidx.fragment.app.FragmentManager fm, android.content.Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * Appends to both lists in the same call, which keeps them the same length and aligned by
     * index.
     */
    public void addFragment(androidx.fragment.app.Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public android.view.View getTabView(int position) {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied to the returned view.
        android.view.View v = android.view.LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        android.widget.TextView textView = v.findViewById(R.id.tab_title_view);
        textView.setText(titles.get(position));
        return v;
    }


}
