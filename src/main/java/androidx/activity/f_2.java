package androidx.activity;

/**
 * Joins three strings.
 */
public final class f_2 {
    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
