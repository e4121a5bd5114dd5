/*
 * Feeds a station picker list. Each rental station is matched to its provider by id and turned
 * into a clickable station cell. buildItems submits one cell per station whose provider is found,
 * and stations without a matching provider are left out. showState replaces the content with a
 * single empty-state entry. The picker type, fixed at construction, decides whether cells are
 * flagged as start cells and whether a walking duration is attached. Clicking a cell passes its
 * station to the stored callback.
 */
package de.rendavia.mticket.response;

import android.widget.ImageView;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalStationWithAvailabilities;
import com.vallato.core.model.WalkDuration;
import com.vallato.core.model.WalkPath;
import com.vallato.ondemand.rental.setup.SetupStep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RentalStationListBuilder extends DelegateAdapter {
    private final SetupStep pickerType;
    private final Function1<RentalStationWithAvailabilities, Unit> onStationClick;

    public RentalStationListBuilder(Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> composableFunction3, AppInfo appInfo, SetupStep setupStep, Function1<? super RentalStationWithAvailabilities, Unit> function1) {
        // The super call must come first in Java, so the delegates are built before the null
        // checks below run. The station cell delegate receives the image loader and app info.
        super(new StationCellAdapter(composableFunction3, appInfo), new DefaultDelegate());
        Intrinsics.checkNotNullParameter(composableFunction3, "loadStopImage");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(setupStep, "pickerType");
        Intrinsics.checkNotNullParameter(function1, "onStationClick");
        this.pickerType = setupStep;
        this.onStationClick = (Function1<RentalStationWithAvailabilities, Unit>) function1;
    }

    /**
     * Linear search that returns the first provider whose id equals str, or null when none
     * matches. With duplicate ids, the earliest provider wins. Each station triggers a full scan
     * of the provider list.
     */
    private static final Provider findProviderById(List<Provider> list, String str) {
        Object obj;
        Iterator<Provider> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((Provider) obj).getId(), str)) {
                break;
            }
        }
        return (Provider) obj;
    }

    public final void buildItems(List<RentalStationWithAvailabilities> list, List<Provider> list2) {
        Intrinsics.checkNotNullParameter(list, "stations");
        Intrinsics.checkNotNullParameter(list2, "providers");
        final ArrayList arrayList = new ArrayList();
        for (final RentalStationWithAvailabilities rentalStationWithAvailabilities : list) {
            Provider findProviderById = findProviderById(list2, rentalStationWithAvailabilities.getStation().getProviderId());
            StationCellAdapter.StationItem stationItem = null;
            if (findProviderById != null) {
                // isStart and the walking-duration branch below test the same condition, so walk
                // times appear only on cells flagged as start cells.
                boolean isStart = this.pickerType == SetupStep.START;
                WalkDuration walkDuration = null;
                // The walking duration is only shown when picking the start station
                if (this.pickerType == SetupStep.START) {
                    WalkPath path = rentalStationWithAvailabilities.getPath();
                    // A station without a walk path gets a null duration rather than failing.
                    if (path != null) {
                        walkDuration = path.getDuration();
                    }
                }
                // The lambda captures this station, so each cell's click reports its own station
                // to onStationClick.
                stationItem = new StationCellAdapter.StationItem(findProviderById, rentalStationWithAvailabilities, isStart, () -> {
                    this.onStationClick.invoke(rentalStationWithAvailabilities);
                    return Unit.INSTANCE;
                }, walkDuration);
            }
            if (stationItem != null) {
                arrayList.add(stationItem);
            }
        }
        // All cells built in this call are handed to submitItems at once, in station order.
        submitItems(arrayList);
    }

    public final void showState(NonInstantiableBase nonInstantiableBase) {
        Intrinsics.checkNotNullParameter(nonInstantiableBase, "state");
        // A single empty-state entry is submitted in place of station cells. The final arguments
        // follow the Kotlin default-argument convention.
        submitItems(CollectionUtils.listOf(new EmptyStateContent(nonInstantiableBase, false, false, false, false, 30, null)));
    }
}
