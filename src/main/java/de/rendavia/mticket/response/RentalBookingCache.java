/*
 * Rental booking store that builds on BaseBookingStore under the name vehicle_rental_store. In a
 * separate SharedPreferences file it keeps four boolean flags recording whether bike, scooter,
 * kick scooter or car sharing was used. The setters write these through property delegates. A
 * change listener registered on that file maps each changed key to a VehicleType and passes it to
 * onVehicleTypeChanged when that callback is set. The properties array supplies the property
 * reference each delegate receives.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.VehicleType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;

public final class RentalBookingCache extends BaseBookingStore<RentalBooking> {
    /**
     * The setters index this array by position: 0 bike, 1 scooter, 2 kick scooter, 3 car.
     * Inserting or reordering entries would hand a delegate the wrong property.
     */
    static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(RentalBookingCache.class, "usedBikeSharing", "getUsedBikeSharing()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(RentalBookingCache.class, "usedScooterSharing", "getUsedScooterSharing()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(RentalBookingCache.class, "usedKickScooterSharing", "getUsedKickScooterSharing()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(RentalBookingCache.class, "usedCarSharing", "getUsedCarSharing()Z", 0))};
    /**
     * While this is null, onPreferenceChanged drops every change.
     */
    private Function1<? super VehicleType, Unit> onVehicleTypeChanged;
    /**
     * SharedPreferences holds registered listeners only weakly, so keeping this in a field keeps
     * it from being collected while the cache lives.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    private final SharedPreferences preferences;
    private final ReadWriteProperty bikeSharingPref;
    private final ReadWriteProperty scooterSharingPref;
    private final ReadWriteProperty kickScooterSharingPref;
    private final ReadWriteProperty carSharingPref;

    public RentalBookingCache(Context context, Moshi moshi, UserSession userStore) {
        super(context, moshi, userStore, "vehicle_rental_store", RentalBooking.class);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(userStore, "userStore");
        this.preferenceListener = (sharedPreferences, key) -> onPreferenceChanged(this, sharedPreferences, key);
        // A file separate from the booking store; MODE_PRIVATE limits it to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("vehicle_rental_cache_config.xml", Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this.preferenceListener);
        this.preferences = sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(this.preferences, "preferences");
        // The keys here must match the case labels in onPreferenceChanged exactly, or writes to
        // them are not reported as vehicle type changes.
        this.bikeSharingPref = SharedPreferencesDelegatesKt.booleanPreference$default(this.preferences, "used_bike_sharing", false, 2, null);
        Intrinsics.checkNotNullExpressionValue(this.preferences, "preferences");
        this.scooterSharingPref = SharedPreferencesDelegatesKt.booleanPreference$default(this.preferences, "used_scooter_sharing", false, 2, null);
        Intrinsics.checkNotNullExpressionValue(this.preferences, "preferences");
        this.kickScooterSharingPref = SharedPreferencesDelegatesKt.booleanPreference$default(this.preferences, "used_kick_scooter_sharing", false, 2, null);
        Intrinsics.checkNotNullExpressionValue(this.preferences, "preferences");
        this.carSharingPref = SharedPreferencesDelegatesKt.booleanPreference$default(this.preferences, "used_car_sharing", false, 2, null);
    }

    /**
     * Runs for each changed key in the file. Each of the four known keys maps to one VehicleType,
     * and a null or unknown key does nothing. For example, a write that changes used_car_sharing
     * invokes onVehicleTypeChanged with VehicleType.CAR.
     */
    private static final void onPreferenceChanged(RentalBookingCache cache, SharedPreferences preferences, String key) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        if (key != null) {
            switch (key) {
                case "used_car_sharing": {
                    Function1 listener = cache.onVehicleTypeChanged;
                    if (listener == null) {
                        break;
                    }
                    listener.invoke(VehicleType.CAR);
                    break;
                }
                case "used_bike_sharing": {
                    Function1 listener = cache.onVehicleTypeChanged;
                    if (listener == null) {
                        break;
                    }
                    listener.invoke(VehicleType.BIKE);
                    break;
                }
                case "used_kick_scooter_sharing": {
                    Function1 listener = cache.onVehicleTypeChanged;
                    if (listener == null) {
                        break;
                    }
                    listener.invoke(VehicleType.KICK_SCOOTER);
                    break;
                }
                case "used_scooter_sharing": {
                    Function1 listener = cache.onVehicleTypeChanged;
                    if (listener == null) {
                        break;
                    }
                    listener.invoke(VehicleType.SCOOTER);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * properties[0] is the bike entry of the array.
     */
    public final void setUsedBikeSharing(boolean used) {
        this.bikeSharingPref.setValue(this, properties[0], used);
    }

    /**
     * properties[3] is the car entry; the index follows the array order, not the order of these
     * setters.
     */
    public final void setUsedCarSharing(boolean used) {
        this.carSharingPref.setValue(this, properties[3], used);
    }

    public final void setUsedKickScooterSharing(boolean used) {
        this.kickScooterSharingPref.setValue(this, properties[2], used);
    }

    public final void setUsedScooterSharing(boolean used) {
        this.scooterSharingPref.setValue(this, properties[1], used);
    }
}
