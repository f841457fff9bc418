/*
 * Subclass that inflates the deactivation layout and binds three cards. Clicks on the first,
 * second and third cards go to SupportTicketClickListener, ScoreClickListener and
 * DeactivateClickListener. onCreate registers this object on viewBinder, and onViewCreated fires
 * onViewChanged. onDestroyView drops the view and the three cards.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.welmelio.nohsadonozda.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class DeactivateFragment_ extends DeactivateFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Null outside the span from onCreateView to onDestroyView. During that time a() returns null.
     */
    public View rootView;

    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    public <T extends View> T a(int id) {
        // The cast is unchecked, so it must match the declared type the caller assigns to.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this fragment's binder is the active one while super.onCreate runs
        OnViewChangedNotifier oldBinderInstance = OnViewChangedNotifier.replaceNotifier(viewBinder);

        OnViewChangedNotifier.registerOnViewChangedListener(this);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(oldBinderInstance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Used only when the parent supplies no view. attachToRoot is false so the fragment's
            // container can attach it.
            rootView = inflater.inflate(R.layout.deactivate_right_bottom_fragment, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        rootView = null;
        cardFirst = null;
        cardSecond = null;
        cardThird = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs onViewChanged once rootView is set, so the card lookups can find their views.
        viewBinder.notifyViewChanged(this);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        DeactivateFragment_ finder = (DeactivateFragment_) hasViews;
        cardFirst = (CardView) finder.a(R.id.cardA);
        cardSecond = (CardView) finder.a(R.id.cardB);
        cardThird = (CardView) finder.a(R.id.cardC);
        // The three cards are not null-checked, so the layout must contain all three ids or the
        // click setup throws a NullPointerException.
        cardFirst.setOnClickListener(new SupportTicketClickListener(this));
        cardSecond.setOnClickListener(new ScoreClickListener(this));
        cardThird.setOnClickListener(new DeactivateClickListener(this));
    }
}
