/*
 * Gives AccountFragment its view lookup and binding. binder is made current while super.onCreate
 * runs, onViewCreated fires it, and onViewChanged binds the list and the empty-state page, sets
 * the back-press listener and subtitle, and stores the result of s.a in progressDialog. It then
 * enqueues the user reward request with a LoadListCallback bound to this fragment. The request is
 * sent again for each new view, and onDestroyView drops the bound references in between.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.t.s;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.utils.NoDataPage;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class RewardDetailFragment extends AccountFragment
        implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    public View rootView;

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Both lookup paths go through a, so they behave the same.
        return a(viewId);
    }

    /**
     * Searches only this fragment's root view, and returns null when there is no view.
     */
    public <T extends View> T a(int viewId) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same save, swap and restore of OnViewChangedNotifier's current notifier around super.onCreate as the other bound fragments.
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(binder);
        // The registration goes to binder only because binder is the current notifier at this
        // point.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is preferred, and fragment_list_layout is inflated only when it
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(com.welmelio.nohsadonozda.R.layout.fragment_list_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only these fields are cleared. The refresh layout and total-reward views are locals in
        // onViewChanged and are not kept.
        rootView = null;
        recyclerView = null;
        noDataPage = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // The cast holds because onViewCreated passes this fragment to notifyViewChanged.
        RewardDetailFragment viewFinder = (RewardDetailFragment) hasViews;
        recyclerView = (RecyclerView) viewFinder.a(com.welmelio.nohsadonozda.R.id.recycler_view);
        RecyclerRefreshLayout refreshLayout = (RecyclerRefreshLayout) viewFinder.a(com.welmelio.nohsadonozda.R.id.recycler_refresh_layout);
        TextView allRewardsLabel = (TextView) viewFinder.a(com.welmelio.nohsadonozda.R.id.total_reward_text);
        CardView allRewardsCard = (CardView) viewFinder.a(com.welmelio.nohsadonozda.R.id.card_total_reward);
        noDataPage = (NoDataPage) viewFinder.a(com.welmelio.nohsadonozda.R.id.no_data_page);
        // The back-press listener is set on each view creation, so it always points at the current
        // instance.
        mainActivity.setBackPressListener(this);
        // recyclerView and noDataPage are used unchecked, so the layout must contain these ids.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataPage.hideButton();
        noDataPage.setText("شما هنوز سکه ای دریافت نکرده اید !");
        mainActivity.setSubtitle("امتیازات");
        progressDialog = s.a(getFragmentManager());
        // One request per view creation. The response goes to LoadListCallback with this fragment.
        ServiceHelper.getInstance().userRewardDetail().enqueue(new LoadListCallback(this));
    }
}
