/*
 * Robolectric tests for ComponentAdapter and MultiTaskRunnable, whose integer constructor argument
 * picks the role each call plays, checked against real or shadowed platform objects. Each test
 * builds its own inputs: an in-memory SQLite database, a component container, futures or task
 * sources. The only state shared between tests is the application context and the process-wide
 * SharedState singleton. The last tests cover the delayed profile write through StartupRunnable
 * and lifecycle forwarding through LifecycleEventDispatcher.
 */
package app.push.registration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Process;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import app.sync.SharedState;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.b0_2;
import com.google.firebase.messaging.u_2;

import components.DeferredProvider;
import components.LazyValueSet;
import components.Qualified;
import concurrent.Completer;
import executors.PriorityThreadFactory;
import executors.TaskFuture;
import inject.ValueProvider;
import platforminfo.LibraryVersion;
import platforminfo.UserAgentPublisher;
import transport.TransportContext;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    /**
     * The Robolectric application, used as the Context for the toast role and for StartupRunnable.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void transportContextsWithEventsAreReadFromTheStore() {
        // A null path gives a throwaway in-memory database, so nothing is left on disk between
        // tests.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        // Context 1 is cct, with Base64 extras and priority 0; context 2 is flg, with priority 2
        // and no extras; context 3 is idle and no event will point at it.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, 'AQI='), (2, 'flg', 2, NULL), (3, 'idle', 1, NULL)");
        // Context 1 has two events and context 2 has one; expecting exactly two results shows that
        // duplicates collapse to one row per context and that context 3 is dropped.
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (2)");
        List<TransportContext> contexts = (List<TransportContext>) new ComponentAdapter(0).apply(db);
        assertEquals(2, contexts.size());
        // Result order is not asserted, so the cct row is found by name and the other row is taken
        // as flg.
        TransportContext cct = contexts.get(0).backendName.equals("cct") ? contexts.get(0) : contexts.get(1);
        TransportContext flg = contexts.get(0) == cct ? contexts.get(1) : contexts.get(0);
        // The stored text AQI= comes back as the bytes {1, 2}, so extras are Base64-decoded on
        // read, while the NULL extras of flg stays null.
        assertArrayEquals(new byte[]{1, 2}, cct.extras);
        // Stored priority integers map onto PriorityMapping values: 0 becomes DEFAULT here, and 2
        // becomes HIGHEST for flg below.
        assertEquals(priority.PriorityMapping.DEFAULT, cct.priority);
        assertEquals("flg", flg.backendName);
        assertNull(flg.extras);
        assertEquals(priority.PriorityMapping.HIGHEST, flg.priority);
    }

    @Test
    public void componentAdapterRoles() {
        // As a byte function, role 0 gives two lowercase hex digits per byte: 10 gives 0a, and -1
        // gives ff rather than a sign-extended ffffffff.
        assertEquals("0a", new ComponentAdapter(0).invoke((byte) 10));
        assertEquals("ff", new ComponentAdapter(0).invoke((byte) -1));
        // As task continuations, given a task holding 5, role 1 returns 403 and role 2 returns -1.
        assertEquals(403, new ComponentAdapter(1).then(Tasks.forResult(5)));
        assertEquals(-1, new ComponentAdapter(2).then(Tasks.forResult(5)));

        // The container maps Qualified keys to value sets; role 8 builds a UserAgentPublisher from
        // the set stored under the unqualified LibraryVersion key.
        b0_2 container = new b0_2();
        Set<Object> versions = Set.of(new LibraryVersion("fire-core", "1.0"));
        container.components.put(Qualified.unqualified(LibraryVersion.class), versions);
        UserAgentPublisher first = (UserAgentPublisher) new ComponentAdapter(8).create(container);
        assertEquals(versions, first.versions);
        // Two publishers built from the same container share one registrar object.
        assertSame(first.registrar, ((UserAgentPublisher) new ComponentAdapter(8).create(container)).registrar);
        // Role 18 hands out the UiExecutor singleton, and role 15 returns the same object on every
        // call.
        assertSame(executors.UiExecutor.INSTANCE, new ComponentAdapter(18).create(container));
        assertSame(new ComponentAdapter(15).create(container), new ComponentAdapter(15).create(container));
    }

    @Test
    public void providersAndLazySets() {
        // Role 6 sets the provider as the delegate of the DeferredProvider and clears its pending
        // slot; setting a second time is rejected with IllegalStateException.
        DeferredProvider deferred = new DeferredProvider(new ComponentAdapter(0));
        ValueProvider provider = () -> "value";
        new MultiTaskRunnable(deferred, 6, provider).run();
        assertSame(provider, deferred.delegate);
        assertNull(deferred.pending);
        assertThrows(IllegalStateException.class, () -> new MultiTaskRunnable(deferred, 6, provider).run());

        // Role 7 on a LazyValueSet keeps the provider in providers while values is still unset;
        // once values exists, the provider's value is added there.
        LazyValueSet set = new LazyValueSet();
        new MultiTaskRunnable(set, 7, provider).run();
        assertEquals(Set.of(provider), set.providers);
        set.values = new HashSet<>();
        new MultiTaskRunnable(set, 7, provider).run();
        assertEquals(Set.of("value"), set.values);
    }

    @Test
    public void callablesCompleteTheirFutures() throws Exception {
        // Role 9 runs the callable and completes the future through a Completer; the second
        // completion has no effect, so the first result wins.
        TaskFuture future = new TaskFuture();
        new MultiTaskRunnable((java.util.concurrent.Callable<Object>) () -> "first", 9, new Completer(future)).run();
        new MultiTaskRunnable((java.util.concurrent.Callable<Object>) () -> "second", 9, new Completer(future)).run();
        assertEquals("first", future.get());

        // A null result still completes the future, with null as its value.
        TaskFuture empty = new TaskFuture();
        new MultiTaskRunnable((java.util.concurrent.Callable<Object>) () -> null, 9, new Completer(empty)).run();
        assertTrue(empty.isDone());
        assertNull(empty.get());

        // A thrown exception fails the future, and get wraps it in ExecutionException with the
        // original as the cause.
        TaskFuture failed = new TaskFuture();
        new MultiTaskRunnable((java.util.concurrent.Callable<Object>) () -> { throw new IllegalStateException("boom"); }, 9, new Completer(failed)).run();
        assertEquals("boom", assertThrows(ExecutionException.class, failed::get).getCause().getMessage());
    }

    @Test
    public void tokenTasksJobsThreadsAndToasts() throws Exception {
        // Role 3 completes the task source with the messaging token, the same value a() returns.
        FirebaseMessaging messaging = new FirebaseMessaging("sender");
        TaskCompletionSource<Object> token = new TaskCompletionSource<>();
        new MultiTaskRunnable(messaging, 3, token).run();
        assertEquals(messaging.a(), token.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        // Role 4 runs the u_2 work and puts the IOException it throws on the task source, instead
        // of letting it escape from run.
        new MultiTaskRunnable(new u_2(() -> { throw new java.io.IOException("offline"); }), 4, failed).run();
        assertEquals("offline", failed.getTask().getException().getMessage());

        // Role 5 on a JobInfoSchedulerService marks its job as finished, with null passed as the
        // argument.
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        new MultiTaskRunnable(service, 5, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());

        // The new thread writes its priority into this one-element array, which is read after
        // join, because a lambda can only capture effectively final locals.
        int[] priority = new int[1];
        // The priority has to be applied inside the new thread itself, so the test reads it there
        // through Process.myTid().
        Thread thread = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, null)
                .newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority[0]);

        // Role 1 on a Context shows a toast made of a fixed prefix, a colon and a space, followed
        // by the exception's message.
        new MultiTaskRunnable(context, 1, new java.io.IOException("disk full")).run();
        assertEquals("保存图片失败: disk full", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void delayedProfileWriteReachesTheWriter() {
        // StartupRunnable queues the profile write on the main looper with a delay: nothing is
        // logged after 4999 ms, and the write has begun by 5999 ms.
        new StartupRunnable(null, context).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The result line can arrive after the looper runs the write, so the test polls until a
        // message starting with "result " appears.
        com.elmezo.AppTestSupport.await(() -> ShadowLog.getLogsForTag("ProfileInstaller").stream().anyMatch(log -> log.msg.startsWith("result ")));
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").stream().anyMatch(log -> log.msg.startsWith("result ")));
    }

    @Test
    public void sharedStateAndLifecycleForwarding() {
        // getInstance always returns one process-wide instance, and that instance's lock field
        // also holds a SharedState.
        SharedState state = SharedState.getInstance();
        assertSame(state, SharedState.getInstance());
        assertTrue(state.lock instanceof SharedState);

        // A ComponentActivity owns a LifecycleRegistry, so dispatching ON_START moves it from
        // CREATED to STARTED.
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).create().get();
        androidx.lifecycle.LifecycleEventDispatcher.dispatch(owner, Lifecycle.Event.ON_START);
        assertEquals(Lifecycle.State.STARTED, owner.getLifecycle().getCurrentState());
        // A plain Activity is not a LifecycleOwner, so this call has to return quietly without
        // throwing.
        androidx.lifecycle.LifecycleEventDispatcher.dispatch(Robolectric.buildActivity(Activity.class).create().get(), Lifecycle.Event.ON_START);
    }
}
