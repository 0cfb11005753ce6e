/*
 * Keys by class alone.
 */
package components;

/** Stand-in for Firebase's Qualified: the type a component is registered under. */
public record Qualified(Class<?> type) {
    public static Qualified unqualified(Class<?> type) {
        return new Qualified(type);
    }
}
