/*
 * Models the events of a transport map screen. There are two stateless requests (close and reset),
 * one event carrying the fetched result of providers with their vehicles and groups, and taps on
 * either a vehicle or a vehicle group. Each event with a payload compares and hashes its fields by
 * value, so two events with equal contents are treated as equal. Every subclass reaches the
 * private base constructor through the public marker constructor with a null argument.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderWithVehiclesAndGroups;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehicleGroup;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TransportMapEvent {
    /**
     * Holds no state, and the private constructor allows no instances beyond INSTANCE, so identity
     * comparison is enough.
     */
    public static final class CloseRequested extends TransportMapEvent {
        public static final CloseRequested INSTANCE = new CloseRequested();

        private CloseRequested() {
            super(null);
        }
    }

    public static final class ProvidersWithVehiclesAndGroupsFetched extends TransportMapEvent {
        private final Result<List<ProviderWithVehiclesAndGroups>> result;

        /**
         * The unchecked cast lets a Result of any List subtype be stored under the exact
         * Result<List<ProviderWithVehiclesAndGroups>> type, and the object itself is kept as
         * passed.
         */
        @SuppressWarnings("unchecked")
        public ProvidersWithVehiclesAndGroupsFetched(Result<? extends List<ProviderWithVehiclesAndGroups>> result) {
            super(null);
            Intrinsics.f(result, "result");
            this.result = (Result<List<ProviderWithVehiclesAndGroups>>) (Result) result;
        }

        public final Result<List<ProviderWithVehiclesAndGroups>> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProvidersWithVehiclesAndGroupsFetched)) {
                return false;
            }
            if (!Intrinsics.b(this.result, ((ProvidersWithVehiclesAndGroupsFetched) other).result)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the result's own hash, which matches equals comparing only the result.
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            return "ProvidersWithVehiclesAndGroupsFetched(result=" + this.result + ')';
        }
    }

    /**
     * Like CloseRequested, it is a singleton without an equals override, so equality is identity.
     */
    public static final class ResetRequested extends TransportMapEvent {
        public static final ResetRequested INSTANCE = new ResetRequested();

        private ResetRequested() {
            super(null);
        }
    }

    public static final class VehicleGroupTapped extends TransportMapEvent {
        private final Provider provider;
        private final VehicleGroup vehicleGroup;

        public VehicleGroupTapped(Provider provider, VehicleGroup vehicleGroup) {
            super(null);
            Intrinsics.f(provider, "provider");
            Intrinsics.f(vehicleGroup, "vehicleGroup");
            this.provider = provider;
            this.vehicleGroup = vehicleGroup;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final VehicleGroup getVehicleGroup() {
            return this.vehicleGroup;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VehicleGroupTapped)) {
                return false;
            }
            VehicleGroupTapped tapped = (VehicleGroupTapped) other;
            if (!Intrinsics.b(this.provider, tapped.provider)) {
                return false;
            }
            if (!Intrinsics.b(this.vehicleGroup, tapped.vehicleGroup)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes the provider hash times 31 plus the group hash; for example, hashes 2 and 5
            // give 2*31+5 = 67.
            return this.vehicleGroup.hashCode() + (this.provider.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "VehicleGroupTapped(provider=" + this.provider + ", vehicleGroup=" + this.vehicleGroup + ')';
        }
    }

    /**
     * Has the same shape as VehicleGroupTapped but carries a SharedVehicle, and the exact-class
     * instanceof check in equals keeps the two types from ever comparing equal.
     */
    public static final class VehicleTapped extends TransportMapEvent {
        private final Provider provider;
        private final SharedVehicle vehicle;

        public VehicleTapped(Provider provider, SharedVehicle vehicle) {
            super(null);
            Intrinsics.f(provider, "provider");
            Intrinsics.f(vehicle, "vehicle");
            this.provider = provider;
            this.vehicle = vehicle;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final SharedVehicle getVehicle() {
            return this.vehicle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VehicleTapped)) {
                return false;
            }
            VehicleTapped tapped = (VehicleTapped) other;
            if (!Intrinsics.b(this.provider, tapped.provider)) {
                return false;
            }
            if (!Intrinsics.b(this.vehicle, tapped.vehicle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same formula as VehicleGroupTapped, so provider hash 2 and vehicle hash 5
            // also give 67. Hashes can therefore collide across event types, and equals is what
            // separates them.
            return this.vehicle.hashCode() + (this.provider.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "VehicleTapped(provider=" + this.provider + ", vehicle=" + this.vehicle + ')';
        }
    }

    /**
     * Is private, so no-argument construction is reachable only inside this class and its nested
     * subclasses.
     */
    private TransportMapEvent() {
    }

    /**
     * Ignores the marker argument and only delegates to the private constructor, and every nested
     * subclass calls it as super(null).
     */
    public TransportMapEvent(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
