package platforminfo;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase's GlobalLibraryVersionRegistrar: the versions registered in this process. */
public final class VersionRegistrar {
    public static volatile VersionRegistrar instance;
    public final Set<LibraryVersion> versions = new HashSet<>();

    public VersionRegistrar(int kind) {
    }
}
