package platforminfo;

/** Stand-in for Firebase's LibraryVersion: a library's name and version. */
public record LibraryVersion(String name, String version) {
}
