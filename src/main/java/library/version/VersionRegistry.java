package library.version;

import java.util.HashSet;
import java.util.Set;

/**
 * The one shared set of library versions registered at run time.
 */
public class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final Set<Library> registeredVersions = new HashSet<>();
}
