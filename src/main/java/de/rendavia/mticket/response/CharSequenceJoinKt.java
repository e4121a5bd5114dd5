/*
 * Concatenates an array of char sequences into one SpannableStringBuilder. Null and blank entries
 * are dropped, and a separator is placed only between the entries that remain.
 */
package de.rendavia.mticket.response;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class CharSequenceJoinKt {
    /**
     * Bit 2 of the mask marks the separator as omitted and substitutes " · ". Other bits change
     * nothing, since the member array is always required.
     */
    public static CharSequence joinWithDefaultSeparator$default(CharSequence[] members, CharSequence separator, int i, Object obj) {
        if ((i & 2) != 0) {
            separator = " · ";
        }
        return joinWithDefaultSeparator(members, separator);
    }

    /** Joins the pieces that are not blank with the given separator. */
    public static final CharSequence joinNonBlank(CharSequence[] members, CharSequence separator) {
        return joinWithDefaultSeparator(members, separator);
    }

    public static final CharSequence joinWithDefaultSeparator(CharSequence[] members, CharSequence separator) {
        Intrinsics.checkNotNullParameter(members, "members");
        Intrinsics.checkNotNullParameter(separator, "separator");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<CharSequence> result = new ArrayList<>();
        for (CharSequence element : members) {
            // Null and blank members are filtered out first, so no separator ends up around them.
            // For example, ["a", " ", null, "b"] with " · " gives "a · b".
            if (element != null && !StringsKt.isBlank(element)) {
                result.add(element);
            }
        }
        int index = 0;
        for (CharSequence element : result) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            builder.append(element);
            // No separator follows the last kept element. An array with nothing kept yields an
            // empty builder.
            if (index != CollectionUtils.lastIndex(result)) {
                builder.append(separator);
            }
            index = nextIndex;
        }
        return builder;
    }
}
