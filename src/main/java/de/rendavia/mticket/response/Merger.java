/*
 * Combines a source with the latest result, and the merge may return null.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

public interface Merger<TInput, TResult> {
    @Nullable
    TInput merge(TInput source, TResult latest);
}
