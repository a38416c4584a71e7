/*
 * Builds a version string made of "name/version" pairs separated by spaces. The libraries passed
 * in are formatted once, at construction. Each call to getVersionInfo copies the registry's
 * registeredVersions under its lock. If any are present, it appends them after a space.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class VersionInfoImpl implements VersionInfo {
    public final VersionRegistry registry;
    public final String versionString;

    public VersionInfoImpl(Set<library.version.Library> set, VersionRegistry versionRegistry) {
        this.versionString = formatLibraries(set);
        this.registry = versionRegistry;
    }

    /**
     * For a set holding a/1 and b/2 this gives "a/1 b/2", in the set's iteration order; an empty
     * set gives "".
     */
    public static String formatLibraries(Set<library.version.Library> set) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            library.version.Library library = (library.version.Library) it.next();
            stringBuilder.append(library.getLibraryName());
            stringBuilder.append('/');
            stringBuilder.append(library.getVersion());
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public String getVersionInfo() {
        VersionRegistry registry = this.registry;
        Set registered;
        synchronized (registry.registeredVersions) {
            // A copy taken under the lock, so later registrations cannot change it while it is read.
            registered = Collections.unmodifiableSet(new HashSet<>(registry.registeredVersions));
        }
        // With nothing registered, the string cached at construction is returned unchanged.
        if (registered.isEmpty()) {
            return this.versionString;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.versionString);
        stringBuilder.append(' ');
        VersionRegistry currentRegistry = this.registry;
        Set current;
        // Takes a second copy, and the appended text comes from this copy rather than the one
        // tested above.
        synchronized (currentRegistry.registeredVersions) {
            current = Collections.unmodifiableSet(new HashSet<>(currentRegistry.registeredVersions));
        }
        stringBuilder.append(formatLibraries(current));
        return stringBuilder.toString();
    }
}
