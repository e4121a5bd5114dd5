/*
 * Process-wide holder for the most recent ResultState. getInstance lazily creates the single
 * instance under the class lock, and update, synchronized on that instance, accepts a state only
 * when its version is higher than the current one.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

public final class LatestResultHolder {
    private static final ResultState DEFAULT_STATE = new ResultState(0, false, false, 0, 0);
    @Nullable
    private static LatestResultHolder instance;
    @Nullable
    private ResultState state;

    /**
     * A null state resets to DEFAULT_STATE whatever the version. Example: with current version 3,
     * versions 2 and 3 are ignored and version 4 replaces it.
     */
    public final synchronized void update(@Nullable ResultState newState) {
        if(newState == null) {
            this.state = LatestResultHolder.DEFAULT_STATE;
            return;
        }

        // Only replace the current state with a newer version.
        if((this.state == null) || (this.state.getVersion() < newState.getVersion())) {
            this.state = newState;
        }
    }

    private LatestResultHolder() {}

    @RecentlyNonNull public static synchronized LatestResultHolder getInstance() {
        if(LatestResultHolder.instance == null) {
            LatestResultHolder.instance = new LatestResultHolder();
        }

        return LatestResultHolder.instance;
    }

    @RecentlyNullable public ResultState getState() {
        return this.state;
    }
}
