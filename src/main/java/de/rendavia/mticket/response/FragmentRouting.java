package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import com.vallato.navigator.HeadlessFragment;

public interface FragmentRouting {
    FragmentNavigator getNavigator();

    boolean isNavigating();

    void popAll();

    /**
     * Add a {@link HeadlessFragment} to the routing.
     */
    void addHeadless(HeadlessFragment headlessFragment, boolean addFirst);

    boolean isActive(Destination<?> destination);

    boolean isVisible(Destination<?> destination);

    boolean isStacked(Destination<?> destination);

    /**
     * Find the headless with the given tag.
     */
    <T extends HeadlessFragment> T findHeadless(String tag);

    boolean isEmpty3();

    boolean isRestoring();

    /**
     * Perform navigation to a {@link Fragment} with a given tag {@link String}.
     */
    Action3 navTo(Fragment fragment, String tag);

    boolean isShowing(Destination<?> destination);

    void registerListener(ViewLifecycleListener listener);

    void unregisterListener(ViewLifecycleListener listener);

    /**
     * Helpers that fill in default arguments. A set bit 2 in mask means the second argument was
     * omitted.
     */
    final class DefaultImpls {
        public static void addHeadless$default(FragmentRouting routing, HeadlessFragment headlessFragment, boolean addFirst, int mask, Object marker) {
            // A non-null marker means a super call with defaults, which this helper rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addHeadless");
            }
            // When the flag is omitted, it defaults to false.
            routing.addHeadless(headlessFragment, (mask & 2) != 0 ? false : addFirst);
        }

        public static Action3 navTo$default(FragmentRouting routing, Fragment fragment, String tag, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navTo");
            }
            // When the tag is omitted, it defaults to null.
            return routing.navTo(fragment, (mask & 2) != 0 ? null : tag);
        }
    }
}
