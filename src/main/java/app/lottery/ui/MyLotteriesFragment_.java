/*
 * Binds MyLotteriesFragment to its layout through the AndroidAnnotations view-change notifier and
 * starts the first load. onCreate registers the fragment on its own dispatcher, and onViewCreated
 * fires it. onViewChanged then looks up the list, the empty view and the refresh layout, sets the
 * toolbar title and back listener, and schedules loadLotteries.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

/*
 * This fragment displays the lotteries the user has created
 */
public final class MyLotteriesFragment_ extends MyLotteriesFragment
        implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier dispatcher = new OnViewChangedNotifier();

    public View rootView;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    /**
     * Returns null whenever no root view is held, that is, before onCreateView and after
     * onDestroyView.
     */
    public <T extends View> T a(int id) {
        final View view = rootView;

        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The previous global notifier is saved and restored around super.onCreate, so
        // registration lands only on this fragment's dispatcher.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(dispatcher);

        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(2131492967, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the view references lets the destroyed hierarchy go; onViewChanged assigns them
        // again for the next view.
        rootView = null;
        recyclerView = null;
        noDataView = null;
        refreshLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dispatcher.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        MyLotteriesFragment_ finder = (MyLotteriesFragment_) hasViews;
        recyclerView = finder.a(2131297339);
        noDataView = finder.a(2131298330);
        refreshLayout = finder.a(2131298400);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty view starts visible, and loadLotteries hides it only once a non-empty list
        // arrives.
        noDataView.setVisibility(View.VISIBLE);
        noDataView.setText("شما هنوز قرعه کشی ای نساخته اید");
        mainActivity.setTitleText("قرعه کشی های من");
        mainActivity.setBackPressListener(this);
        // The first load runs 400 ms later. Swipes reuse reload, which also turns the spinner on.
        handler.postDelayed(this::loadLotteries, 400);
        refreshLayout.setOnRefreshListener(this::reload);
    }
}
