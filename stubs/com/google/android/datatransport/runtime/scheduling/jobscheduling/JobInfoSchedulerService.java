/*
 * Each job runs on a new thread; onStopJob always returns false.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** Stand-in for the data transport job service: each job is finished on a thread of its own. */
public final class JobInfoSchedulerService extends JobService {
    public static int a;

    @Override
    public boolean onStartJob(JobParameters params) {
        new Thread(new app.push.registration.MultiTaskRunnable(this, 5, params)).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
