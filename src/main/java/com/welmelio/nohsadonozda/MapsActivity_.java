/*
 * Binds MapsActivity's views and starts its setup once the content view is set, using the
 * AndroidAnnotations view-change notifier, and offers a builder that launches the activity. In
 * onCreate this object registers with its own notifier, then the layout is set. The notification
 * calls onViewChanged, which looks up the search card and confirm button before calling
 * initFromIntent, which needs both. The builder starts the activity for a result from a fragment
 * or an activity.
 */
package com.welmelio.nohsadonozda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapsActivity_
        extends MapsActivity
        implements OnViewChangedListener,
        HasViews {


    public final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public static MapsActivity_.IntentBuilder intentBuilder(Context context) {
        return new MapsActivity_.IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier while dependencies are registered
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies();
        super.onCreate(savedInstanceState);
        // The earlier notifier is restored once registration is done; the listener stays
        // registered on injectionHelper, which setContentView below notifies.
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Setting the layout triggers onViewChanged and so initFromIntent.
        setContentView(2131492894);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public final void injectDependencies() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews views) {
        MapsActivity_ hasViews = (MapsActivity_) views;
        searchCard = ((CardView) hasViews.a(R.id.searchCard));
        confirmButton = ((Button) hasViews.a(R.id.confirmButton));
        initFromIntent();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    public <T extends View> T a(int id) {
        // The cast is unchecked, so a view of another type fails only where the result is
        // assigned.
        return ((T) findViewById(id));
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<MapsActivity_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, MapsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A set fragment takes precedence so that its onActivityResult receives the answer; a
            // context that is not an Activity starts the activity plainly, dropping the request
            // code and so any result.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity)context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
