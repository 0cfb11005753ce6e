package com.elmezo;

import android.app.Application;

import app.push.registration.RegistrationRetryLoop;

import com.brinomex.privates.push.api.MTPushPrivatesApi;

import async.AppContainerHolder;
import async.AppModule;
import async.Coroutines;
import async.ServiceKeys;

import scope.ContainerScope;

import context.Container;

public final class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        
        // Any failure up to and including the launch is logged here, and startup continues.
        try {
            android.util.Log.d("MyApplication", "Step 1: Configuring debug mode...");
            
            com.brinomex.privates.core.api.MTCorePrivatesApi.configDebugMode(this, true);
            android.util.Log.d("MyApplication", "Step 2: Debug mode configured");
            
            android.util.Log.d("MyApplication", "Step 3: Initializing push service...");
            
            // This has its own catch so that a failed init still lets the registration loop start.
            try {
                MTPushPrivatesApi.init(this);
                android.util.Log.d("MyApplication", "Step 4: Push service initialized");
            } catch (Exception e) {
                 android.util.Log.w("MyApplication", "MTPushPrivatesApi.init not available: " + e.getMessage());
            }

            android.util.Log.d("MyApplication", "BrinoMex initialized successfully");

            // Adds a new AppModule to the container when it has no entry for ServiceKeys.key, then launches the task
            Container container = AppContainerHolder.container;
            // The loop is launched on every app start, whether or not init succeeded.
            Coroutines.launch(new ContainerScope(container.get(ServiceKeys.key) == null ? container.plus(new AppModule()) : container), null, new RegistrationRetryLoop(this, null), 3);

        } catch (Exception e) {
            android.util.Log.e("MyApplication", "Failed to initialize BrinoMex: " + e.getMessage(), e);
        }
    }
}
