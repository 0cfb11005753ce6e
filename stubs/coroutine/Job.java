package coroutine;

import kotlin.coroutines.CoroutineContext;

/** Stand-in name for kotlinx.coroutines.Job: its context key. */
public final class Job {
    public static final CoroutineContext.Key Key = kotlinx.coroutines.Job.Key;
}
