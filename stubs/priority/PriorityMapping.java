/*
 * valueOf(int) indexes by ordinal.
 */
package priority;

/** Stand-in for the data transport Priority and its PriorityMapping: the stored number's priority. */
public enum PriorityMapping {
    DEFAULT, VERY_LOW, HIGHEST;

    public static PriorityMapping valueOf(int value) {
        return values()[value];
    }
}
