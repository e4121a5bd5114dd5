/*
 * Firebase exception for a throttled fetch; the one-argument constructor supplies a default
 * message and passes the retry seconds on.
 */
package de.rendavia.mticket.response;

import com.google.firebase.FirebaseException;

public class FetchThrottledException extends FirebaseException {
    public FetchThrottledException(long retrySeconds) {
        this("Fetch was throttled.", retrySeconds);
    }

    public FetchThrottledException(String str, long retrySeconds) {
        super(str);
    }
}
