/*
 * Manages one StackFragment per stack key in a container, tagged with the key as a decimal string.
 * getStackFragment returns the fragment with that tag, or adds a new one and commits at once.
 * selectTab runs one transaction that attaches the chosen stack's fragment, makes it the primary
 * navigation fragment and detaches the others, matching them by getStackKey rather than by tag.
 * Both commit with commitNow, so the FragmentManager is up to date when they return.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallato.navigator.multistack.StackFragment;

import java.util.List;

public final class FragmentStackUtilsKt {
    public static final void selectTab(FragmentManager fragmentManager, List list, int stackKey) {
        updateFragmentVisibility(fragmentManager, list, stackKey);
    }

    // Attaches the fragment of the selected stack and detaches all others.
    private static final void updateFragmentVisibility(FragmentManager fragmentManager, List<StackFragment> list, int stackKey) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        for (StackFragment stackFragment : list) {
            if (stackFragment.getStackKey() == stackKey) {
                // Fragments are attached only if detached and detached only if attached, so
                // fragments already in the right state add no operations.
                if (stackFragment.isDetached()) {
                    beginTransaction.attach(stackFragment);
                }
                // The FragmentManager sends back handling for child fragments to its primary
                // navigation fragment, so the selected stack gets it.
                beginTransaction.setPrimaryNavigationFragment(stackFragment);
            } else if (!stackFragment.isDetached()) {
                beginTransaction.detach(stackFragment);
            }
        }
        // Allowing reordering lets the attach and detach operations in this transaction be
        // optimized together.
        beginTransaction.setReorderingAllowed(true);
        // commitNow runs the transaction synchronously and cannot be combined with a back-stack
        // entry, and none is added here.
        beginTransaction.commitNow();
    }

    public static final StackFragment getStackFragment(FragmentManager fragmentManager, int containerId, int stackKey) {
        return findOrCreateStackFragment(fragmentManager, containerId, stackKey);
    }

    private static final StackFragment findOrCreateStackFragment(FragmentManager fragmentManager, int containerId, int stackKey) {
        StackFragment stackFragment;
        // The tag is the key in decimal, so key 2 becomes "2" and a later call with key 2 finds
        // this fragment again.
        String string = String.valueOf(stackKey);
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(string);
        // A fragment with this tag but of another type counts as absent, and a new StackFragment
        // is added under the same tag.
        if (findFragmentByTag instanceof StackFragment) {
            stackFragment = (StackFragment) findFragmentByTag;
        } else {
            stackFragment = null;
        }
        if (stackFragment != null) {
            return stackFragment;
        }
        final StackFragment create = StackFragment.Companion.newInstance(stackKey);
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        beginTransaction.add(containerId, create, string);
        // The commit is immediate, so the next findFragmentByTag for this key sees the new
        // fragment instead of creating a second one.
        beginTransaction.commitNow();
        return create;
    }
}
