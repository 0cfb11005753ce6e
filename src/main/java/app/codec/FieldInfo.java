/*
 * Immutable holder for a single field name, fixed at construction.
 */
package app.codec;

/**
 * Names the field that a FieldWriter writes.
 */
public final class FieldInfo {
    public final String name;

    public FieldInfo(String name) {
        this.name = name;
    }
}
