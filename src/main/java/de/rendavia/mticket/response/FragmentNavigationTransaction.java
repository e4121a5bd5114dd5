/*
 * Builds and commits one fragment transaction that shows targetScreen in a primary or secondary
 * container. It also stores, through Moshi, a BackStackKey holding a back-stack id, the screen to
 * return to and the target's name. The constructor begins the transaction. The chained Action3
 * setters only record choices in fields. execute() then reads the FragmentManager's current
 * fragments, performs the remove and replace, stores the key, and commits. The transaction is
 * begun once and committed in execute(), so each instance serves one navigation.
 */
package de.rendavia.mticket.response;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.moshi.Moshi;
import com.vallato.navigator.BackStackKey;

import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FragmentNavigationTransaction implements Action3 {
    /**
     * True by default. Cleared by disallowAddToBackStack(), or by build() when both containers are
     * empty. It decides whether a key is stored and whether the commit runs asynchronously with a
     * listener or synchronously.
     */
    private boolean addToBackStack;
    /**
     * The last of add(), replace(), addToBackStack() and clearBackStack() to run sets this, except
     * that addToBackStack() does nothing after add(). It is null when unset or when add() or
     * replace() found no match. When it is null, an occupied secondary container receives the
     * screen in execute().
     */
    private Integer backStackId;
    private final Moshi moshi;
    private final FragmentManager fragmentManager;

    /**
     * Runs after the commit: from a one-shot back-stack listener when an entry is added, otherwise
     * right after the synchronous commit.
     */
    private final Function0<Unit> onPostCommit;

    /**
     * Runs once the transaction is fully set up, just before it is committed.
     */
    private final Function0<Unit> onPreCommit;

    private final int primaryContainerId;
    private final int secondaryContainerId;
    private final Fragment targetScreen;
    private final String tag;

    private final FragmentTransaction transaction;

    /**
     * Set only by commitNow(). It sends the screen to the secondary container in execute(),
     * whatever the other fields hold.
     */
    private boolean forceSecondaryContainer;

    /** Set by add(): the screen that going back returns to was chosen, and addToBackStack() keeps it. */
    private boolean destinationChosen;

    /** Set by replaceAll(): execute() pops the stack's screens above its root before the push. */
    private boolean popToRoot;

    public FragmentNavigationTransaction(@IdRes int primaryContainerId, @IdRes int secondaryContainerId, Moshi moshi, FragmentManager manager, Fragment targetScreen, String tag, Function0<Unit> onPreCommit, Function0<Unit> onPostCommit) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(targetScreen, "targetScreen");
        Intrinsics.checkNotNullParameter(onPreCommit, "onPreCommit");
        Intrinsics.checkNotNullParameter(onPostCommit, "onPostCommit");
        this.primaryContainerId = primaryContainerId;
        this.secondaryContainerId = secondaryContainerId;
        this.moshi = moshi;
        this.fragmentManager = manager;
        this.targetScreen = targetScreen;
        this.tag = tag;
        this.onPreCommit = onPreCommit;
        this.onPostCommit = onPostCommit;
        // Every setter and execute() act on this single transaction. A FragmentTransaction can be
        // committed only once, so execute() must not run twice.
        FragmentTransaction fragmentTransactionBeginTransaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransactionBeginTransaction, "manager.beginTransaction()");
        this.transaction = fragmentTransactionBeginTransaction;
        this.addToBackStack = true;
    }

    public static final FragmentManager access$getFragmentManager$p(FragmentNavigationTransaction $this) {
        return $this.fragmentManager;
    }

    public static final Function0 access$getOnPostCommit$p(FragmentNavigationTransaction $this) {
        return $this.onPostCommit;
    }

    @Override
    public Action3 setCustomAnimations(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        return this;
    }

    @Override
    public Action3 add(KClass<?> kClass) {
        Object next;
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        String strSimpleNameOf = FragmentUtilsKt.simpleNameOf(kClass);
        List<FragmentManager.BackStackEntry> backStackEntries = FragmentStackUtils.getBackStackEntries(this.fragmentManager);
        // Walks the stack newest to oldest and stops at the first entry whose key names kClass as
        // its previous screen. Entries without a key compare as null. Example: keys (Home→List)
        // then (List→Detail); add(List::class) picks the second entry.
        ListIterator<FragmentManager.BackStackEntry> listIterator = backStackEntries.listIterator(backStackEntries.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                next = null;
                break;
            }
            next = listIterator.previous();
            FragmentManager.BackStackEntry it2 = (FragmentManager.BackStackEntry) next;
            Intrinsics.checkNotNullExpressionValue(it2, "it");
            BackStackKey keyComputeKey = BackStackKeys.getKey(it2, this.moshi);
            if (Intrinsics.areEqual(keyComputeKey == null ? null : keyComputeKey.getPreviousScreenName(), strSimpleNameOf)) {
                break;
            }
        }
        FragmentManager.BackStackEntry backStackEntry = (FragmentManager.BackStackEntry) next;
        this.backStackId = backStackEntry != null ? Integer.valueOf(backStackEntry.getId()) : null;
        // Set even when nothing matched, so a later addToBackStack() keeps the null id.
        this.destinationChosen = true;
        return this;
    }

    @Override
    public Action3 addToBackStack() {
        if (this.destinationChosen) {
            return this;
        }
        FragmentManager.BackStackEntry topEntry = FragmentStackUtils.getTopEntry(this.fragmentManager);
        // Points the key at the current top entry, or at -1 when the stack is empty.
        this.backStackId = topEntry == null ? -1 : topEntry.getId();
        return this;
    }

    @Override
    public Action3 clearBackStack() {
        // -1 makes going back from the new entry leave the navigator (see addToBackStack).
        this.backStackId = -1;
        return this;
    }

    @Override
    public Action3 replaceAll() {
        this.popToRoot = true;
        // Also sets backStackId to -1 through clearBackStack().
        return clearBackStack();
    }

    @Override
    public Action3 disallowAddToBackStack() {
        this.addToBackStack = false;
        return this;
    }

    @Override
    public Action3 replace(KClass<?> kClass) {
        Integer iId = null;
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        String strSimpleNameOf = FragmentUtilsKt.simpleNameOf(kClass);
        List<FragmentManager.BackStackEntry> backStackEntries = FragmentStackUtils.getBackStackEntries(this.fragmentManager);
        // Unlike add(), this matches on each key's target screen name. An empty stack gives -1,
        // while a non-empty stack with no match gives null.
        if (!backStackEntries.isEmpty()) {
            ListIterator<FragmentManager.BackStackEntry> listIterator = backStackEntries.listIterator(backStackEntries.size());
            Object previous;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    previous = null;
                    break;
                }
                previous = listIterator.previous();
                FragmentManager.BackStackEntry it2 = (FragmentManager.BackStackEntry) previous;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                BackStackKey keyComputeKey = BackStackKeys.getKey(it2, this.moshi);
                if (Intrinsics.areEqual(keyComputeKey == null ? null : keyComputeKey.getTargetScreenName(), strSimpleNameOf)) {
                    break;
                }
            }
            FragmentManager.BackStackEntry backStackEntry2 = (FragmentManager.BackStackEntry) previous;
            if (backStackEntry2 != null) {
                iId = backStackEntry2.getId();
            }
        } else {
            iId = -1;
        }
        this.backStackId = iId;
        return this;
    }

    @Override
    public void execute() {
        // Flushes pending transactions so the entry count and container lookups below reflect the
        // current state.
        this.fragmentManager.executePendingTransactions();
        // The count check matters because getBackStackEntryAt(0) fails on an empty stack.
        if (this.popToRoot && this.fragmentManager.getBackStackEntryCount() > 0) {
            FragmentUtilsKt.popTopFragment(this.fragmentManager, this.fragmentManager.getBackStackEntryAt(0).getId());
        }
        Fragment fragmentFindFragmentById = FragmentStackUtils.findFragmentById(this.fragmentManager, this.secondaryContainerId);
        Fragment fragmentFindFragmentById2 = FragmentStackUtils.findFragmentById(this.fragmentManager, this.primaryContainerId);
        // The secondary container is used when forced, or when it is occupied and the entry goes
        // on the back stack with no backStackId set. The fragment in the other container is
        // removed, so only one container stays filled. findFragmentById also returns a fragment that
        // an earlier back-stack entry removed; removing it again would add it back when popped.
        if (this.forceSecondaryContainer || (fragmentFindFragmentById != null && this.addToBackStack && this.backStackId == null)) {
            if (fragmentFindFragmentById2 != null && fragmentFindFragmentById2.isAdded()) {
                this.transaction.remove(fragmentFindFragmentById2);
            }
            this.transaction.replace(this.secondaryContainerId, this.targetScreen, this.tag);
        } else {
            if (fragmentFindFragmentById != null && fragmentFindFragmentById.isAdded()) {
                this.transaction.remove(fragmentFindFragmentById);
            }
            this.transaction.replace(this.primaryContainerId, this.targetScreen, this.tag);
        }
        // Both this object's flag and the FragmentTransaction's own permission must allow a
        // back-stack entry before a key is stored.
        if (this.addToBackStack && this.transaction.isAddToBackStackAllowed()) {
            // The screen being left is taken from the secondary container if it holds a fragment,
            // else from the primary one. With neither, the call throws before anything is
            // committed.
            if (fragmentFindFragmentById != null) {
                fragmentFindFragmentById2 = fragmentFindFragmentById;
            } else if (fragmentFindFragmentById2 == null) {
                throw new IllegalStateException("Must be navigating from a screen to be able to navigate back to it.");
            }
            KClass<?> kotlinClass = Reflection.getOrCreateKotlinClass(fragmentFindFragmentById2.getClass());
            String strSimpleNameOf = FragmentUtilsKt.simpleNameOf(kotlinClass);
            KClass<?> kotlinClass2 = Reflection.getOrCreateKotlinClass(this.targetScreen.getClass());
            String strSimpleNameOf2 = FragmentUtilsKt.simpleNameOf(kotlinClass2);
            Number backStackId = this.backStackId;
            // If the referenced entry has a key with a previous screen name, the new key inherits
            // it, so going back lands where that entry would. Example: entry 5 holds (Home→List);
            // a key with id 5 records Home rather than List. If no entry or name is found, the
            // departing screen's name stays.
            if (backStackId != null) {
                int iIntValue = backStackId.intValue();
                FragmentManager.BackStackEntry backStackEntry = BackStackKeys.findEntryById(this.fragmentManager, iIntValue, this.moshi);
                String previousScreenName = null;
                if (backStackEntry != null) {
                    BackStackKey key = BackStackKeys.getKey(backStackEntry, this.moshi);
                    if (key != null) {
                        previousScreenName = key.getPreviousScreenName();
                    }
                }
                if (previousScreenName != null) {
                    strSimpleNameOf = previousScreenName;
                }
            }
            BackStackKey backStackKey = new BackStackKey(this.backStackId, strSimpleNameOf, strSimpleNameOf2);
            BackStackStore.store(this.transaction, backStackKey, this.moshi);
        }
        // Lets the FragmentManager optimise the remove and replace together with other pending
        // operations.
        this.transaction.setReorderingAllowed(true);
        this.onPreCommit.invoke();
        // Adding a back-stack entry makes the commit asynchronous, so onPostCommit waits for the
        // next back-stack change. The listener removes itself after firing once.
        if (this.addToBackStack) {
            this.fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    FragmentNavigationTransaction.this.onPostCommit.invoke();
                    FragmentNavigationTransaction.this.fragmentManager.removeOnBackStackChangedListener(this);
                }
            });
            // Allowing state loss avoids an exception when committing after the activity saved its
            // state. The change may then be lost on restore.
            this.transaction.commitAllowingStateLoss();
            return;
        }
        // Without a back-stack entry the commit runs synchronously, so onPostCommit can follow
        // immediately.
        this.transaction.commitNowAllowingStateLoss();
        this.onPostCommit.invoke();
    }

    /**
     * A navigator's first screen (a stack's root) has no screen to go back to, so it is shown
     * without a back-stack entry; every later screen keeps the default.
     */
    @Override
    public Action3 build() {
        // Flushes pending transactions first so a screen committed just before is seen in its
        // container.
        this.fragmentManager.executePendingTransactions();
        if (FragmentStackUtils.findFragmentById(this.fragmentManager, this.secondaryContainerId) == null
                && FragmentStackUtils.findFragmentById(this.fragmentManager, this.primaryContainerId) == null) {
            this.addToBackStack = false;
        }
        return this;
    }

    @Override
    public Action3 commitNow() {
        // Only forces the secondary container in execute(). The commit style still follows
        // addToBackStack.
        this.forceSecondaryContainer = true;
        return this;
    }
}
