/*
 * Three lazily made scheduled pools: a has at least two threads, b one per processor, c four.
 */
package com.google.firebase.concurrent;

import android.os.Process;

import components.Lazy;
import executors.PriorityThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for Firebase's executors: a background, b lite and c blocking, each made on first use. */
public final class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(() -> Executors.newScheduledThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, null)));
    public static final Lazy<ScheduledExecutorService> b = new Lazy<>(() -> Executors.newScheduledThreadPool(
            Runtime.getRuntime().availableProcessors(), new PriorityThreadFactory(Process.THREAD_PRIORITY_DEFAULT, null)));
    public static final Lazy<ScheduledExecutorService> c = new Lazy<>(() -> Executors.newScheduledThreadPool(
            4, new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_LESS_FAVORABLE, null)));
}
