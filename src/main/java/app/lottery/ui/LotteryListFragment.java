package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import l.a.a.b.a_2;
import l.a.a.b.c_2;

/**
 * Binds ConversationListFragment's view fields to this layout and clears them when the view is
 * destroyed.
 */
public final class LotteryListFragment extends ConversationListFragment implements a_2, l.a.a.b.b_2 {

    public View rootView;
    public final c_2 viewBinder = new c_2();

    @Override
    public final <T extends View> T a(int viewId) {
        // Returns null before the view is created and after it is destroyed.
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    public final void injectViews() {
        c_2.a((l.a.a.b.b_2) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static binder is swapped in only around registration and super.onCreate. The
        // previous one is then restored.
        c_2 saveBinder = c_2.b;
        c_2.b = viewBinder;

        injectViews();
        super.onCreate(savedInstanceState);
        c_2.b = saveBinder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates this fragment's own layout when the superclass supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(2131492969, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no destroyed views while the instance lives on.
        rootView = null;
        cardView = null;
        recyclerView = null;
        titleView = null;
        noDataPage = null;
        refreshLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.a((a_2) this);
    }

    @Override
    public void a(a_2 finder) {
        cardView = finder.a(2131296383);
        recyclerView = finder.a(2131297339);
        titleView = finder.a(2131296384);
        noDataPage = finder.a(2131298330);
        refreshLayout = finder.a(2131298400);

        // Runs only after every field has been looked up. Calling it earlier would see nulls.
        setupViews();
    }
}
