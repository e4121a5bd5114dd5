/*
 * Manages several fragment stacks, one per tab, inside one container and forwards most navigation
 * calls to the navigator of whichever stack is attached. Each stack is found in the
 * FragmentManager by a tag equal to its integer id, and the ids are the keys of the root-factory
 * map. Tab switches go through setViewChecked, which records the tab being left in a history list
 * kept in saved state. It notifies view-lifecycle listeners around the switch and then runs the
 * registered result listeners. navigateBack asks the active stack first and returns to the most
 * recent tab in the history only when that stack declines.
 */
package de.rendavia.mticket.response;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistryOwner;

import com.vallato.navigator.HeadlessFragment;
import com.vallato.navigator.multistack.StackFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;

public final class MultiStackNavigator implements HeadlessNavigator,
        ScreenActions {
    /**
     * Property handle for "backStack", used as the key when reading and writing the saved-state
     * delegate.
     */
    final static KProperty[] backStackProperties = {Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(MultiStackNavigator.class, "backStack",
                    "getBackStack()Ljava/util/List;", 0))};
    public static final Companion Companion = new Companion();
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final int navigatorId;
    /**
     * Keys are the stack ids, and each id's string form is that stack's fragment tag.
     */
    private final Map<Integer, Function0<Fragment>> stackRootFactories;
    /**
     * Holds the tab history as stack ids, most recent first, stored through the saved-state
     * registry.
     */
    private final ReadWriteProperty backStackStore;
    /**
     * Run after every tab switch in setViewChecked; hideDetails adds entries and showDetails
     * removes them.
     */
    private final List<ActivityResultListener> navigatorListeners = new ArrayList();
    /**
     * Told onHidden before and onShown after each tab switch, and also on stack fragment lifecycle
     * events.
     */
    private final List<ViewLifecycleListener> stackListeners = new ArrayList();

    public MultiStackNavigator(int navigatorId,
                               FragmentManager fragmentManager,
                               @IdRes int containerId,
                               Map<Integer, ? extends Function0<? extends Fragment>> stackRootFactories,
                               SavedStateRegistryOwner savedStateRegistryOwner) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        Intrinsics.checkNotNullParameter(stackRootFactories, "stackRootFactories");
        Intrinsics.checkNotNullParameter(savedStateRegistryOwner, "savedStateRegistryOwner");
        this.navigatorId = navigatorId;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.stackRootFactories = (Map) stackRootFactories;

        List emptyBackStack = CollectionUtils.emptyList();
        // An empty history is the default when the registry has nothing saved.
        this.backStackStore = SavedStateDelegatesKt.savedStateWithDefault$default(savedStateRegistryOwner,
                null, emptyBackStack, 1, null);
        // Throws on any change to the FragmentManager back stack, so each stack must keep its own
        // history instead of using that back stack.
        fragmentManager.addOnBackStackChangedListener(() -> rejectBackStackAdd());
        // Forwards stack fragment show and hide events to stackListeners; false limits the
        // callbacks to fragments of this manager and leaves out child managers.
        fragmentManager.registerFragmentLifecycleCallbacks(new StackFragmentCallbacks(new
                ViewLifecycleListener() {
                    @Override
                    public void onShown() {
                        MultiStackNavigator.notifyOnAdded(MultiStackNavigator.this);
                    }

                    @Override
                    public void onHidden() {
                        MultiStackNavigator.notifyOnRemoved(MultiStackNavigator.this);
                    }

                }), false);
    }

    private final HeadlessNavigator getActiveNavigator() {
        return this.getActiveStack().getNavigator();
    }

    /**
     * Returns the first stack, in map key order, that is not detached, and throws
     * NoSuchElementException when no stack fragment exists or all are detached.
     */
    private final StackFragment getActiveStack() {
        Iterator it = this.getStacks().iterator();
        while (true) {
            if (!it.hasNext()) throw new NoSuchElementException("Collection contains no element " +
                    "matching the predicate.");
            Object element = it.next();
            StackFragment stack = (StackFragment) element;
            if (!stack.isDetached()) {
                return stack;
            }
        }
    }

    private final List<Integer> getBackStackIds() {
        return (List) this.backStackStore.getValue(this, backStackProperties[0]);
    }

    /**
     * Ids whose tag finds no fragment are skipped, and fragments of other types are dropped, so
     * the result may be shorter than the map or empty.
     */
    private final List<StackFragment> getStacks() {
        Iterable stackIds = this.stackRootFactories.keySet();
        Collection fragments = new ArrayList();
        Iterator iterator = stackIds.iterator();

        while (iterator.hasNext()) {
            int stackId = ((Number) iterator.next()).intValue();
            Fragment fragment = this.fragmentManager.findFragmentByTag(String.valueOf(stackId));
            if (fragment != null) {
                fragments.add(fragment);
            }
        }

        return CollectionUtils.filterIsInstance(fragments, StackFragment.class);
    }

    private final void setBackStackIds(List<Integer> ids) {
        this.backStackStore.setValue(this, backStackProperties[0], ids);
    }

    private static final void rejectBackStackAdd() {
        throw new IllegalStateException("Fragments may not be added to the back stack " +
                "of a FragmentManager managed by a MultiStackNavigator");
    }

    public static final void notifyOnAdded(MultiStackNavigator navigator) {
        navigator.notifyListenersAdded();
    }

    public static final void notifyOnRemoved(MultiStackNavigator navigator) {
        navigator.notifyListenersRemoved();
    }

    private final void notifyListenersAdded() {
        Iterator iterator = CollectionUtils.toList(this.stackListeners).iterator();

        while (iterator.hasNext()) {
            ((ViewLifecycleListener) iterator.next()).onShown();
        }

    }

    private final void notifyListenersRemoved() {
        Iterator iterator = CollectionUtils.toList(this.stackListeners).iterator();

        while (iterator.hasNext()) {
            ((ViewLifecycleListener) iterator.next()).onHidden();
        }

    }

    /**
     * Passes the close request to the current screen's fragment only if it implements
     * ActionCallback; with no screen, or with another fragment type, nothing happens.
     */
    @Override
    public void close() {
        ScreenHost screen = getNavigator();
        Fragment fragment = screen == null ? null : screen.getFragment();

        ActionCallback callback;
        if (!(fragment instanceof ActionCallback)) {
            callback = null;
        } else {
            callback = (ActionCallback) fragment;
        }

        if (callback != null) {
            callback.onAction();
        }

    }

    @Override
    public Action3 navigateTo(Fragment fragment, String tag) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Acts on the active stack only, and the other stacks stay untouched.
        return getActiveNavigator().navigateTo(fragment, tag);
    }

    @Override
    public void unregisterListener(ViewLifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.stackListeners.remove(listener);
    }

    @Override
    public void registerListener(ViewLifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // ArrayList keeps duplicates, so a listener registered twice is notified twice.
        this.stackListeners.add(listener);
    }

    @Override
    public boolean isNavigating() {
        return getActiveNavigator().isNavigating();
    }

    @Override
    public void popAll() {
        getActiveNavigator().popAll();
    }

    @Override
    public void popToRoot() {
        getActiveNavigator().popToRoot();
    }

    @Override
    public void setViewChecked(@IdRes int viewId, boolean checked) {
        // Record the switch in the back stack unless navigating back

        if (checked) {

            // Puts the current tab id at the head, removing an earlier entry of it. For example,
            // [2] with a switch from 1 to 3 gives [1,2].
            int currentId = this.getViewId();
            this.setBackStackIds(CollectionUtils.plus(CollectionUtils.listOf(new Integer[]{currentId}),
                    CollectionUtils.minus(getBackStackIds(), currentId)));
        }

        // Hidden listeners run first, then the tab is selected, then shown listeners and result
        // listeners run, so listeners see the old tab hidden before the new one appears.
        this.notifyListenersRemoved();
        FragmentStackUtilsKt.selectTab(this.fragmentManager, this.getStacks(), viewId);
        this.notifyListenersAdded();
        // The list is walked directly, so adding or removing a listener from inside run would make
        // the ArrayList iterator throw ConcurrentModificationException.
        Iterator<ActivityResultListener> iterator = this.navigatorListeners.iterator();

        while (iterator.hasNext()) {
            ActivityResultListener listener = iterator.next();
            listener.run();
        }

    }

    @Override
    public void addHeadless(HeadlessFragment fragment, boolean addToLifecycle) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        getActiveNavigator().addHeadless(fragment, addToLifecycle);
    }

    @Override
    public boolean isShowing(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        return getActiveNavigator().isShowing(kClass);
    }

    @Override
    public void reload() {
        // Unlike setViewChecked, this records no history and notifies no listener; it looks up
        // each configured stack through getStackFragment with navigatorId and passes the full list
        // and containerId to selectTab.
        FragmentManager manager = this.fragmentManager;
        Iterable stackIds = this.stackRootFactories.keySet();
        ArrayList stacks = new ArrayList(CollectionUtils.collectionSizeOrDefault(stackIds, 10));
        Iterator iterator = stackIds.iterator();

        while (iterator.hasNext()) {
            int stackId = ((Number) iterator.next()).intValue();
            stacks.add(FragmentStackUtilsKt.getStackFragment(this.fragmentManager,
                    this.navigatorId, stackId));
        }

        FragmentStackUtilsKt.selectTab(manager, stacks, this.containerId);
    }

    @Override
    public boolean isActive(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        return getActiveNavigator().isActive(kClass);
    }

    /**
     * Example: with history [1,2] and an active stack that cannot go back, tab 1 is selected with
     * checked false, so nothing is recorded. The head is read before the history drops to [2], and
     * the method returns true. An empty history returns false.
     */
    @Override
    public boolean navigateBack() {
        boolean handled = getActiveNavigator().navigateBack();
        if (!handled) {
            if (!this.getBackStackIds().isEmpty()) {
                this.setViewChecked(((Number) CollectionUtils.first(this.getBackStackIds())).intValue(),
                        false);
                this.setBackStackIds(CollectionUtils.drop(this.getBackStackIds(), 1));
                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public <T extends HeadlessFragment> T findHeadless(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return getActiveNavigator().findHeadless(tag);
    }

    @Override
    public boolean isVisible(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        return getActiveNavigator().isVisible(kClass);
    }

    /**
     * Removes the listener from those run after tab switches; removing one that isn't there
     * changes nothing.
     */
    @Override
    public void showDetails(ActivityResultListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.navigatorListeners.remove(listener);
    }

    @Override
    public ScreenHost getNavigator() {
        return getActiveNavigator().getNavigator();
    }

    /**
     * Adds the listener to those run after each tab switch; adding it twice makes it run twice.
     */
    @Override
    public void hideDetails(ActivityResultListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.navigatorListeners.add(listener);
    }

    @Override
    public boolean isRestoring() {
        return getActiveNavigator().isRestoring();
    }

    @Override
    public boolean isStacked(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        return getActiveNavigator().isStacked(kClass);
    }

    @Override
    @IdRes
    public int getViewId() {
        // The current tab id is the key of the first attached stack, so this throws whenever
        // getActiveStack does.
        return getActiveStack().getStackKey();
    }

    /**
     * The Kotlin class's companion object: it holds no members of its own.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
