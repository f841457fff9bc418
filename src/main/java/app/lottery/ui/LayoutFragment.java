package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.karumi.dexter.R;

import l.a.a.b.a_2;
import l.a.a.b.c_2;

/**
 * Binds its views by id against rootView, then hands them to setupList.
 */
public final class LayoutFragment extends HistoryFragment implements a_2, l.a.a.b.b_2 {

    public View rootView;
    public final c_2 injector = new c_2();

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public final void injectViews() {
        c_2.a((l.a.a.b.b_2) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's injector is installed only while the superclass onCreate runs, and the
        // previous one is restored afterwards.
        c_2 previousInjector = c_2.b;
        c_2.b = injector;
        injectViews();

        super.onCreate(savedInstanceState);

        c_2.b = previousInjector;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // This fragment's own layout is inflated only when the superclass supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(2131492969, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are cleared so the destroyed view hierarchy is not held while the
        // fragment itself is kept.
        rootView = null;
        recyclerView = null;
        refreshLayout = null;
        inputCard = null;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        injector.a((a_2) this);
    }

    @Override
    public void a(a_2 finder) {
        recyclerView = finder.a(R.id.recycler_view);
        refreshLayout = finder.a(R.id.refreshLayout);
        inputCard = finder.a(R.id.layout_input_card);
        // setupList runs only after all three views are bound.
        setupList();
    }
}
