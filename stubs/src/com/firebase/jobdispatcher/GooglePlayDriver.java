package com.firebase.jobdispatcher;

import android.content.Context;

/**
 * Stand-in for GooglePlayDriver: jobs run in this process, without Google Play services.
 */
public class GooglePlayDriver implements Driver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
