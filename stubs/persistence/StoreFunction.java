/*
 * Maps input to output.
 */
package persistence;

/** Stand-in for the data transport store's Function: a step applied to the database. */
public interface StoreFunction {
    Object apply(Object input);
}
