/*
 * Chooses one descriptor from a collection by comparing sort keys.
 */
package de.rendavia.mticket.response;

import java.util.Collection;

public final class DescriptorUtils {
    /**
     * Walks the collection once: the first element becomes the pick, and a later candidate
     * replaces it only when comparing the current pick with the candidate gives a negative result.
     * A null comparison or a tie keeps the earlier element. If the comparison orders keys
     * naturally, keys 3, 7, 7 select the first 7. An empty collection leaves selected null, so
     * checkNotNull throws.
     */
    public static final ParamsBase selectDescriptor(Collection<? extends ParamsBase> descriptors) {
        Intrinsics.checkNotNullParameter(descriptors, "descriptors");
        descriptors.isEmpty();
        ParamsBase selected = null;
        for (ParamsBase candidate : descriptors) {
            if (selected != null) {
                Integer comparison = NullableComparisons.compare(selected.sortKey(), candidate.sortKey());
                if (comparison == null || comparison.intValue() >= 0) {
                    continue;
                }
            }
            selected = candidate;
        }
        Intrinsics.checkNotNull(selected);
        return selected;
    }
}
