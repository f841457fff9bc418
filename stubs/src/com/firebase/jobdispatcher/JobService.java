package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the job dispatcher's JobService: the dispatcher makes an instance in this process
 * and calls onStartJob on the main thread.
 */
public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void start(Context context, JobParameters job) {
        attachBaseContext(context);
        onStartJob(job);
    }
}
