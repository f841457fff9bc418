package com.firebase.jobdispatcher;

import android.content.Context;

/**
 * Stand-in for the job dispatcher's Driver: here it only carries the context jobs run in.
 */
public interface Driver {
    Context getContext();
}
