/*
 * Builds string keys for vehicle sharing entries and matches vehicles against them. A key is the
 * provider id, then optional _group and _subtype parts, then an underscore and the vehicle type
 * value. Matching builds one key from the sharing and one from the candidate vehicle, drops the
 * candidate's group and subtype where the sharing lacks them, and compares the two strings
 * case-sensitively. The public methods only delegate to private ones. A home item's type maps to a
 * provider group type, or to null for types without one.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.HomeItem;
import com.vallato.core.model.HomeItemType;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehicleType;
import com.vallato.core.util.VehicleSharing;
import kotlin.NoWhenBranchMatchedException;

public final class VehicleSharingMatchKt {
    public static final boolean matchesRental(VehicleSharing vehicleSharing, RentalVehicle rentalVehicle, ProviderGroupType providerGroupType) {
        return matchesRentalVehicle(vehicleSharing, rentalVehicle, providerGroupType);
    }

    public static final boolean matchesShared(VehicleSharing vehicleSharing, SharedVehicle sharedVehicle, ProviderGroupType providerGroupType) {
        return matchesSharedVehicle(vehicleSharing, sharedVehicle, providerGroupType);
    }

    public static final boolean matchesVehicle(VehicleSharing vehicleSharing, String str, ProviderGroupType providerGroupType, VehicleType vehicleType, String str2) {
        return matchesVehicleKey(vehicleSharing, str, providerGroupType, vehicleType, str2);
    }

    public static final String getSharingKey(VehicleSharing vehicleSharing) {
        return buildSharingKey(vehicleSharing);
    }

    public static final ProviderGroupType toProviderGroupType(HomeItem homeItem) {
        return mapHomeItemType(homeItem);
    }

    /**
     * Rental and shared vehicles both feed their provider id, type and subtype into the same key
     * match.
     */
    private static final boolean matchesRentalVehicle(VehicleSharing vehicleSharing, RentalVehicle rentalVehicle, ProviderGroupType providerGroupType) {
        return matchesVehicleKey(vehicleSharing, rentalVehicle.getProviderId(), providerGroupType, rentalVehicle.getType(), rentalVehicle.getSubtype());
    }

    private static final boolean matchesSharedVehicle(VehicleSharing vehicleSharing, SharedVehicle sharedVehicle, ProviderGroupType providerGroupType) {
        return matchesVehicleKey(vehicleSharing, sharedVehicle.getProviderId(), providerGroupType, sharedVehicle.getType(), sharedVehicle.getSubtype());
    }

    private static final boolean matchesVehicleKey(VehicleSharing vehicleSharing, String str, ProviderGroupType providerGroupType, VehicleType vehicleType, String str2) {
        // The candidate's subtype and group are kept only when the sharing has them. A sharing
        // with provider p1, no group, no subtype and type value t therefore matches a rental of
        // provider p1, subtype s and type t, since both keys become p1_t.
        String vehicleKey = buildVehicleKey(str, vehicleType, vehicleSharing.getVehicleSubtype() == null ? null : str2, vehicleSharing.getProviderGroupType() == null ? null : providerGroupType);
        // The false flag makes this a case-sensitive string comparison.
        return kotlin.text.StringsKt.equals(buildVehicleKey(vehicleSharing.getProviderId(), vehicleSharing.getVehicleType(), vehicleSharing.getVehicleSubtype(), vehicleSharing.getProviderGroupType()), vehicleKey, false);
    }

    /**
     * For provider p1, group value g, subtype s and type value t the key is p1_g_s_t, and with
     * group and subtype null it is p1_t. A null provider id is appended as the text null.
     * vehicleType must be non-null because its value is always read.
     */
    private static final String buildVehicleKey(String str, VehicleType vehicleType, String str2, ProviderGroupType providerGroupType) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        String groupSuffix = providerGroupType == null ? null : Intrinsics.stringPlus("_", providerGroupType.getValue());
        if (groupSuffix == null) {
            groupSuffix = "";
        }
        sb.append((Object) groupSuffix);
        String subtypeSuffix = str2 != null ? Intrinsics.stringPlus("_", str2) : null;
        sb.append(subtypeSuffix != null ? subtypeSuffix : "");
        // The type part always comes last and always after an underscore.
        sb.append('_');
        sb.append(vehicleType.getValue());
        return sb.toString();
    }

    private static final String buildSharingKey(VehicleSharing vehicleSharing) {
        // Prefixes the home item id, so id 7 with key p1_t gives 7_p1_t.
        return vehicleSharing.getHomeItemId() + "_" + buildVehicleKey(vehicleSharing.getProviderId(), vehicleSharing.getVehicleType(), vehicleSharing.getVehicleSubtype(), vehicleSharing.getProviderGroupType());
    }

    private static final ProviderGroupType mapHomeItemType(HomeItem homeItem) {
        ProviderGroupType providerGroupType;
        // A null item type makes this switch throw NullPointerException.
        switch (homeItem.getType()) {
            // UNKNOWN, COMING_SOON, NEARBY_STOPS and TRANSIT have no provider group and yield
            // null, which callers must handle.
            case UNKNOWN:
                providerGroupType = null;
                break;
            case COMING_SOON:
            case NEARBY_STOPS:
            case TRANSIT:
                providerGroupType = null;
                break;
            case VEHICLE_SUBSCRIPTION:
                providerGroupType = ProviderGroupType.VEHICLE_SUBSCRIPTION;
                break;
            case TICKETS:
                providerGroupType = ProviderGroupType.TICKETS;
                break;
            case PRODUCTS:
                providerGroupType = ProviderGroupType.PRODUCTS;
                break;
            case SHARING:
                providerGroupType = ProviderGroupType.SHARING;
                break;
            case HAILING:
                providerGroupType = ProviderGroupType.HAILING;
                break;
            case POOLING:
                providerGroupType = ProviderGroupType.POOLING;
                break;
            case RENTAL:
                providerGroupType = ProviderGroupType.RENTAL;
                break;
            // Reached only for a HomeItemType constant not listed above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return providerGroupType;
    }
}
