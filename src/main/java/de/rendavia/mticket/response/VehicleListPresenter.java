/*
 * Feeds a delegate-based adapter with either a list of shared vehicles or a single empty-state
 * item. submitVehicles turns each vehicle with its walk duration into a VehicleItem. Each item
 * carries a click handler that reports the provider and vehicle to the onVehicleClick callback,
 * plus a flag from isNewIntegration. The items are then sorted by walk duration and submitted.
 * submitContent instead submits one EmptyStateContent item, which replaces whatever list was
 * shown. The loadImage callback goes only to the vehicle item delegate.
 */
package de.rendavia.mticket.response;

import android.widget.ImageView;

import com.vallato.core.model.Provider;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehicleWithWalkDuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class VehicleListPresenter extends DelegateAdapter {
    private final Function2<Provider, SharedVehicle, Unit> onVehicleClick;
    private final Function1<SharedVehicle, Boolean> isNewIntegration;

    public VehicleListPresenter(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, Function2<? super Provider, ? super SharedVehicle, Unit> onVehicleClick, Function1<? super SharedVehicle, Boolean> isNewIntegration) {
        // The delegates are registered here; loadImage is passed on before its null check runs.
        super(new DefaultDelegate(), new SharedVehicleItemDelegate(loadImage));
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Intrinsics.checkNotNullParameter(onVehicleClick, "onVehicleClick");
        Intrinsics.checkNotNullParameter(isNewIntegration, "isNewIntegration");
        // The casts narrow the wildcard callback types to the exact types the fields use.
        this.onVehicleClick = (Function2<Provider, SharedVehicle, Unit>) onVehicleClick;
        this.isNewIntegration = (Function1<SharedVehicle, Boolean>) isNewIntegration;
    }

    public final void submitVehicles(final Provider provider, List<VehicleWithWalkDuration> vehicles) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(vehicles, "vehicles");
        // Presized to the vehicle count, with 10 when the size is not known.
        Collection items = new ArrayList(CollectionUtils.collectionSizeOrDefault(vehicles, 10));
        Iterator<VehicleWithWalkDuration> iterator = vehicles.iterator();
        while (iterator.hasNext()) {
            VehicleWithWalkDuration item = iterator.next();
            // Each handler captures provider and the current item, so a click reports the vehicle
            // of that row, not the last vehicle of the loop.
            final class VehicleClickHandler extends Lambda implements Function0 {

                VehicleClickHandler() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    performClick();
                    return Unit.INSTANCE;
                }

                public final void performClick() {
                    VehicleListPresenter.this.onVehicleClick.invoke(provider, item.getVehicle());
                }
            }
            // isNewIntegration runs once per vehicle at submit time, not on each bind, so the flag
            // does not change until the next submit.
            items.add(new VehicleItem(provider, item.getVehicle(), new VehicleClickHandler(), item.getWalkDuration(), this.isNewIntegration.invoke(item.getVehicle()).booleanValue()));
        }
        // Nulls sort first: walk durations of 120, none and 60 seconds come out as none, 60, 120;
        // equal durations keep their input order because the sort is stable.
        submitItems(CollectionUtils.sortedWith(items, new DurationComparator<>()));
    }

    public final void submitContent(NonInstantiableBase content) {
        Intrinsics.checkNotNullParameter(content, "content");
        // The single item replaces the whole vehicle list rather than being added to it.
        submitItems(CollectionUtils.listOf(new EmptyStateContent(content, false, false, false, false, 30, null)));
    }
}
