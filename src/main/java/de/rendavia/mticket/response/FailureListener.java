package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

/**
 * A general interface for receiving callbacks when an operation fails.
 */
public interface FailureListener {

    /**
     * Called when the operation fails.
     *
     * @param exception the details for why the operation was not successful.
     */
    void onFailure(@RecentlyNonNull Exception exception);
}
