package transport;

/** Stand-in for the data transport TransportContext: backend, priority and extras. */
public final class TransportContext {
    public final String backendName;
    public final priority.PriorityMapping priority;
    public final byte[] extras;

    /**
     * Unchecked here; the library requires backend name and priority.
     */
    public TransportContext(String backendName, priority.PriorityMapping priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static androidx.lifecycle.n0 builder() {
        return new androidx.lifecycle.n0();
    }
}
