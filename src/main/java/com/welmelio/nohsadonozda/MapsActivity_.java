package com.welmelio.nohsadonozda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import l.a.a.b.a_2;
import l.a.a.b.b_2;
import l.a.a.b.c_2;

/**
 * Subclass that binds searchCard and confirmButton, then runs initFromIntent; IntentBuilder starts
 * it.
 */
public final class MapsActivity_
        extends MapsActivity
        implements b_2,
        a_2 {


    public final c_2 injectionHelper = new c_2();

    public static MapsActivity_.IntentBuilder intentBuilder(Context context) {
        return new MapsActivity_.IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier while dependencies are registered
        c_2 previousValue = c_2.b;
        c_2.b = injectionHelper;
        injectDependencies();
        super.onCreate(savedInstanceState);
        // Restoring the previous value makes that helper current again for whatever runs after
        // this onCreate.
        c_2.b = previousValue;
        // Set after super.onCreate and the restore; every setContentView override below passes
        // this activity to injectionHelper.
        setContentView(2131492894);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.a(((a_2) this));
    }

    public final void injectDependencies() {
        c_2.a(((b_2) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        m().b(layoutResID);
        injectionHelper.a(((a_2) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        m().b(view, params);
        injectionHelper.a(((a_2) this));
    }

    @Override
    public void a(a_2 hasViews) {
        // Both fields must be assigned before initFromIntent, which uses them.
        searchCard = ((CardView) hasViews.a(R.id.searchCard));
        confirmButton = ((Button) hasViews.a(R.id.confirmButton));
        initFromIntent();
    }

    @Override
    public <T extends View> T a(int id) {
        // The cast is unchecked, so a view of another type only fails at the caller's cast; a
        // missing id gives null.
        return ((T) findViewById(id));
    }

    public static class IntentBuilder
            extends l.a.a.a.a_2<MapsActivity_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, MapsActivity_.class);
        }

        @Override
        public l.a.a.a.c_2 a(int requestCode) {
            // A set fragment receives the result, and otherwise an Activity context does. Any
            // other context starts the screen without the request code, so no result comes back.
            if (fragment != null) {
                fragment.startActivityForResult(b_4, requestCode);
            } else {
                if (a instanceof Activity) {
                    b.h.a.a_2.a(((Activity)a), b_4, requestCode, c);
                } else {
                    a.startActivity(b_4);
                }
            }
            return new l.a.a.a.c_2(a);
        }

    }

}
