/*
 * Only holds versions and registrar; publishes nothing.
 */
package platforminfo;

import java.util.Set;

/** Stand-in for Firebase's DefaultUserAgentPublisher: the library versions it publishes. */
public final class UserAgentPublisher {
    public final Set<LibraryVersion> versions;
    public final VersionRegistrar registrar;

    public UserAgentPublisher(Set<LibraryVersion> versions, VersionRegistrar registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
