package com.firebase.jobdispatcher;

/**
 * Stand-in for the job dispatcher's JobParameters: what a running job is told about itself.
 */
public interface JobParameters {
    String getTag();
}
