/*
 * Adds view binding to LotteryListFragment through the AndroidAnnotations notifier. onCreate makes
 * viewInjector the static current notifier, registers the fragment through injectViews, runs
 * super.onCreate and restores the previous notifier. onCreateView returns the root view.
 * onViewCreated then fires viewInjector, so onViewChanged looks up eight views by id, wires the
 * map button to requestMapAccess and calls setupViews. As a result, setupViews runs after every
 * view creation, not only the first.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.utils.AutoScrollRecycler;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

/**
 * Binds LotteryListFragment's list, search, map and refresh views and clears them in
 * onDestroyView.
 */
public final class LotteryListFragment_ extends LotteryListFragment implements HasViews, OnViewChangedListener {
    public View rootView;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Sends the library's lookup through a, so both share the null-root check.
        return a(id);
    }

    public <T extends View> T a(int id) {
        View view = rootView;
        // rootView is null before onCreateView assigns it and after onDestroyView clears it, and
        // the lookup then returns null.
        return view == null ? null : view.findViewById(id);
    }

    public final void injectViews() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier's current notifier is swapped to viewInjector only during injectViews and super.onCreate, then
        // restored.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectViews();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may already supply a view. The fixed layout is inflated only when it
        // returns null, with attachToRoot false so the framework attaches the view itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(2131492960, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs while the fields still hold the views. They are cleared
        // afterwards, so the old hierarchy is not kept between view lifecycles.
        super.onDestroyView();
        rootView = null;
        lotteryList = null;
        galleryScroller = null;
        searchInput = null;
        mapButton = null;
        advancedSearchButton = null;
        searchButton = null;
        refreshLayout = null;
        loadingBar = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        LotteryListFragment_ injectionBinder = (LotteryListFragment_) hasViews;
        lotteryList = (RecyclerView) injectionBinder.a(2131297339);
        galleryScroller = (AutoScrollRecycler) injectionBinder.a(2131298470);
        searchInput = (EditText) injectionBinder.a(2131298429);
        mapButton = (ImageView) injectionBinder.a(2131297351);
        advancedSearchButton = (ImageView) injectionBinder.a(2131297225);
        searchButton = (ImageView) injectionBinder.a(2131298430);
        refreshLayout = (RecyclerRefreshLayout) injectionBinder.a(2131298400);
        loadingBar = (ProgressBar) injectionBinder.a(2131297342);

        // Only the map button is null-checked. If the layout lacks it, the click wiring is skipped
        // and setupViews still runs.
        if (mapButton != null) {
            mapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LotteryListFragment_.this.requestMapAccess();
                }
            });
        }

        // Called last, so it sees all eight fields already assigned.
        setupViews();
    }
}
