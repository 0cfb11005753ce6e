/*
 * Builds a component.
 */
package components;

/** Stand-in for Firebase's ComponentFactory: makes a component from the container. */
public interface ComponentFactory {
    Object create(com.google.firebase.messaging.b0_2 container);
}
