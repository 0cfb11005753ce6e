package profiles;

import java.util.concurrent.Executor;

/** Stand-in for the profile installer's executor that runs each task on the calling thread. */
public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
