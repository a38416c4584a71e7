/*
 * A factory that the component container calls to build a VersionInfoImpl. It gathers every
 * registered Library and pairs them with a single process-wide VersionRegistry, which it creates
 * on first use.
 */
package library.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class LibraryVersionComponent implements ComponentFactory {
    public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Collects every Library component in the container; they are formatted once, in the
        // VersionInfoImpl constructor.
        Set set = componentContainer.setOf(Library.class);
        // lazily create the shared registry
        VersionRegistry registry = VersionRegistry.instance;
        // Checks again after taking the class lock, so two threads arriving at once create only
        // one registry.
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry();
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionInfoImpl(set, registry);
    }
}
