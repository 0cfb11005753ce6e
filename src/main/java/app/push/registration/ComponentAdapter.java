/*
 * One object serves four callback interfaces, and the kind fixed at construction picks the branch
 * in create and in then. create returns a component for a container, apply lists the transport
 * contexts that have stored events, invoke formats a byte as hex, and then returns a fixed
 * integer.
 */
package app.push.registration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.lifecycle.n0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.b0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function1;

public final class ComponentAdapter implements Function1, Continuation, components.ComponentFactory, persistence.StoreFunction {
    public final int kind;

    public ComponentAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(b0_2 container) {
        // Kinds without a case, such as 0 or 7, reach the default branch and call
        // TransportRegistrar.a.
        switch (kind) {
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 8:
                {
                    Set set = container.c(components.Qualified.unqualified(platforminfo.LibraryVersion.class));
                    platforminfo.VersionRegistrar registrar = platforminfo.VersionRegistrar.instance;
                    // The instance is read once without the lock and again under the class lock,
                    // so a thread that lost the race reuses the registrar already stored.
                    if (registrar == null) {
                        synchronized (platforminfo.VersionRegistrar.class) {
                            registrar = platforminfo.VersionRegistrar.instance;
                            if (registrar == null) {
                                registrar = new platforminfo.VersionRegistrar(0);
                                platforminfo.VersionRegistrar.instance = registrar;
                            }
                        }
                    }
                    return new platforminfo.UserAgentPublisher(set, registrar);
                }
            case 15:
                // Kinds 15, 16 and 17 each read a different ExecutorsRegistrar field and cast the
                // result of its get() call.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 16:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 17:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 18:
                {
                    components.Lazy ignored = ExecutorsRegistrar.a;
                    return executors.UiExecutor.INSTANCE;
                }
            case 19:
                return TransportRegistrar.c(container);
            case 20:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public Object apply(Object obj) {
        // DISTINCT over the join lists each context that owns at least one event exactly once.
        Cursor cursor = ((SQLiteDatabase) obj)
                .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]);
        ArrayList list;
        try {
            list = new ArrayList<>();
            // Columns are read by position: 1 is backend_name, 2 is the priority mapped through
            // PriorityMapping.valueOf, and 3 is extras, Base64-decoded or left null when the
            // column is null.
            while (cursor.moveToNext()) {
                n0 builder = transport.TransportContext.builder();
                builder.g(cursor.getString(1));
                builder.d = priority.PriorityMapping.valueOf(cursor.getInt(2));
                String extras = cursor.getString(3);
                builder.c = extras == null ? null : Base64.decode(extras, 0);
                list.add(builder.a());
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public Object invoke(Object obj) {
        // Produces two lowercase hex digits: 10 gives 0a, and -1 gives ff because a negative Byte
        // is formatted as unsigned. A null argument throws at byteValue.
        Object[] args = new Object[1];
        Byte value = (Byte) obj;
        args[0] = value;
        value.byteValue();
        return String.format("%02x", Arrays.copyOf(args, 1));
    }

    @Override
    public Object then(Task task) {
        int target;
        switch (kind) {
            case 1:
                target = 403;
                break;
            default:
                target = -1;
                break;
        }
        return target;
    }
}
