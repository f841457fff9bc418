/*
 * Binds the favourites list screen and sets up its initial state. It follows the same lifecycle as
 * the other generated fragments. onCreate registers this fragment on viewNotifier, and
 * onCreateView fills contentView. onViewCreated fires the notifier, and onViewChanged resolves
 * views through a(). onViewChanged also configures the screen: it hides the carousel and add
 * container, and sets the no-data page's text with its button and icon hidden. It gives the list a
 * vertical layout manager, wires the add icon and pull-to-refresh, and creates the progress
 * dialog. It then calls loadFavourites. onDestroyView nulls contentView and the view fields so
 * nothing outlives the view.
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

import b.t.s;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.utils.NoDataPage;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class FavouritesFragment_ extends FavouritesFragment implements HasViews, OnViewChangedListener {

    /**
     * Every lookup in a() reads this field; it is null before onCreateView and after
     * onDestroyView.
     */
    public View contentView;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    public <T extends View> T a(int id) {
        View contentView = this.contentView;
        // Reads the field once, so the null check and the lookup use the same view.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // this fragment's notifier is the current one while the superclass is created
        OnViewChangedNotifier viewNotifier = this.viewNotifier;
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Registration happens while viewNotifier is current, before super.onCreate, so the later
        // notifyViewChanged reaches this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null) {
            // Used only when the superclass returned no view.
            contentView = inflater.inflate(2131492960, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        recyclerView = null;
        carouselView = null;
        imageView = null;
        container = null;
        noDataPage = null;
        refreshLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // By now contentView is set, so the lookups in onViewChanged resolve.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        FavouritesFragment_ finder = (FavouritesFragment_) hasViews;
        // recyclerView, carouselView, imageView, container, noDataPage and refreshLayout are used
        // below without null checks, so the layout must contain each of them.
        recyclerView = (RecyclerView) finder.a(R.id.recyclerView);
        carouselView = (DiscreteScrollView) finder.a(R.id.carousel);
        EditText searchInput = (EditText) finder.a(R.id.searchInput);
        ImageView clearIcon = (ImageView) finder.a(R.id.clearIcon);
        imageView = (ImageView) finder.a(R.id.addIcon);
        ImageView secondIcon = (ImageView) finder.a(2131298430);

        container = (LinearLayout) finder.a(R.id.addContainer);

        noDataPage = (NoDataPage) finder.a(R.id.noResultPage);
        refreshLayout = (RecyclerRefreshLayout) finder.a(R.id.refreshLayout);

        // Registers this fragment for back presses again on every view creation.
        mainActivity.setBackPressListener(this);

        carouselView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        noDataPage.hideButton();
        noDataPage.hideIcon();
        noDataPage.setText("قرعه کشی نشان شده ای ندارید!");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The add icon and the refresh gesture delegate to the superclass's add and refresh
        // methods.
        imageView.setOnClickListener(this::add);

        refreshLayout.setOnRefreshListener(this::refresh);

        mainActivity.setSubtitle("نشان شده ها");
        // progressDialog is reassigned on every view creation, before loadFavourites runs.
        progressDialog = s.a(getChildFragmentManager());

        // Runs last, after the list, refresh listener and no-data page are configured.
        loadFavourites();
    }
}
