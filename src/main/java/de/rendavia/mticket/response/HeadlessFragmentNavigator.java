/*
 * Navigates between screens on a single FragmentManager, using the BackStackKey that each
 * back-stack entry carries, decoded with Moshi. The key tells it which screen an entry came from
 * and which screen it targets. Forward moves are packed into a FragmentNavigationTransaction that
 * receives both listener notifiers. Every backward move runs through popEntryIfAllowed, which
 * surrounds the pop with onHidden and onShown calls to the registered listeners; this includes the
 * pops that isShowing and isVisible perform. The current screen is looked up in the primary
 * container first and in the fallback container second.
 */
package de.rendavia.mticket.response;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.moshi.Moshi;
import com.vallato.navigator.BackStackKey;
import com.vallato.navigator.HeadlessFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class HeadlessFragmentNavigator implements HeadlessNavigator {
    private final int containerId;
    private final int fallbackContainerId;
    private final FragmentManager fragmentManager;
    /**
     * ArrayList keeps duplicates, so a listener registered twice stays in the list twice, and each
     * unregisterListener call removes a single occurrence.
     */
    private List<ViewLifecycleListener> listeners = new ArrayList();
    private final Moshi moshi;

    public HeadlessFragmentNavigator(@IdRes int fallbackContainerId, @IdRes int containerId, Moshi moshi, FragmentManager manager) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.fallbackContainerId = fallbackContainerId;
        this.containerId = containerId;
        this.moshi = moshi;
        this.fragmentManager = manager;
    }

    /**
     * Calls onShown on every listener; runs after each pop and is handed to
     * FragmentNavigationTransaction through NotifyBack.
     */
    private final void notifyListenersBack() {
        for (ViewLifecycleListener listener : CollectionUtils.toList(this.listeners)) {
            listener.onShown();
        }
    }

    /**
     * Calls onHidden on every listener; runs before each pop and is handed to
     * FragmentNavigationTransaction through NotifyForward.
     */
    private final void notifyListenersForward() {
        for (ViewLifecycleListener listener : CollectionUtils.toList(this.listeners)) {
            listener.onHidden();
        }
    }

    /**
     * With an empty back stack it returns false and notifies nobody. Otherwise it notifies hidden,
     * pops, and then notifies shown whatever the outcome. An entry that is null, or that cannot be
     * found again, falls back to popBackStackImmediate on the top entry.
     */
    private final boolean popEntryIfAllowed(FragmentManager.BackStackEntry entry) {
        boolean z;
        boolean z2 = true;
        // Once the state is saved nothing is popped, but the call still reports true.
        if (this.fragmentManager.isStateSaved()) {
            return true;
        }
        if (this.fragmentManager.getBackStackEntryCount() > 0) {
            notifyListenersForward();
            FragmentManager.BackStackEntry resolvedEntry = resolveEntry(entry);
            Boolean popped = null;
            if (resolvedEntry != null) {
                BackStackKey key = BackStackKeys.keyOf(resolvedEntry, this.moshi);
                Integer targetEntryId = key == null ? null : key.getTargetEntryIdOnNavigateBack();
                // An entry whose key asks to go back to target id -1 makes the result false, yet
                // popTopFragment is still called first. For example, a successful pop with target
                // -1 reports false, while a successful pop with target 5 reports true. A missing
                // key or target id leaves the result to popTopFragment alone.
                boolean z3 = targetEntryId != null && targetEntryId.intValue() == -1;
                if (!FragmentUtilsKt.popTopFragment(this.fragmentManager, resolvedEntry.getId()) || z3) {
                    z2 = false;
                }
                popped = Boolean.valueOf(z2);
            }
            if (popped == null) {
                z = this.fragmentManager.popBackStackImmediate();
            } else {
                z = popped.booleanValue();
            }
            notifyListenersBack();
            return z;
        }
        return false;
    }

    /**
     * Finds the entry again by its id through BackStackKeys.findEntry; a null entry yields null
     * without querying the manager.
     */
    private final FragmentManager.BackStackEntry resolveEntry(FragmentManager.BackStackEntry entry) {
        if (entry == null) {
            return null;
        }
        return BackStackKeys.findEntry(this.fragmentManager, entry.getId(), this.moshi);
    }

    @Override
    public Action3 navigateTo(final Fragment fragment, String name) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The two local classes adapt the private notifiers to Kotlin's Function0, so the
        // transaction can invoke them; each returns Unit.
        final class NotifyForward extends Lambda implements Function0 {
            NotifyForward() {
                super(0);
            }

            @Override
            public Object invoke() {
                notifyListenersForward();
                return Unit.INSTANCE;
            }
        }
        final class NotifyBack extends Lambda implements Function0 {
            NotifyBack() {
                super(0);
            }

            @Override
            public Object invoke() {
                notifyListenersBack();
                return Unit.INSTANCE;
            }
        }
        return new FragmentNavigationTransaction(this.fallbackContainerId, this.containerId, this.moshi, this.fragmentManager, fragment, name, new NotifyForward(), new NotifyBack());
    }

    @Override
    public void popAll() {
        Fragment fragment;
        // Screens pushed onto the back stack are popped back to the stack's root, which shows
        // again; removing only the top one would leave the container empty, and getNavigator
        // would report one of the screens that back-stack entries keep (findFragmentById).
        if (this.fragmentManager.getBackStackEntryCount() > 0) {
            popToRoot();
            return;
        }
        // With no back-stack entries, it removes the fragment that getNavigator reports, from the
        // primary or the fallback container. commitNow makes the removal take effect before popAll
        // returns. If neither container holds a fragment, nothing happens.
        ScreenHost navigator = getNavigator();
        if (!(navigator == null || (fragment = navigator.getFragment()) == null)) {
            FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
            beginTransaction.remove(fragment);
            beginTransaction.commitNow();
        }
    }

    @Override
    public <T extends HeadlessFragment> T findHeadless(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof HeadlessFragment) {
            return (T) fragment;
        }
        return null;
    }

    @Override
    public boolean isActive(KClass<?> destination) {
        Intrinsics.checkNotNullParameter(destination, "kClass");
        String screenName = FragmentUtilsKt.simpleNameOf(destination);
        FragmentManager.BackStackEntry topEntry = resolveEntry(FragmentStackUtils.getTopEntry(this.fragmentManager));
        String str = null;
        if (topEntry != null) {
            BackStackKey key = BackStackKeys.keyOf(topEntry, this.moshi);
            if (key != null) {
                str = key.getPreviousScreenName();
            }
        }
        if (Intrinsics.areEqual(screenName, str)) {
            return true;
        }
        return false;
    }

    /** Pops every screen above the stack's root (shown without a back-stack entry). */
    @Override
    public void popToRoot() {
        List<FragmentManager.BackStackEntry> entries = FragmentStackUtils.getEntries(this.fragmentManager);
        // Targets the entry at index 0. With an empty list it passes null, which popEntryIfAllowed
        // treats as a pop of the top entry if the manager still reports entries.
        popEntryIfAllowed(entries.isEmpty() ? null : entries.get(0));
    }

    @Override
    public boolean navigateBack() {
        return popEntryIfAllowed(FragmentStackUtils.getTopEntry(this.fragmentManager));
    }

    @Override
    public boolean isNavigating() {
        // True only when a last entry exists and popTopFragment, the same helper popEntryIfAllowed
        // uses to pop, returns true for its id.
        FragmentManager.BackStackEntry lastEntry = CollectionUtils.lastOrNull(FragmentStackUtils.getEntries(this.fragmentManager));
        return lastEntry != null && FragmentUtilsKt.popTopFragment(this.fragmentManager, lastEntry.getId());
    }

    @Override
    public boolean isRestoring() {
        // True exactly when the list of back-stack entries is empty.
        return FragmentStackUtils.getEntries(this.fragmentManager).isEmpty();
    }

    @Override
    public boolean isShowing(KClass<?> destination) {
        Intrinsics.checkNotNullParameter(destination, "kClass");
        List<FragmentManager.BackStackEntry> list = FragmentStackUtils.getEntries(this.fragmentManager);
        ListIterator<FragmentManager.BackStackEntry> iterator = list.listIterator(list.size());
        int index = -1;
        // Searches from the top of the back stack for the last entry targeting the destination.
        while (iterator.hasPrevious()) {
            FragmentManager.BackStackEntry entry = iterator.previous();
            BackStackKey key = BackStackKeys.keyOf(entry, this.moshi);
            if (Intrinsics.areEqual(key == null ? null : key.getTargetScreenName(), FragmentUtilsKt.simpleNameOf(destination))) {
                // After previous(), nextIndex() is the index of the element just returned. For
                // example, with three entries and a match at the top, index becomes 2.
                index = iterator.nextIndex();
                break;
            }
        }
        // Pops the matched entry and returns the pop result. With no match, index stays -1 and
        // whatever getOrNull gives for it is passed on; a null there makes popEntryIfAllowed pop
        // the top entry.
        return popEntryIfAllowed(CollectionUtils.getOrNull(list, index));
    }

    @Override
    public boolean isStacked(KClass<?> destination) {
        String str = null;
        Intrinsics.checkNotNullParameter(destination, "kClass");
        String screenName = FragmentUtilsKt.simpleNameOf(destination);
        List<FragmentManager.BackStackEntry> list = FragmentStackUtils.getEntries(this.fragmentManager);
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        // Checks every entry, resolving each one and comparing its key's previous screen name with
        // the destination. It returns true at the first match and false for an empty list or when
        // nothing matches.
        for (FragmentManager.BackStackEntry next : list) {
            FragmentManager.BackStackEntry resolvedEntry = resolveEntry(next);
            str = null;
            if (resolvedEntry != null) {
                BackStackKey key = BackStackKeys.keyOf(resolvedEntry, this.moshi);
                if (key != null) {
                    str = key.getPreviousScreenName();
                }
            }
            if (Intrinsics.areEqual(str, screenName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isVisible(KClass<?> destination) {
        Intrinsics.checkNotNullParameter(destination, "kClass");
        List<FragmentManager.BackStackEntry> list = FragmentStackUtils.getEntries(this.fragmentManager);
        ListIterator<FragmentManager.BackStackEntry> iterator = list.listIterator(list.size());
        int index = -1;
        // Searches from the top of the back stack for the last entry coming from the destination.
        while (iterator.hasPrevious()) {
            FragmentManager.BackStackEntry entry = iterator.previous();
            BackStackKey key = BackStackKeys.keyOf(entry, this.moshi);
            // Same search as isShowing, but on the previous screen name instead of the target
            // screen name, and it likewise ends in a pop.
            if (Intrinsics.areEqual(key == null ? null : key.getPreviousScreenName(), FragmentUtilsKt.simpleNameOf(destination))) {
                index = iterator.nextIndex();
                break;
            }
        }
        return popEntryIfAllowed(CollectionUtils.getOrNull(list, index));
    }

    @Override
    public void registerListener(ViewLifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }

    @Override
    public void unregisterListener(ViewLifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.remove(listener);
    }

    @Override
    public void addHeadless(HeadlessFragment fragment, boolean z) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Adds the fragment under its getFragmentName() value and passes z through unchanged to
        // FragmentStackUtils.addFragment.
        FragmentStackUtils.addFragment(this.fragmentManager, fragment.getFragmentName(), fragment, z);
    }

    @Override
    public ScreenHost getNavigator() {
        ScreenHost navigator;
        // The primary container wins. The fallback container is consulted only when the primary
        // holds no fragment, and its fragment is wrapped in FragmentBridge instead of
        // FragmentScreenHost. The result is null when both are empty.
        Fragment fragment = FragmentStackUtils.findFragmentById(this.fragmentManager, this.containerId);
        if (fragment == null) {
            navigator = null;
        } else {
            navigator = new FragmentScreenHost(fragment);
        }
        if (navigator == null) {
            Fragment fallbackFragment = FragmentStackUtils.findFragmentById(this.fragmentManager, this.fallbackContainerId);
            navigator = fallbackFragment != null ? new FragmentBridge(fallbackFragment) : null;
        }
        return navigator;
    }
}
