package com.firebase.jobdispatcher;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for FirebaseJobDispatcher: a scheduled job runs at once, with no constraints, by making
 * its service and calling onStartJob on the main thread.
 */
public class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void schedule(final Job job) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                job.service.newInstance().start(driver.getContext(), job);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
