/*
 * Tracks vehicle-sharing integrations enabled by remote config and decides which of them count as
 * new and not yet seen by the user. The constructor syncs stored state first. It drops stored
 * records and seen IDs whose integration is no longer configured, then stamps each newly
 * configured integration with the current time and session count. Later calls read those stamps
 * through getRecentIntegrations. They mark matching sharing keys as seen when rental or shared
 * vehicles are added, and they answer whether a vehicle or home item still has an unseen recent
 * integration.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.HomeItem;
import com.vallato.core.model.HomeItemKt;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehicleType;
import com.vallato.core.util.NewIntegrationsData;
import com.vallato.core.util.VehicleSharing;
import com.vallato.core.util.VehicleSharingIntegrationData;
import com.vallato.remoteconfig.value.NewIntegrations;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@StabilityInferred(parameters = 0)
public final class VehicleSharingManager implements NewIntegrationsController {

    // New integrations are valid for 3 weeks
    // and for at most 5 sessions after they were first seen.
    private final long recentWindowMillis = TimeUnit.DAYS.toMillis(3 * 7L);
    /**
     * The comparison uses <=, so an integration first seen at session 10 still counts through
     * session 15 and drops out at 16.
     */
    private final int maxSessionGap = 5;

    /**
     * Every method reads storage through the store's getters at call time rather than caching
     * values in fields.
     */
    private final IntegrationPreferences store;
    private final SessionTracker sessionTracker;

    public VehicleSharingManager(
            IntegrationPreferences store,
            SessionTracker sessionTracker,
            AbFlagProvider remoteConfigProvider,
            NewIntegrations newIntegrations
    ) {
        this.store = store;
        this.sessionTracker = sessionTracker;

        List<VehicleSharing> configuredIntegrations =
                newIntegrations.value(remoteConfigProvider).getVehicleSharing();
        // A missing config list is treated as empty, which makes every stored integration
        // unsupported below.
        List<VehicleSharing> supportedIntegrations =
                configuredIntegrations != null ? configuredIntegrations : new ArrayList<>();

        List<VehicleSharingIntegrationData> integrationDataStore =
                store.getVehicleSharingIntegrations();
        // Stored integrations that are no longer in the supported list;
        // they are removed from storage below
        List<VehicleSharingIntegrationData> unsupportedIntegrations =
                integrationDataStore.stream().filter(i -> {
                    // The match relies on VehicleSharing equality through contains, so a stored
                    // record is unsupported when no configured entry equals it.
                    return !supportedIntegrations.contains(i.getVehicleSharing());
                }).collect(Collectors.toList());

        // Should keep persistent storage clean from unused integrations
        List<String> newSeenHomeItemIntegrationIds =
                store.getSeenHomeItemIntegrationIds()
                        .stream().filter(x -> {
                            // A seen ID survives unless it equals the sharing key of some
                            // unsupported integration, so IDs with no stored record at all are
                            // kept.
                            return unsupportedIntegrations.stream().noneMatch(integrationData -> {
                                return Objects.equals(VehicleSharingMatchKt
                                        .getSharingKey(integrationData.getVehicleSharing()), x);
                            });
                        }).collect(Collectors.toList());
        store.setSeenHomeItemIntegrationIds(newSeenHomeItemIntegrationIds);

        // Should keep persistent storage clean from unused integrations
        List<String> newSeenIntegrationIds = store.getSeenIntegrationIds()
                .stream().filter(x -> {
                    // The same pruning is applied to the vehicle-level seen IDs.
                    return unsupportedIntegrations.stream().noneMatch(integrationData -> {
                        return Objects.equals(VehicleSharingMatchKt
                                .getSharingKey(integrationData.getVehicleSharing()), x);
                    });
                }).collect(Collectors.toList());
        store.setSeenIntegrationIds(newSeenIntegrationIds);

        // Integrations that are configured but have no stored record get the current time and
        // session count as their first-seen stamp.
        List<VehicleSharingIntegrationData> scannedRecent = toIntegrationData(
                supportedIntegrations,
                integrationDataStore,
                System.currentTimeMillis(),
                sessionTracker.getSessionCount()
        );
        // The new stored list is the previous records minus the unsupported ones, with the newly
        // stamped ones appended, so existing records keep their original stamps.
        List<VehicleSharingIntegrationData> newKeptIntegrations =
                CollectionUtils.plus(
                        kotlin.collections.CollectionsKt.minus(integrationDataStore, unsupportedIntegrations),
                        scannedRecent
                );
        store.setVehicleSharingIntegrations(newKeptIntegrations);
    }

    private static List<VehicleSharingIntegrationData> toIntegrationData(
            List<VehicleSharing> integrations,
            List<VehicleSharingIntegrationData> currentActiveIntegrations,
            long time,
            int session
    ) {
        return integrations
                .stream()
                .filter(i -> {
                    // Only configured integrations with no record whose VehicleSharing equals them
                    // pass this filter, so an integration listed twice in config yields two
                    // records.
                    return currentActiveIntegrations.stream()
                            .noneMatch(active -> Objects.equals(active.getVehicleSharing(), i));
                })
                .map(i -> new VehicleSharingIntegrationData(i, time, session))
                .collect(Collectors.toList());
    }

    // Integrations first seen within the time and session limits
    private List<VehicleSharing> getRecentIntegrations() {
        long currentTime = System.currentTimeMillis();
        int sessionCount = sessionTracker.getSessionCount();
        List<VehicleSharingIntegrationData> integrationsStore =
                store.getVehicleSharingIntegrations();
        return integrationsStore.stream().filter(i -> {
            // Both limits must hold: a record stamped exactly 21 days ago already fails the strict
            // comparison, even with a session gap of 0.
            boolean isInDateWindow = currentTime - i.getTime() < recentWindowMillis;
            // A negative difference, which occurs when the session count is lower than the stamp,
            // passes the session check.
            int sessionDiff = sessionCount - i.getSession();
            return isInDateWindow && sessionDiff <= maxSessionGap;
        }).map(VehicleSharingIntegrationData::getVehicleSharing)
                .collect(Collectors.toList());
    }

    @Override
    public void addRentalVehicle(RentalVehicle vehicle) {
        final ProviderGroupType targetGroup = ProviderGroupType.RENTAL;
        // Records the sharing keys of all recent integrations that match this rental vehicle as
        // seen at home-item level.
        store.setSeenHomeItemIntegrationIds(CollectionUtilsKt.plusAllNotNull(
                store.getSeenHomeItemIntegrationIds(),
                getRecentIntegrations().stream()
                        .filter(x -> VehicleSharingMatchKt.matchesRental(x, vehicle, targetGroup))
                        .map(VehicleSharingMatchKt::getSharingKey)
                        .collect(Collectors.toList())
        ));

        // Only the first matching recent integration is marked seen at vehicle level, unlike the
        // step above, which records all matches. getRecentIntegrations runs again here and reads
        // storage a second time.
        VehicleSharing vehicleSharing = getRecentIntegrations().stream()
                .filter(x -> VehicleSharingMatchKt.matchesRental(x, vehicle, targetGroup))
                .findFirst()
                .orElse(null);
        if (vehicleSharing != null) {
            store.setSeenIntegrationIds(
                    CollectionUtilsKt.plusNotNull(
                            store.getSeenIntegrationIds(),
                            VehicleSharingMatchKt.getSharingKey(vehicleSharing)
                    )
            );
        }
    }

    @Override
    public void addSharedVehicle(SharedVehicle vehicle) {
        final ProviderGroupType targetGroup = ProviderGroupType.SHARING;
        // Follows the same two steps as addRentalVehicle, matched with matchesShared against the
        // SHARING group.
        store.setSeenHomeItemIntegrationIds(CollectionUtilsKt.plusAllNotNull(
                store.getSeenHomeItemIntegrationIds(),
                getRecentIntegrations().stream()
                        .filter(x -> VehicleSharingMatchKt.matchesShared(x, vehicle, targetGroup))
                        .map(VehicleSharingMatchKt::getSharingKey)
                        .collect(Collectors.toList())
        ));

        VehicleSharing vehicleSharing = getRecentIntegrations().stream()
                .filter(x -> VehicleSharingMatchKt.matchesShared(x, vehicle, targetGroup))
                .findFirst()
                .orElse(null);
        if (vehicleSharing != null) {
            store.setSeenIntegrationIds(
                    CollectionUtilsKt.plusNotNull(
                            store.getSeenIntegrationIds(),
                            VehicleSharingMatchKt.getSharingKey(vehicleSharing)
                    )
            );
        }
    }

    @Override
    public boolean isUnseenRentalVehicle(RentalVehicle vehicle) {
        final ProviderGroupType targetGroup = ProviderGroupType.RENTAL;
        VehicleSharing vehicleSharing = getRecentIntegrations().stream()
                .filter(x -> VehicleSharingMatchKt.matchesRental(x, vehicle, targetGroup))
                .findFirst()
                .orElse(null);
        // Unseen means a recent integration matches and its sharing key is not yet among the
        // vehicle-level seen IDs, while no match at all gives false.
        return vehicleSharing != null
                && !store.getSeenIntegrationIds()
                        .contains(VehicleSharingMatchKt.getSharingKey(vehicleSharing));
    }

    @Override
    public boolean isUnseenSharedVehicle(SharedVehicle vehicle) {
        // Delegates with the vehicle's provider, type and subtype under the SHARING group, whereas
        // the rental check matches the whole vehicle through matchesRental.
        return isUnseenVehicle(
                vehicle.getProviderId(),
                ProviderGroupType.SHARING,
                vehicle.getType(),
                vehicle.getSubtype()
        );
    }

    @Override
    public boolean isUnseenVehicle(
            String providerId,
            ProviderGroupType groupType,
            VehicleType vehicleType,
            String vehicleSubtype
    ) {
        // Only the first matching recent integration is checked, so a later match that is still
        // unseen does not make the result true.
        VehicleSharing vehicleSharing = getRecentIntegrations().stream()
                .filter(x -> VehicleSharingMatchKt.matchesVehicle(
                        x,
                        providerId,
                        groupType,
                        vehicleType,
                        vehicleSubtype
                ))
                .findFirst()
                .orElse(null);
        if (vehicleSharing == null) {
            return false;
        }
        return !store.getSeenIntegrationIds()
                .contains(VehicleSharingMatchKt.getSharingKey(vehicleSharing));
    }

    @Override
    public boolean hasVehicleFor(HomeItem homeItem) {
        // Considers recent integrations whose key is absent from the home-item seen IDs. It
        // returns true if any of them exists for the item and has a provider group that is either
        // unset or equal to the group derived from the item.
        return getRecentIntegrations().stream()
                .filter(x -> !store.getSeenHomeItemIntegrationIds()
                        .contains(VehicleSharingMatchKt.getSharingKey(x)))
                .anyMatch(x -> HomeItemKt.exists(
                        homeItem,
                        homeItem.getType(),
                        x.getProviderId(),
                        x.getVehicleType(),
                        x.getHomeItemId()
                ) && (x.getProviderGroupType() == null
                        || x.getProviderGroupType() == VehicleSharingMatchKt.toProviderGroupType(homeItem)));
    }

}
