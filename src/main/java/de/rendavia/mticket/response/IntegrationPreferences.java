/*
 * Stores three lists in the SharedPreferences file new_integrations.xml: vehicle sharing
 * integration data and two lists of seen integration IDs. Each list lives under its own key as a
 * JSON string. It is reached through a ReadWriteProperty delegate that encodes and decodes it with
 * Moshi for a List type built at construction. The getters and setters only forward to these
 * delegates along with the matching entry of properties, and every read goes back to the
 * preferences, so no list is cached here.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallato.core.util.VehicleSharingIntegrationData;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class IntegrationPreferences {
    private final ReadWriteProperty vehicleSharingIntegrationsDelegate;
    private final ReadWriteProperty seenHomeItemIntegrationIdsDelegate;
    private final ReadWriteProperty seenIntegrationIdsDelegate;
    private final SharedPreferences preferences;
    /**
     * Indexed by position: 0 is vehicleSharingIntegrations, 1 is seenHomeItemIntegrationIds and 2
     * is seenIntegrationIds. Each getter and setter must pass the entry that belongs to its own
     * delegate.
     */
    static final KProperty[] properties = new KProperty[] {
            ClassNameFormatter.propertyOf(new ClassPropertyReference(IntegrationPreferences.class, "vehicleSharingIntegrations",
                    "getVehicleSharingIntegrations()Ljava/util/List;", 0)),
            ClassNameFormatter.propertyOf(new ClassPropertyReference(IntegrationPreferences.class, "seenHomeItemIntegrationIds",
                    "getSeenHomeItemIntegrationIds()Ljava/util/List;", 0)),
            ClassNameFormatter.propertyOf(new ClassPropertyReference(IntegrationPreferences.class, "seenIntegrationIds", "getSeenIntegrationIds()Ljava/util/List;", 0)) };

    public IntegrationPreferences(Context context, com.squareup.moshi.Moshi moshi) {
        Intrinsics.f(context, "context");
        Intrinsics.f(moshi, "moshi");
        // Renaming the file or any key below leaves lists already
        // stored there unreachable.
        SharedPreferences sharedPreferences = context.getSharedPreferences("new_integrations.xml", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
        Intrinsics.e(sharedPreferences, "preferences");
        List list;
        // Each delegate gets its own empty mutable list as the default, returned whenever its key
        // holds nothing readable.
        list = CollectionUtils.emptyMutableList();
        // Types.newParameterizedType builds the runtime type List<VehicleSharingIntegrationData>,
        // so Moshi decodes elements into that class rather than into generic maps.
        ParameterizedType type = com.squareup.moshi.Types.newParameterizedType(List.class, new Type[] { VehicleSharingIntegrationData.class });
        // The same Moshi instance and type are passed twice, once for reading and once for
        // writing, so stored JSON and decoded lists share one adapter shape.
        vehicleSharingIntegrationsDelegate = new VehicleSharingPreference(sharedPreferences, "new_vehicle_sharing_integrations", list, moshi, type, moshi, type);
        Intrinsics.e(sharedPreferences, "preferences");
        List list1 = CollectionUtils.emptyMutableList();
        // Both ID lists are plain List<String> values with their own keys.
        ParameterizedType type1 = com.squareup.moshi.Types.newParameterizedType(List.class, new Type[] { String.class });
        seenHomeItemIntegrationIdsDelegate = new SeenHomeItemPreference(sharedPreferences, "seen_home_item_integration_ids", list1, moshi, type1, moshi, type1);
        Intrinsics.e(sharedPreferences, "preferences");
        List list2 = CollectionUtils.emptyMutableList();
        ParameterizedType type2 = com.squareup.moshi.Types.newParameterizedType(List.class, new Type[] { String.class });
        seenIntegrationIdsDelegate = new SeenIdsPreference(sharedPreferences, "seen_integration_ids", list2, moshi, type2, moshi, type2);
    }

    public final List<String> getSeenHomeItemIntegrationIds() {
        return (List) seenHomeItemIntegrationIdsDelegate.getValue(this, properties[1]);
    }

    public final List<String> getSeenIntegrationIds() {
        return (List)seenIntegrationIdsDelegate.getValue(this, properties[2]);
    }

    public final List<VehicleSharingIntegrationData> getVehicleSharingIntegrations() {
        return (List) vehicleSharingIntegrationsDelegate.getValue(this, properties[0]);
    }

    public final void setSeenHomeItemIntegrationIds(List<String> value) {
        Intrinsics.f(value, "<set-?>");
        seenHomeItemIntegrationIdsDelegate.setValue(this, properties[1], value);
    }

    public final void setSeenIntegrationIds(List<String> value) {
        Intrinsics.f(value, "<set-?>");
        seenIntegrationIdsDelegate.setValue(this, properties[2], value);
    }

    public final void setVehicleSharingIntegrations(List<VehicleSharingIntegrationData> value) {
        Intrinsics.f(value, "<set-?>");
        // The whole list is written as one JSON string. Changing an element of a list returned by
        // a getter is not persisted until a list is passed back through a setter.
        vehicleSharingIntegrationsDelegate.setValue(this, properties[0], value);
    }
}
