/*
 * Gives NotificationsFragment its view lookup and binding. binder is made current while
 * super.onCreate runs and the fragment is registered on it. onViewCreated fires it, and
 * onViewChanged binds the list, the empty-state page and the refresh layout. It then starts the
 * first load, and only after that installs the pull-to-refresh listener. onDestroyView clears
 * those references, so each new view goes through the whole binding again.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.utils.NoDataPage;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MessagesFragment extends NotificationsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Only this fragment is registered on this notifier, and it is fired once per onViewCreated.
     */
    public final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    public View rootView;

    /**
     * Returns null when no view exists, which is before onCreateView and after onDestroyView.
     */
    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same save, swap and restore of OnViewChangedNotifier's current notifier around super.onCreate as the other bound fragments.
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(binder);
        // This must sit between the two replaceNotifier calls, because the static registration
        // targets the current notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_list_layout is inflated, without attaching it to the container, only if the
        // superclass supplies no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(com.welmelio.nohsadonozda.R.layout.fragment_list_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing these fields keeps no reference to the destroyed views. onViewChanged sets them
        // again.
        recyclerView = null;
        noDataPage = null;
        refreshLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs onViewChanged synchronously with this fragment as the view finder.
        binder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(final HasViews viewFinder) {
        recyclerView = (RecyclerView) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.recycler_view);
        noDataPage = (NoDataPage) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.no_data_page);
        refreshLayout = (RecyclerRefreshLayout) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.recycler_refresh_layout);
        // noDataPage, recyclerView and refreshLayout are used without null checks, so the layout
        // must contain all three ids.
        noDataPage.hideButton();
        noDataPage.hideIcon();
        noDataPage.setText("شما پیامی دریافت نکرده اید");
        // The layout manager is set before loadNotifications, so the list has one by the time data
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load runs once for each view creation.
        loadNotifications();
        // The refresh listener is attached only after the first load has started.
        refreshLayout.setOnRefreshListener(new RefreshLayoutListener(this));
    }
}
