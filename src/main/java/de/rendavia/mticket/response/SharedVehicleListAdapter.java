/*
 * Builds the list shown for nearby shared vehicles. submitProvidersWithVehicles turns every
 * provider's vehicles and vehicle groups into items. Each item has a click callback that passes
 * the provider and the vehicle or group to the handlers given to the constructor. All items are
 * merged and sorted by walking time, the first five are reported for tracking, and the list goes
 * to submitItems, or an empty-state item does when nothing was produced. Rendering is left to the
 * three delegates handed to the parent adapter.
 */
package de.rendavia.mticket.response;

import android.widget.ImageView;

import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderWithVehiclesAndGroups;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehicleGroup;
import com.vallato.core.model.VehicleWithWalkDuration;
import com.vallato.core.model.WalkDuration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SharedVehicleListAdapter extends DelegatingAdapter {
    /**
     * Decides per vehicle whether the flag for new integration is set on its VehicleItem. It is
     * called once for each vehicle during each submit.
     */
    private final Function1<SharedVehicle, Boolean> isNewIntegration;
    private final Function2<Provider, SharedVehicle, Unit> onVehicleClick;
    private final Function2<Provider, VehicleGroup, Unit> onVehicleGroupClick;

    public SharedVehicleListAdapter(Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3, Function1<? super SharedVehicle, Boolean> function1, Function2<? super Provider, ? super SharedVehicle, Unit> composableFunction2, Function2<? super Provider, ? super VehicleGroup, Unit> composableFunction22) {
        // loadImage is handed only to the two delegates and is not stored in this adapter.
        super(new DefaultDelegate(), new SharedVehicleItemDelegate(composableFunction3), new ImageItemAdapterDelegate(composableFunction3));
        Intrinsics.checkNotNullParameter(composableFunction3, "loadImage");
        Intrinsics.checkNotNullParameter(function1, "isNewIntegration");
        Intrinsics.checkNotNullParameter(composableFunction2, "onVehicleClick");
        Intrinsics.checkNotNullParameter(composableFunction22, "onVehicleGroupClick");
        this.isNewIntegration = (Function1<SharedVehicle, Boolean>) function1;
        this.onVehicleClick = (Function2<Provider, SharedVehicle, Unit>) composableFunction2;
        this.onVehicleGroupClick = (Function2<Provider, VehicleGroup, Unit>) composableFunction22;
    }

    /**
     * Static accessors used by the local click lambdas to reach the stored handlers through
     * SharedVehicleListAdapter.this.
     */
    public static final Function2 getOnVehicleClick(SharedVehicleListAdapter adapter) {
        return adapter.onVehicleClick;
    }

    public static final Function2 getOnVehicleGroupClick(SharedVehicleListAdapter adapter) {
        return adapter.onVehicleGroupClick;
    }

    /**
     * Callers must call this again to refresh; each call rebuilds and replaces the whole list.
     * trackItemShow is called before the new items are submitted, including with an empty list
     * when there are no items.
     */
    public final void submitProvidersWithVehicles(List<ProviderWithVehiclesAndGroups> list, Function1<? super List<TrackItem>, Unit> function1) {
        Intrinsics.checkNotNullParameter(list, "providersWithVehiclesAndGroupsList");
        Intrinsics.checkNotNullParameter(function1, "trackItemShow");
        ArrayList vehicleItemLists = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        // First pass: one VehicleItem per vehicle, kept in provider order and then in each
        // provider's vehicle order.
        for (final ProviderWithVehiclesAndGroups providerWithVehiclesAndGroups : list) {
            Iterable<VehicleWithWalkDuration> vehicles = providerWithVehiclesAndGroups.getVehicles();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(vehicles, 10));
            for (final VehicleWithWalkDuration vehicleWithWalkDuration : vehicles) {
                // Each lambda captures the current provider entry and vehicle, so a later tap
                // reports exactly that pair, even after the list is rebuilt.
                final class VehicleClickLambda extends Lambda implements Function0 {
                    VehicleClickLambda() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        SharedVehicleListAdapter.getOnVehicleClick(SharedVehicleListAdapter.this).invoke(providerWithVehiclesAndGroups.getProvider(), vehicleWithWalkDuration.getVehicle());
                        return Unit.INSTANCE;
                    }
                }
                // isNewIntegration is evaluated now, so its answer is frozen into the item until
                // the next submit.
                arrayList.add(new VehicleItem(providerWithVehiclesAndGroups.getProvider(), vehicleWithWalkDuration.getVehicle(), new VehicleClickLambda(), vehicleWithWalkDuration.getWalkDuration(), this.isNewIntegration.invoke(vehicleWithWalkDuration.getVehicle()).booleanValue()));
            }
            vehicleItemLists.add(arrayList);
        }
        Iterable vehicleItems = CollectionsKt.flatten(vehicleItemLists);
        ArrayList groupItemLists = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Second pass: the same walk over providers, now producing one VehicleGroupItem per
        // vehicle group, with its own click lambda.
        for (final ProviderWithVehiclesAndGroups providerWithVehiclesAndGroups2 : list) {
            Iterable<VehicleGroup> vehicleGroups = providerWithVehiclesAndGroups2.getVehicleGroups();
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(vehicleGroups, 10));
            for (final VehicleGroup vehicleGroup : vehicleGroups) {
                Provider provider = providerWithVehiclesAndGroups2.getProvider();
                WalkDuration walkDuration = vehicleGroup.getWalkDuration();
                final class GroupClickLambda extends Lambda implements Function0 {
                    GroupClickLambda() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        SharedVehicleListAdapter.getOnVehicleGroupClick(SharedVehicleListAdapter.this).invoke(providerWithVehiclesAndGroups2.getProvider(), vehicleGroup);
                        return Unit.INSTANCE;
                    }
                }
                arrayList2.add(new VehicleGroupItem(provider, vehicleGroup, new GroupClickLambda(), walkDuration));
            }
            groupItemLists.add(arrayList2);
        }
        Iterable groupItems = CollectionsKt.flatten(groupItemLists);
        // Each item is wrapped with its walk time in seconds, or null when it has no WalkDuration,
        // so vehicles and groups can be sorted together.
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(vehicleItems, 10));
        Iterator it = vehicleItems.iterator();
        while (it.hasNext()) {
            VehicleItem vehicleItem = (VehicleItem) it.next();
            WalkDuration walkDuration2 = vehicleItem.getWalkDuration();
            arrayList3.add(new ListItemWithWalkTime(walkDuration2 == null ? null : Integer.valueOf(walkDuration2.getSeconds()), vehicleItem));
        }
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupItems, 10));
        Iterator it2 = groupItems.iterator();
        while (it2.hasNext()) {
            VehicleGroupItem listItem = (VehicleGroupItem) it2.next();
            WalkDuration walkDuration3 = listItem.getWalkDuration();
            arrayList4.add(new ListItemWithWalkTime(walkDuration3 == null ? null : Integer.valueOf(walkDuration3.getSeconds()), listItem));
        }
        // Vehicles come before groups in the concatenation, and sortedWith is stable. Equal walk
        // times therefore keep vehicles first and provider order after that. compareValues ranks
        // null lowest, so items with an unknown walk time lead the list. For example, walk times
        // of 300, null and 120 sort as null, 120, 300.
        Iterable<ListItemWithWalkTime> sortedItems = CollectionsKt.sortedWith(CollectionsKt.plus(arrayList3, arrayList4), new WalkDurationComparator());
        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedItems, 10));
        Iterator<ListItemWithWalkTime> it3 = sortedItems.iterator();
        while (it3.hasNext()) {
            arrayList5.add(it3.next().getItem());
        }
        // Only the first five sorted items are reported for tracking. The full list is still
        // submitted.
        Iterable firstItems = CollectionsKt.take(arrayList5, 5);
        ArrayList arrayList6 = new ArrayList();
        // Tracking entries record the provider ID, the vehicle or group ID, and the walk seconds.
        // Any other item type would be skipped, although only vehicle and group items reach this
        // loop.
        for (Object obj : firstItems) {
            TrackItem trackItem = null;
            if (obj instanceof VehicleItem) {
                VehicleItem vehicleItem = (VehicleItem) obj;
                WalkDuration walkDuration4 = vehicleItem.getWalkDuration();
                Integer valueOf = walkDuration4 == null ? null : Integer.valueOf(walkDuration4.getSeconds());
                trackItem = new TrackItem(vehicleItem.getProvider().getId(), vehicleItem.getVehicle().getId(), valueOf);
            } else if (obj instanceof VehicleGroupItem) {
                VehicleGroupItem listItem3 = (VehicleGroupItem) obj;
                WalkDuration walkDuration5 = listItem3.getWalkDuration();
                Integer valueOf2 = walkDuration5 == null ? null : Integer.valueOf(walkDuration5.getSeconds());
                trackItem = new TrackItem(listItem3.getProvider().getId(), listItem3.getVehicleGroup().getId(), valueOf2);
            }
            if (trackItem != null) {
                arrayList6.add(trackItem);
            }
        }
        ((Function1) function1).invoke(arrayList6);
        // With no items, a single empty-state entry with the empty-list text is submitted. Its
        // trailing 30, null use Kotlin default-argument masking for that constructor.
        submitItems(arrayList5.isEmpty() ? CollectionsKt.listOf(new EmptyStateContent(new EmptyStateBody(Integer.valueOf(com.vallato.ondemand.sharing.R.string.VEHICLE_SHARING_EMPTY_LIST)), false, false, false, false, 30, null)) : arrayList5);
    }
}
