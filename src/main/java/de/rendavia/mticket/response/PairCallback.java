/*
 * Callback taking two values, possibly of different types, both marked non-null.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

public interface PairCallback<T, U> {
    void accept(@RecentlyNonNull T t, @RecentlyNonNull U u);
}
