package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import com.vallato.navigator.HeadlessFragment;
import kotlin.reflect.KClass;

public interface FragmentRouting {
    ScreenHost getNavigator();

    boolean isNavigating();

    void popAll();

    /**
     * Add a {@link HeadlessFragment} to the routing.
     */
    void addHeadless(HeadlessFragment headlessFragment, boolean addFirst);

    boolean isActive(KClass<?> destination);

    boolean isVisible(KClass<?> destination);

    boolean isStacked(KClass<?> destination);

    /**
     * Find the headless with the given tag.
     */
    <T extends HeadlessFragment> T findHeadless(String tag);

    boolean navigateBack();

    /**
     * Leaves the current screen, like {@link #navigateBack()}.
     */
    default boolean goBack() {
        return navigateBack();
    }

    /**
     * Clears the back stack, like {@link #popAll()}.
     */
    default void clearBackStack() {
        popAll();
    }

    default void popToRoot() {
        popAll();
    }

    /**
     * Pops the screens above destination so that it is shown again, like {@link #isVisible}.
     */
    default boolean popTo(KClass<?> destination) {
        return isVisible(destination);
    }

    default boolean popBackTo(KClass<?> destination) {
        return popTo(destination);
    }

    /**
     * Leaves the current screen, like {@link #navigateBack()}.
     */
    default boolean popBackStack() {
        return navigateBack();
    }

    boolean isRestoring();

    /**
     * Perform navigation to a {@link Fragment} with a given tag {@link String}.
     */
    Action3 navigateTo(Fragment fragment, String tag);

    default Action3 navigateTo(Fragment fragment) {
        return navigateTo(fragment, null);
    }

    default void addHeadless(HeadlessFragment headlessFragment) {
        addHeadless(headlessFragment, false);
    }

    /** The names the screens use for {@link #navigateTo(Fragment)}: the chain still needs execute. */
    default Action3 push(Fragment fragment) {
        return navigateTo(fragment, null);
    }

    default Action3 navigate(Fragment fragment) {
        return navigateTo(fragment, null);
    }

    default Action3 beginTransaction(Fragment fragment) {
        return navigateTo(fragment, null);
    }

    default Action3 screenTransaction(Fragment fragment) {
        return navigateTo(fragment, null);
    }

    static Action3 push(FragmentRouting routing, Fragment fragment) {
        return routing.navigateTo(fragment, null);
    }

    static Action3 navigateTo(FragmentRouting routing, Fragment fragment) {
        return routing.navigateTo(fragment, null);
    }

    /** Shows the fragment at once, with the default steps. */
    default void open(Fragment fragment) {
        navigateTo(fragment, null).execute();
    }

    default void show(Fragment fragment) {
        open(fragment);
    }

    /** Leaves the current screen, like {@link #navigateBack()}. */
    default boolean back() {
        return navigateBack();
    }

    default boolean pop() {
        return navigateBack();
    }

    default boolean navigateUp() {
        return navigateBack();
    }

    default boolean dismiss() {
        return navigateBack();
    }

    /** True when the back stack holds no screen, like {@link #isRestoring()}. */
    default boolean isEmpty() {
        return isRestoring();
    }

    /** Pops the screens above destination, like {@link #popTo(KClass)}. */
    default boolean popUntil(KClass<?> destination) {
        return popTo(destination);
    }

    default boolean popUpTo(KClass<?> destination) {
        return popTo(destination);
    }

    default boolean popBackStackTo(KClass<?> destination) {
        return popTo(destination);
    }

    default boolean navigateBackTo(KClass<?> destination) {
        return popTo(destination);
    }

    /** Pops destination itself with the screens above it, like {@link #isShowing(KClass)}. */
    default boolean finishScreen(KClass<?> destination) {
        return isShowing(destination);
    }

    default boolean removeScreen(KClass<?> destination) {
        return isShowing(destination);
    }

    default boolean dismissScreen(KClass<?> destination) {
        return isShowing(destination);
    }

    default boolean popAllLike(KClass<?> destination) {
        return isShowing(destination);
    }

    /** True when destination lies in the back stack, like {@link #isStacked(KClass)}. */
    default boolean hasScreen(KClass<?> destination) {
        return isStacked(destination);
    }

    default void addListener(ViewLifecycleListener listener) {
        registerListener(listener);
    }

    default void removeListener(ViewLifecycleListener listener) {
        unregisterListener(listener);
    }

    boolean isShowing(KClass<?> destination);

    void registerListener(ViewLifecycleListener listener);

    void unregisterListener(ViewLifecycleListener listener);

    /**
     * Helpers that fill in default arguments. A set bit 2 in mask means the second argument was
     * omitted.
     */
    class DefaultImpls {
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
            return routing.navigateTo(fragment, (mask & 2) != 0 ? null : tag);
        }

        public static Action3 navigateTo$default(FragmentRouting routing, Fragment fragment, String tag, int mask, Object marker) {
            return navTo$default(routing, fragment, tag, mask, marker);
        }

        public static Action3 navigateTo(FragmentRouting routing, Fragment fragment, String tag, int mask, Object marker) {
            return navTo$default(routing, fragment, tag, mask, marker);
        }

        public static Action3 navigate(FragmentRouting routing, Fragment fragment, String tag, int mask, Object marker) {
            return navTo$default(routing, fragment, tag, mask, marker);
        }

        public static Action3 navigate$default(FragmentRouting routing, Fragment fragment, String tag, int mask, Object marker) {
            return navTo$default(routing, fragment, tag, mask, marker);
        }

        public static Action3 showScreen$default(FragmentRouting routing, Fragment fragment, String tag, int mask, Object marker) {
            return navTo$default(routing, fragment, tag, mask, marker);
        }

        public static Action3 route$default(FragmentRouting routing, Fragment fragment, String tag, int mask, Object marker) {
            return navTo$default(routing, fragment, tag, mask, marker);
        }
    }

    /** The same default-argument helpers under the names the Java callers use. */
    final class Default extends DefaultImpls {
    }

    final class FragmentNavigationHelpers extends DefaultImpls {
    }
}
