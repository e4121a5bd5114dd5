/*
 * Moves selected entries from one SharedPreferences store into another. migrateKeys keeps only the
 * source entries whose keys are listed and writes each one through putEntryValue. putEntryValue
 * picks the typed Editor put method from the value's runtime type. migrateKeys then removes the
 * listed keys from the source. Both edits are committed with apply(), the destination's first, and
 * then the source's.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SharedPreferencesMigrationKt {
    /**
     * Copies the given keys from {@code source} into {@code sharedPreferences} and removes them from {@code source}.
     */
    public static final SharedPreferences migrateKeys(SharedPreferences sharedPreferences, SharedPreferences source, List<String> keysToMigrate) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(keysToMigrate, "keysToMigrate");
        // If the source is empty, neither store is edited and the destination is returned
        // unchanged.
        if (!source.getAll().isEmpty()) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // Because the loop runs over the source's entries rather than over keysToMigrate, a
            // listed key that is absent from the source is never written to the destination.
            Iterable<? extends Map.Entry<String, ?>> all = source.getAll().entrySet();
            Collection destination = new ArrayList();
            for (Object obj : all) {
                if (keysToMigrate.contains(((Map.Entry) obj).getKey())) {
                    destination.add(obj);
                }
            }
            Iterator elements = ((List) destination).iterator();
            while (elements.hasNext()) {
                putEntryValue(editor, (Map.Entry) elements.next());
            }
            editor.apply();
            SharedPreferences.Editor editor2 = source.edit();
            Intrinsics.checkNotNullExpressionValue(editor2, "editor");
            // Every listed key is removed from the source, whether or not it was present or
            // copied.
            Iterator it = keysToMigrate.iterator();
            while (it.hasNext()) {
                editor2.remove((String) it.next());
            }
            editor2.apply();
        }
        // Returns the receiver, so the call can be chained.
        return sharedPreferences;
    }

    private static final void putEntryValue(SharedPreferences.Editor editor, Map.Entry<String, ? extends Object> entry) {
        String key = entry.getKey();
        Object value = entry.getValue();
        // A null value falls into the String branch and is passed on as a null String.
        if (value == null || (value instanceof String)) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Set) {
            // This cast to Set<String> is unchecked.
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // A value of any other type is reported and not copied. Its key
            // is still removed from source, so that value is lost.
            ErrorReporter.report(Intrinsics.stringPlus("Unsupported shared preferences type: ", value));
        }
    }
}
