/*
 * Accumulates a hash code: each appended value multiplies the running hash, which starts at 1, by
 * prime (31) and adds the value's own hash.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

public class HashBuilder {
    static int prime = 31;
    private int hash = 1;

    @RecentlyNonNull
    public HashBuilder append(@Nullable Object obj) {
        this.hash = (prime * this.hash) + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    public int getHash() {
        return this.hash;
    }

    @RecentlyNonNull
    public final HashBuilder appendBoolean(boolean value) {
        // Example: starting from 1, append(null) gives 31*1+0 = 31, then appendBoolean(true) gives
        // 31*31+1 = 962.
        this.hash = (prime * this.hash) + (value ? 1 : 0);
        return this;
    }
}
