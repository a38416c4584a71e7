/*
 * A concrete Library holding a name and a version, neither of which may be null. Equality and
 * hashing both use these two fields. equals accepts any Library, so it compares values across
 * implementations rather than classes.
 */
package library.version;

import javax.annotation.Nonnull;

public final class LibraryVersion extends Library {
    public final String libraryName;
    public final String version;

    /**
     * Checks the name first, so if both are null the exception says "Null libraryName".
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the getters, so any Library with the same name and version counts as
        // equal.
        if (obj instanceof Library) {
            Library library = (Library) obj;
            if (!this.libraryName.equals(library.getLibraryName()) || !this.version.equals(library.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes with the constant 1000003, so equal objects get equal hashes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // The capacity only presizes the builder; the output looks like
        // LibraryVersion{libraryName=a, version=1}.
        StringBuilder stringBuilder = new StringBuilder((54 + String.valueOf(this.libraryName).length()) + String.valueOf(this.version).length());
        stringBuilder.append("LibraryVersion{libraryName=");
        stringBuilder.append(this.libraryName);
        stringBuilder.append(", version=");
        stringBuilder.append(this.version);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
