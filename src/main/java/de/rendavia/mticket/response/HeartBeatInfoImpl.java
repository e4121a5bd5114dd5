/*
 * Produces a space-separated name/version string from two LibraryInfo sources. One part is taken
 * once from the component container's set when the object is built. The other part is read from
 * the shared LibraryInfoSource on every getValue call. getComponent registers the factory that
 * wires both sources together.
 */
package de.rendavia.mticket.response;

import java.util.Iterator;
import java.util.Set;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class HeartBeatInfoImpl implements Labeled2 {
    private final LibraryInfoSource libraryInfoSource;
    private final String userAgent;

    public static Dependency<Labeled2> getComponent() {
        // Declares a set dependency on LibraryInfo, so the container gathers every registered
        // LibraryInfo into the set that createHeartBeatInfo receives.
        return Dependency.builder(Labeled2.class).add(Dependencies.setOf(LibraryInfo.class)).factory(container -> createHeartBeatInfo(container)).build();
    }

    private static Labeled2 createHeartBeatInfo(ComponentContainer container) {
        return new HeartBeatInfoImpl(container.setOf(LibraryInfo.class), LibraryInfoSource.getInstance());
    }

    HeartBeatInfoImpl(Set<LibraryInfo> libraryInfos, LibraryInfoSource libraryInfoSource2) {
        // Computed once, so later changes to the container's set never reach userAgent.
        this.userAgent = buildLibraryString(libraryInfos);
        this.libraryInfoSource = libraryInfoSource2;
    }

    @Override
    public String getValue() {
        // The source is read on each call, so entries added later do appear. With an empty source
        // the result is just userAgent.
        return this.libraryInfoSource.getLibraryInfos().isEmpty() ? this.userAgent : this.userAgent + ' ' + buildLibraryString(this.libraryInfoSource.getLibraryInfos());
    }

    /**
     * Each entry becomes name/version, joined by single spaces in the set's iteration order, with
     * no trailing space. For example, entries a/1 and b/2 give "a/1 b/2", and an empty set gives
     * an empty string.
     */
    private static String buildLibraryString(Set<LibraryInfo> libraryInfos) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryInfo> iterator = libraryInfos.iterator();
        while (iterator.hasNext()) {
            LibraryInfo next = iterator.next();
            sb.append(next.getLibraryName()).append('/').append(next.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
