package app.ui.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves a list of fragments by index. The list is held by reference, so outside changes to it
 * show through.
 */
public class FragmentTabStatePagerAdapter extends b.l.a.m_2 {

    public List<Fragment> fragments = new ArrayList<>();

    public FragmentTabStatePagerAdapter(b.l.a.g_2 fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment b(int position) {
        return fragments.get(position);
    }

    @Override
    public int a() {
        return fragments.size();
    }

}
