/*
 * g stores the backend name; a builds the context.
 */
package androidx.lifecycle;

import transport.TransportContext;

/** Stand-in under an obfuscated name for TransportContext.Builder: g backend, d priority, c extras, a build. */
public final class n0 {
    public priority.PriorityMapping d = priority.PriorityMapping.DEFAULT;
    public byte[] c;
    private String backendName;

    public n0 g(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public TransportContext a() {
        return new TransportContext(backendName, d, c);
    }
}
