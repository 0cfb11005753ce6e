package coroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

/** Stand-in name for kotlinx-coroutines' BuildersKt: launch with the default start. */
public class Builders {
    /** context null takes the scope's own context; defaults is the mask of the defaulted arguments. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, context.Container context, Function2 block, int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context.context, CoroutineStart.DEFAULT, block);
    }
}
