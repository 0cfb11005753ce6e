package base;

/** Stand-in name for Kotlin's kotlin.Unit: the one value of a call that gives nothing back. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
