/*
 * Starts the push SDK when the app process is created: it turns on SDK debug mode, initializes
 * push, then launches a RegistrationRetryLoop coroutine on the IO dispatcher. Any Exception is
 * caught and logged, so none escapes onCreate and app startup goes on.
 */
package com.elmezo;

import android.app.Application;

import app.push.registration.RegistrationRetryLoop;

import com.brinomex.privates.push.api.MTPushPrivatesApi;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ContextScope;

public final class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        
        try {
            android.util.Log.d("MyApplication", "Step 1: Configuring debug mode...");
            
            com.brinomex.privates.core.api.MTCorePrivatesApi.configDebugMode(this, true);
            android.util.Log.d("MyApplication", "Step 2: Debug mode configured");
            
            android.util.Log.d("MyApplication", "Step 3: Initializing push service...");
            
            // Init has its own try, so a failure there is logged as a warning and the success log
            // and the retry loop still run.
            try {
                MTPushPrivatesApi.init(this);
                android.util.Log.d("MyApplication", "Step 4: Push service initialized");
            } catch (Exception e) {
                 android.util.Log.w("MyApplication", "MTPushPrivatesApi.init not available: " + e.getMessage());
            }

            android.util.Log.d("MyApplication", "BrinoMex initialized successfully");

            // Adds a new Job to the IO dispatcher's context when it has none, then launches the task
            CoroutineContext context = Dispatchers.getIO();
            // Neither the scope nor the returned Job is kept, so nothing here can cancel the loop
            // later.
            BuildersKt.launch(new ContextScope(context.get(Job.Key) == null ? context.plus(JobKt.Job(null)) : context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistrationRetryLoop(this, null));

        } catch (Exception e) {
            android.util.Log.e("MyApplication", "Failed to initialize BrinoMex: " + e.getMessage(), e);
        }
    }
}
