package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a FragmentManager's back stack as a list, oldest entry first, and adds headless fragments.
 */
public final class FragmentStackUtils {
    private FragmentStackUtils() {
    }

    public static List<FragmentManager.BackStackEntry> getEntries(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        int count = fragmentManager.getBackStackEntryCount();
        List<FragmentManager.BackStackEntry> entries = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            entries.add(fragmentManager.getBackStackEntryAt(index));
        }
        return entries;
    }

    public static List<FragmentManager.BackStackEntry> getBackStackEntries(FragmentManager fragmentManager) {
        return getEntries(fragmentManager);
    }

    /** The newest entry, or null with an empty back stack. */
    public static FragmentManager.BackStackEntry getTopEntry(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        int count = fragmentManager.getBackStackEntryCount();
        return count == 0 ? null : fragmentManager.getBackStackEntryAt(count - 1);
    }

    public static Fragment findFragmentById(FragmentManager fragmentManager, int containerId) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        return fragmentManager.findFragmentById(containerId);
    }

    /**
     * Adds a fragment without a view under [tag]; with [now] the transaction is committed at once.
     * A fragment already present under the tag is not added twice.
     */
    public static void addFragment(FragmentManager fragmentManager, String tag, Fragment fragment, boolean now) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (fragmentManager.findFragmentByTag(tag) != null || fragmentManager.isStateSaved()) {
            return;
        }
        if (now) {
            fragmentManager.beginTransaction().add(fragment, tag).commitNow();
        } else {
            fragmentManager.beginTransaction().add(fragment, tag).commit();
        }
    }
}
