/*
 * The constructor ignores kind.
 */
package platforminfo;

/** Stand-in for Firebase's GlobalLibraryVersionRegistrar: the one shared registrar of this process. */
public final class VersionRegistrar {
    public static volatile VersionRegistrar instance;

    public VersionRegistrar(int kind) {
    }
}
