/*
 * Booking store for SharingBooking records that also keeps four "used" flags, one per vehicle
 * type, in its own SharedPreferences file, and reports changes to them through one optional
 * listener. Each flag's getter and setter go through a ReadWriteProperty built over that
 * preferences file for a fixed key, with false as the default. A SharedPreferences change
 * listener, registered in the constructor, maps a changed key back to a VehicleType. The callback
 * reads vehicleTypeListener at the time of the change, so a listener set later still hears all
 * later changes.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.VehicleType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class StatusRepository extends BaseBookingStore<SharingBooking> {
    /**
     * Index order is bike 0, scooter 1, kick scooter 2, car 3. Each getter and setter must pass
     * the matching entry, and this order differs from the order of the fields below.
     */
    static final KProperty[] delegatedProperties = {ClassNameFormatter.propertyOf(new ClassPropertyReference(StatusRepository.class, "usedBikeSharing", "getUsedBikeSharing()Z", 0)), ClassNameFormatter.propertyOf(new ClassPropertyReference(StatusRepository.class, "usedScooterSharing", "getUsedScooterSharing()Z", 0)), ClassNameFormatter.propertyOf(new ClassPropertyReference(StatusRepository.class, "usedKickScooterSharing", "getUsedKickScooterSharing()Z", 0)), ClassNameFormatter.propertyOf(new ClassPropertyReference(StatusRepository.class, "usedCarSharing", "getUsedCarSharing()Z", 0))};
    private final ReadWriteProperty bikeSharingUsed;
    private final ReadWriteProperty carSharingUsed;
    private final ReadWriteProperty kickScooterSharingUsed;
    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to registered
     * listeners. Without this field, the listener could be garbage-collected and change callbacks
     * would stop.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    private final SharedPreferences preferences3;
    private final ReadWriteProperty scooterSharingUsed;
    /**
     * Null until setVehicleTypeListener is called. Changes that happen before then reach no one
     * and are not replayed.
     */
    private Function1<? super VehicleType, Unit> vehicleTypeListener;

    public StatusRepository(Context context, com.squareup.moshi.Moshi moshi, UserSession userSession) {
        super(context, moshi, userSession, "vehicle_sharing_store", SharingBooking.class);
        // The anonymous listener below reaches this instance through self and passes it to the
        // static onPreferenceChanged.
        final StatusRepository self = this;
        Intrinsics.f(context, "context");
        Intrinsics.f(moshi, "moshi");
        Intrinsics.f(userSession, "userStore");
        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                StatusRepository.onPreferenceChanged(self, sharedPreferences, key);
            }
        };
        this.preferenceListener = onSharedPreferenceChangeListener;
        SharedPreferences sharedPreferences = context.getSharedPreferences("vehicle_sharing_cache_config.xml", Context.MODE_PRIVATE);
        // Registered before the flag delegates are built, so every write made through them later
        // is already observed.
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        Unit unitValue = Unit.INSTANCE;
        this.preferences3 = sharedPreferences;
        Intrinsics.e(sharedPreferences, "preferences");
        // Each delegate gets its own fixed key and false as the default, so a flag that was never
        // written reads as false.
        this.bikeSharingUsed = SharedPreferencesDelegatesKt.booleanPreference$default(sharedPreferences, "used_bike_sharing", false, 2, null);
        Intrinsics.e(sharedPreferences, "preferences");
        this.scooterSharingUsed = SharedPreferencesDelegatesKt.booleanPreference$default(sharedPreferences, "used_scooter_sharing", false, 2, null);
        Intrinsics.e(sharedPreferences, "preferences");
        this.kickScooterSharingUsed = SharedPreferencesDelegatesKt.booleanPreference$default(sharedPreferences, "used_kick_scooter_sharing", false, 2, null);
        Intrinsics.e(sharedPreferences, "preferences");
        this.carSharingUsed = SharedPreferencesDelegatesKt.booleanPreference$default(sharedPreferences, "used_car_sharing", false, 2, null);
    }

    /**
     * The listener is invoked with the vehicle type only, not the new value; a receiver reads the
     * matching getter if it needs the value. A null key, which Android sends when the file is
     * cleared on newer releases, notifies no one, and so does any key outside the four cases.
     */
    private static final void onPreferenceChanged(StatusRepository statusRepository, SharedPreferences sharedPreferences, String key) {
        Function1<? super VehicleType, Unit> listener;
        Intrinsics.f(statusRepository, "this$0");
        if (key == null) {
            return;
        }
        switch (key) {
            // Example: any change to "used_car_sharing", made here or anywhere else that writes
            // this file, invokes the listener once with VehicleType.CAR.
            case "used_car_sharing":
                listener = statusRepository.vehicleTypeListener;
                if (listener != null) {
                    listener.invoke(VehicleType.CAR);
                }
                return;
            case "used_bike_sharing":
                listener = statusRepository.vehicleTypeListener;
                if (listener != null) {
                    listener.invoke(VehicleType.BIKE);
                }
                return;
            case "used_kick_scooter_sharing":
                listener = statusRepository.vehicleTypeListener;
                if (listener != null) {
                    listener.invoke(VehicleType.KICK_SCOOTER);
                }
                return;
            case "used_scooter_sharing":
                listener = statusRepository.vehicleTypeListener;
                if (listener != null) {
                    listener.invoke(VehicleType.SCOOTER);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Reads through delegatedProperties[0], which pairs the bike delegate with usedBikeSharing.
     */
    public final boolean getUsedBikeSharing() {
        return ((Boolean) this.bikeSharingUsed.getValue(this, delegatedProperties[0])).booleanValue();
    }

    /**
     * Car is index 3, the last entry.
     */
    public final boolean getUsedCarSharing() {
        return ((Boolean) this.carSharingUsed.getValue(this, delegatedProperties[3])).booleanValue();
    }

    public final boolean getUsedKickScooterSharing() {
        return ((Boolean) this.kickScooterSharingUsed.getValue(this, delegatedProperties[2])).booleanValue();
    }

    public final boolean getUsedScooterSharing() {
        return ((Boolean) this.scooterSharingUsed.getValue(this, delegatedProperties[1])).booleanValue();
    }

    /**
     * Writes through the bike delegate. Any write that reaches the file for "used_bike_sharing"
     * produces a BIKE callback.
     */
    public final void setUsedBikeSharing(boolean z) {
        this.bikeSharingUsed.setValue(this, delegatedProperties[0], Boolean.valueOf(z));
    }

    public final void setUsedCarSharing(boolean z) {
        this.carSharingUsed.setValue(this, delegatedProperties[3], Boolean.valueOf(z));
    }

    public final void setUsedKickScooterSharing(boolean z) {
        this.kickScooterSharingUsed.setValue(this, delegatedProperties[2], Boolean.valueOf(z));
    }

    public final void setUsedScooterSharing(boolean z) {
        this.scooterSharingUsed.setValue(this, delegatedProperties[1], Boolean.valueOf(z));
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public final void setVehicleTypeListener(Function1<? super VehicleType, Unit> function1) {
        Intrinsics.f(function1, "listener");
        this.vehicleTypeListener = function1;
    }
}
