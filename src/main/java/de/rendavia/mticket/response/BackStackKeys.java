package de.rendavia.mticket.response;

import androidx.fragment.app.FragmentManager;

import com.squareup.moshi.Moshi;
import com.vallato.navigator.BackStackKey;

import java.io.IOException;

/**
 * The {@link BackStackKey} of a back stack entry is stored as JSON in the entry's name
 * ({@link BackStackStore}).
 */
public final class BackStackKeys {
    private BackStackKeys() {
    }

    /** The entry's key, or null when the entry has no name or another kind of name. */
    public static BackStackKey keyOf(FragmentManager.BackStackEntry entry, Moshi moshi) {
        Intrinsics.checkNotNullParameter(entry, "<this>");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        String name = entry.getName();
        if (name == null || !name.startsWith("{")) {
            return null;
        }
        try {
            return moshi.adapter(BackStackKey.class).fromJson(name);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static BackStackKey getKey(FragmentManager.BackStackEntry entry, Moshi moshi) {
        return keyOf(entry, moshi);
    }

    public static FragmentManager.BackStackEntry findEntryById(FragmentManager fragmentManager, int id, Moshi moshi) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        for (FragmentManager.BackStackEntry entry : FragmentStackUtils.getEntries(fragmentManager)) {
            if (entry.getId() == id) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The entry to pop when going back from the entry [id]: the entry its key names as target, or
     * the entry itself.
     */
    public static FragmentManager.BackStackEntry findEntry(FragmentManager fragmentManager, int id, Moshi moshi) {
        FragmentManager.BackStackEntry entry = findEntryById(fragmentManager, id, moshi);
        if (entry == null) {
            return null;
        }
        BackStackKey key = keyOf(entry, moshi);
        Integer targetId = key == null ? null : key.getTargetEntryIdOnNavigateBack();
        if (targetId == null || targetId.intValue() == -1) {
            return entry;
        }
        FragmentManager.BackStackEntry target = findEntryById(fragmentManager, targetId.intValue(), moshi);
        return target == null ? entry : target;
    }
}
