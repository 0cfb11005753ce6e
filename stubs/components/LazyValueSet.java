/*
 * Queued providers; values start null.
 */
package components;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase's LazySet: providers queued until the values are made, then values. */
public final class LazyValueSet {
    public Set<Object> values;
    public final Set<inject.ValueProvider> providers = new HashSet<>();
}
