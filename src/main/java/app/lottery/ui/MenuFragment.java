/*
 * Builds the menu screen from the generated view-binding pattern. onCreateView inflates a fixed
 * layout when the superclass returns no view. onViewCreated fires the notifier, which calls
 * onViewChanged to look up the three cards and attach their click listeners. onDestroyView drops
 * every view reference, so lookups through a return null afterwards.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MenuFragment extends OptionsFragment implements HasViews, OnViewChangedListener {
    public View rootView;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    /**
     * Searches inside rootView and returns null before the view exists or after it is destroyed.
     */
    public <T extends View> T a(int id) {
        View view = rootView;
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier's current notifier points at viewInjector only during injection and super.onCreate. Then the previous
        // value returns.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The superclass view is preferred, and the layout is inflated only when none is returned.
        if (rootView == null) {
            rootView = inflater.inflate(2131492965, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are cleared after the superclass call so no destroyed view stays
        // reachable.
        rootView = null;
        cardOne = null;
        cardTwo = null;
        cardThree = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set rootView, so the lookups in onViewChanged can find the
        // cards.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        MenuFragment injectionBinder = (MenuFragment) hasViews;
        // Each id must exist in the layout, since a null card would throw on setOnClickListener
        // below.
        cardOne = (CardView) injectionBinder.a(2131298322);
        cardTwo = (CardView) injectionBinder.a(2131296375);
        cardThree = (CardView) injectionBinder.a(2131298398);

        cardOne.setOnClickListener(new MyLotteriesClickListener(this));

        cardTwo.setOnClickListener(new DialogClickListener(this));

        cardThree.setOnClickListener(new SuggestLotteryClickListener(this));
    }
}
