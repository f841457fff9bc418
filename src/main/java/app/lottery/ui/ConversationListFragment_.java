/*
 * Subclass that inflates the conversation list layout when the parent supplies none. It then binds
 * the card, list, message button, empty page and refresh layout by id and calls setupViews.
 * onCreate registers this object on viewBinder, onViewCreated fires onViewChanged, and
 * onDestroyView clears rootView and the five bound fields.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class ConversationListFragment_ extends ConversationListFragment implements HasViews, OnViewChangedListener {

    public View rootView;
    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    public final <T extends View> T a(int viewId) {
        // Returns null whenever no view exists, that is, before onCreateView or after
        // onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    public final void injectViews() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier saveBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);

        // Must run while viewBinder is the current notifier, between the two replaceNotifier
        // calls, or the listener would be registered on whichever notifier was current before.
        injectViews();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(saveBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // The fixed layout is inflated only when super returns no view. attachToRoot is false
            // because the fragment's container attaches it.
            rootView = inflater.inflate(2131492969, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        cardView = null;
        recyclerView = null;
        messageButton = null;
        noDataPage = null;
        refreshLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this instance once the view exists, so the lookups can reach
        // rootView.
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ConversationListFragment_ finder = (ConversationListFragment_) hasViews;
        cardView = finder.a(2131296383);
        recyclerView = finder.a(2131297339);
        messageButton = finder.a(2131296384);
        noDataPage = finder.a(2131298330);
        refreshLayout = finder.a(2131298400);

        // setupViews runs only after all five fields are assigned. A field whose id is missing
        // from the layout stays null when it runs.
        setupViews();
    }
}
