package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.utils.NoDataPage;

import l.a.a.b.a_2;
import l.a.a.b.c_2;

/**
 * Message list screen built on NotificationsFragment, with fragment_list_layout as the fallback
 * layout.
 */
public final class MessagesFragment extends NotificationsFragment
        implements l.a.a.b.a_2, l.a.a.b.b_2 {

    public final c_2 binder = new c_2();
    public View rootView;

    @Override
    public <T extends View> T a(int viewId) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same save, swap and restore of c_2.b around super.onCreate as the other bound fragments.
        c_2 previousBinder = c_2.b;
        c_2.b = binder;
        c_2.a((l.a.a.b.b_2) this);
        super.onCreate(savedInstanceState);
        c_2.b = previousBinder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        recyclerView = null;
        noDataPage = null;
        // refreshLayout is stored by this class too, so it is dropped with the other views.
        refreshLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.a((a_2) this);
    }

    @Override
    public void a(final a_2 viewFinder) {
        // recyclerView, noDataPage and refreshLayout are used unchecked, so the layout must
        // contain all three ids.
        recyclerView = (RecyclerView) viewFinder.a(com.welmelio.nohsadonozda.R.id.recycler_view);
        noDataPage = (NoDataPage) viewFinder.a(com.welmelio.nohsadonozda.R.id.no_data_page);
        refreshLayout = (RecyclerRefreshLayout) viewFinder.a(com.welmelio.nohsadonozda.R.id.recycler_refresh_layout);
        noDataPage.hideButton();
        noDataPage.hideIcon();
        noDataPage.setText("شما پیامی دریافت نکرده اید");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load starts before the pull-to-refresh listener is attached.
        loadNotifications();
        refreshLayout.setOnRefreshListener(new RefreshLayoutListener(this));
    }
}
