/*
 * Shows the search results that SearchResultCallback saved, using the AndroidAnnotations
 * view-binding pattern. onCreate registers this fragment with its own OnViewChangedNotifier,
 * onCreateView keeps the root view, and onViewCreated fires onViewChanged, which looks views up by
 * id and binds data to them. The result list comes from PreferenceHandler.getSearchRes, so it has
 * to be stored before this fragment is shown. onDestroyView drops the root and the view fields set
 * in onViewChanged so they are not held past the view's lifetime.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.utils.NoDataPage;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.ui.adapter.LotteryCardAdapter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultFragment extends SearchResultFragmentBase implements HasViews, OnViewChangedListener {
    public View rootView;
    public final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

    /**
     * Returns null before onCreateView has run or after onDestroyView, so any lookup made then
     * yields a null view.
     */
    public <T extends android.view.View> T internalFindViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier's current notifier points at this fragment's own instance only while super.onCreate runs, and the
        // previous value is restored afterwards.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(this.viewRegistry);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes precedence; the layout is inflated only when the base
        // returns null, with attachToRoot false so the fragment machinery adds it to the container
        // itself.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(2131492960, container, false);
        }
        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.recyclerView = null;
        this.carousel = null;
        this.container = null;
        this.emptyView = null;
        this.refreshLayout = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the finder, so rootView must already be set by
        // onCreateView for the lookups to find anything.
        this.viewRegistry.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews finder) {
        this.recyclerView = (RecyclerView) finder.internalFindViewById(2131297339);
        this.carousel = (DiscreteScrollView) finder.internalFindViewById(2131298470);
        EditText searchBox = (EditText) finder.internalFindViewById(2131298429);
        ImageView imgToolbarBack = (ImageView) finder.internalFindViewById(2131297351);
        ImageView imgPlusLotteryToolbar = (ImageView) finder.internalFindViewById(2131297225);
        ImageView llFilterResult = (ImageView) finder.internalFindViewById(2131298430);
        this.container = (LinearLayout) finder.internalFindViewById(2131298374);
        this.emptyView = (NoDataPage) finder.internalFindViewById(2131298330);
        this.refreshLayout = (RecyclerRefreshLayout) finder.internalFindViewById(2131298400);
        // Reads the list saved by SearchResultCallback; a null or empty list selects the
        // empty-state page instead of the list.
        this.lotteries = PreferenceHandler.getSearchRes();
        this.container.setVisibility(8);
        this.carousel.setVisibility(8);
        // The empty-state page is configured every time, whether or not it ends up visible.
        this.emptyView.hideButton();
        this.emptyView.setText("نتیجه ای یافت نشد!");
        this.emptyView.setIcon(2131689474);
        // Example: a search returning zero lotteries makes only emptyView visible, and
        // recyclerView gets no layout manager or adapter at all.
        if (this.lotteries == null || this.lotteries.size() == 0) {
            this.emptyView.setVisibility(0);
        } else {
            this.layoutManager = new LinearLayoutManager(getActivity());
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.adapter = new LotteryCardAdapter(getActivity(), this.lotteries);
            // Card clicks go to a LotterySelectListener built around this fragment.
            this.adapter.clickListener = new LotterySelectListener(this);
            this.recyclerView.setAdapter(this.adapter);
        }
        // Set in both branches, so the refresh listener is attached even when the empty state is
        // showing.
        this.refreshLayout.setOnRefreshListener(new LotteryRefreshListener(this));
    }
}
