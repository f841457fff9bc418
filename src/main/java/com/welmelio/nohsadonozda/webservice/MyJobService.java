/*
 * Job run by FirebaseJobDispatcher: onStartJob returning false marks the work finished at once,
 * and onStopJob returning false asks for no retry.
 */
package com.welmelio.nohsadonozda.webservice;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    public static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
