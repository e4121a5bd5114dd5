/*
 * Enqueues an ItemListResponse and returns a Task that completes without a value.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.tasks.Task;

public interface TaskRequester {
    @RecentlyNonNull
    Task<Void> enqueue(@RecentlyNonNull ItemListResponse request);
}
