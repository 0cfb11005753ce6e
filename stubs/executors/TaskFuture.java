package executors;

/** Stand-in for Firebase's future of a task given to an executor. */
public final class TaskFuture extends futures.AbstractValueFuture {
}
