/*
 * Maps a string to one of four tracking modes. Each mode carries a fixed integer code from 0 for
 * NONE to 3 for COMBINED.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public interface TrackingModeResolver {

    public enum TrackingMode {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        private final int code;

        TrackingMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    /**
     * The result is always non-null, so input that matches no mode must still map to one, such as
     * NONE.
     */
    @NonNull
    TrackingMode resolveMode(@NonNull String str);
}
