/*
 * Checks that VersionInfoImpl joins name/version pairs with single spaces, listing the fixed
 * libraries in insertion order followed by the registered ones. The registry is read on every
 * call, so a version added after construction still appears, and an empty set formats as an empty
 * string.
 */
package library.version;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class VersionInfoImplTest {

    @Test
    public void formatsFixedAndRegisteredLibraries() {
        Set<Library> fixed = new LinkedHashSet<>();
        fixed.add(new LibraryVersion("fire-core", "19.0"));
        fixed.add(new LibraryVersion("kotlin", "1.5"));
        VersionRegistry registry = new VersionRegistry();
        VersionInfoImpl info = new VersionInfoImpl(fixed, registry);
        assertEquals("fire-core/19.0 kotlin/1.5", info.getVersionInfo());

        registry.registeredVersions.add(new LibraryVersion("app", "2"));
        assertEquals("fire-core/19.0 kotlin/1.5 app/2", info.getVersionInfo());
        assertEquals("", VersionInfoImpl.formatLibraries(new LinkedHashSet<>()));
    }
}
