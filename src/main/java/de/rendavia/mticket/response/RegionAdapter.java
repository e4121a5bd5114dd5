/*
 * Shows regions through one RegionDelegateAdapter and marks which one is selected.
 * setSelectedRegion rebuilds one RegionItem per region, in list order, each with a click handler
 * that passes that region to the onRegionClick callback, then submits the new list as a whole.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.Region;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegionAdapter extends DelegateAdapter {
    private final Function1<Region, Unit> onRegionClick;
    private final List<Region> regions;

    public RegionAdapter(List<Region> regions, Function1<? super Region, Unit> onRegionClick) {
        super(new RegionDelegateAdapter());
        Intrinsics.checkNotNullParameter(regions, "regions");
        Intrinsics.checkNotNullParameter(onRegionClick, "onRegionClick");
        this.regions = regions;
        this.onRegionClick = (Function1<Region, Unit>) onRegionClick;
    }

    public final void setSelectedRegion(final Region selectedRegion) {
        Intrinsics.checkNotNullParameter(selectedRegion, "selectedRegion");
        List emptyItems = CollectionUtils.emptyList();
        Iterable regions = this.regions;
        // Preallocated from the regions' size, with 10 as the fallback capacity.
        Collection items = new ArrayList(CollectionUtils.collectionSizeOrDefault(regions, 10));
        Iterator iterator = regions.iterator();

        while (iterator.hasNext()) {
            final Region region = (Region) iterator.next();

            // A local class, so each instance keeps its own loop region: a click on the third row
            // calls onRegionClick with the third region, not the last one iterated.
            final class RegionClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invokeRegionClick();
                    return Unit.INSTANCE;
                }

                public final void invokeRegionClick() {
                    getOnRegionClick(RegionAdapter.this).invoke(region);
                }

                RegionClick() {
                    super(0);
                }
            }

            // Selection compares ids, so a selectedRegion from a separate object still matches;
            // regions sharing an id would all show as selected.
            items.add(new RegionDelegateAdapter.RegionItem(region, region.getName(), new ClickHandler(new RegionClick(), new Analytics.Info("Region", null)), Intrinsics.areEqual(selectedRegion.getId(), region.getId())));
        }

        List newItems = CollectionUtils.plus(emptyItems, items);
        submitItems(newItems);
    }

    /**
     * Static accessor that lets the local click class read the private callback.
     */
    public static final Function1 getOnRegionClick(RegionAdapter $this) {
        return $this.onRegionClick;
    }
}
