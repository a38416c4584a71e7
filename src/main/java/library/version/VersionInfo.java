package library.version;

/**
 * Gives the version string of the registered libraries.
 */
public interface VersionInfo {
    String getVersionInfo();
}
