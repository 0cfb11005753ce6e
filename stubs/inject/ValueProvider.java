/*
 * Supplies one value.
 */
package inject;

/** Stand-in for Firebase's Provider. */
public interface ValueProvider {
    Object get();
}
