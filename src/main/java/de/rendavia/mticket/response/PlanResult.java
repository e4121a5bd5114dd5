/*
 * Abstract value type for one route plan result: count, distance in meters, duration in
 * milliseconds, fare info, label, origin and encoded steps. Instances come from builder(), which
 * returns PlanResultImpl.Builder. Count and label go through package-private setters that accept
 * null. The public setCount and setLabel take an int and a non-null String, so callers outside the
 * package can only set non-null values. Every other field has a public setter.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class PlanResult {
    @Nullable
    public abstract Integer getCount();

    public abstract long getDistanceMeters();

    public abstract long getDurationMillis();

    @Nullable
    public abstract FareInfo getFareInfo();

    @Nullable
    public abstract String getLabel();

    @Nullable
    public abstract Origin getOrigin();

    @Nullable
    public abstract List<EncodedEvent> getSteps();

    @NonNull
    public static Builder builder() {
        // The concrete builder comes from PlanResultImpl, which provides build and the abstract
        // setters.
        return new PlanResultImpl.Builder();
    }

    public static abstract class Builder {
        @NonNull
        public abstract PlanResult build();

        @NonNull
        abstract Builder setCountValue(@Nullable Integer count);

        @NonNull
        public abstract Builder setDistanceMeters(long distanceMeters);

        @NonNull
        public abstract Builder setDurationMillis(long durationMillis);

        @NonNull
        public abstract Builder setFareInfo(@Nullable FareInfo fareInfo);

        @NonNull
        abstract Builder setLabelValue(@Nullable String label);

        @NonNull
        public abstract Builder setOrigin(@Nullable Origin origin);

        @NonNull
        public abstract Builder setSteps(@Nullable List<EncodedEvent> steps);

        @NonNull
        public Builder setCount(int count) {
            // The int is autoboxed into the nullable Integer setter.
            return setCountValue(count);
        }

        @NonNull
        public Builder setLabel(@NonNull String label) {
            // The public path accepts only a non-null label; only setLabelValue itself takes null.
            return setLabelValue(label);
        }
    }
}
