/*
 * Single-method callback that receives a result of type TResult, marked non-null.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

public interface SuccessListener<TResult> {
    void onSuccess(@RecentlyNonNull TResult result);
}
