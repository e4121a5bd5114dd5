/*
 * Holds a formatted time string together with a flag telling whether it comes from realtime data.
 * It is an immutable value, and its equality, hash and text form all depend on both fields.
 */
package com.vallato.pt.trip;

import de.rendavia.mticket.response.Intrinsics;

final class FormattedTripTime {
    private final boolean isRealtime;

    private final String formattedTime;

    public FormattedTripTime(boolean isRealtime, String formattedTime) {
        Intrinsics.f(formattedTime, "formattedTime");
        this.isRealtime = isRealtime;
        this.formattedTime = formattedTime;
    }

    public final boolean isRealtime() {
        return this.isRealtime;
    }

    public final String getFormattedTime() {
        return this.formattedTime;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof FormattedTripTime) && this.isRealtime == ((FormattedTripTime) other).isRealtime && Intrinsics.b(this.formattedTime, ((FormattedTripTime) other).formattedTime)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A true flag adds 31 and a false flag adds 0. So "12:05" marked realtime and "12:05"
        // marked scheduled hash 31 apart and also compare unequal.
        return ((this.isRealtime ? 1 : 0) * 31) + this.formattedTime.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "FormattedTripTime(isRealtime=" + this.isRealtime + ", formattedTime=" + this.formattedTime + ')';
    }
}
