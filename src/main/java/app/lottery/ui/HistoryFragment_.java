/*
 * Extends HistoryFragment to bind its views once they exist. onCreate registers this fragment on
 * its own injector, and onCreateView keeps the superclass view or inflates a fixed layout.
 * onViewCreated then fires the injector, so onViewChanged looks up the recycler, refresh layout
 * and input card through a, then calls setupList. onDestroyView drops the root and those
 * references, so a returns null until a new view is created.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.karumi.dexter.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class HistoryFragment_ extends HistoryFragment implements HasViews, OnViewChangedListener {

    public View rootView;
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    public <T extends View> T a(int id) {
        // Returns null instead of throwing before onCreateView or after onDestroyView, because
        // rootView is null at those times.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public final void injectViews() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier points to injector while injectViews registers this
        // fragment, and the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectViews();

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(2131492969, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
        refreshLayout = null;
        inputCard = null;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        HistoryFragment_ finder = (HistoryFragment_) hasViews;
        recyclerView = finder.a(R.id.recycler_view);
        refreshLayout = finder.a(R.id.refreshLayout);
        inputCard = finder.a(R.id.layout_input_card);
        // Runs after all three fields are assigned, so setupList can use them.
        setupList();
    }
}
