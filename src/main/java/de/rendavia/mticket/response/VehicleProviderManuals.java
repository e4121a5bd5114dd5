/*
 * Holds up to three pieces of a provider's manual: the how-it-works sections, a how-to-start
 * section and a how-to-end section, each possibly null. The companion factories fill them from a
 * ProviderManualsStore, either for a shared vehicle or for a provider id and vehicle type, always
 * with group type SHARING. The item getters walk from section to pages to the content of the first
 * page and yield null when any step is missing. Equality and hashing cover all three fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ManualItem;
import com.vallato.core.model.ManualItemGroup;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehicleType;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VehicleProviderManuals {
    /**
     * The single companion instance through which the two factory methods are reached.
     */
    public static final Companion Companion = new Companion(null);
    private final List<ManualSection> howItWorksSections;
    private final ManualSection howToEndSection;
    private final ManualSection howToStartSection;

    public static final class Companion {
        private Companion() {
        }

        public final VehicleProviderManuals fromSharedVehicle(ProviderManualsStore providerManualsStore, SharedVehicle sharedVehicle) {
            VehicleProviderManuals vehicleProviderManuals;
            Intrinsics.f(providerManualsStore, "manualStore");
            ProviderGroupType providerGroupType = ProviderGroupType.SHARING;
            // A null vehicle skips all store lookups.
            if (sharedVehicle == null) {
                vehicleProviderManuals = null;
            } else {
                vehicleProviderManuals = new VehicleProviderManuals(ProviderManualsStoreKt.getSections(providerManualsStore, sharedVehicle, providerGroupType), ProviderManualsStoreKt.getHowToStartSection(providerManualsStore, sharedVehicle, providerGroupType), ProviderManualsStoreKt.getHowToEndSection(providerManualsStore, sharedVehicle, providerGroupType));
            }
            // vehicleProviderManuals is null only for a null vehicle; the mask 7 sets bits 1, 2
            // and 4, so all three fields default to null and the caller gets empty manuals instead
            // of null.
            return vehicleProviderManuals == null ? new VehicleProviderManuals(null, null, null, 7, null) : vehicleProviderManuals;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The last argument is passed unchanged to all three store lookups, and the group type is
         * fixed to SHARING, just as in fromSharedVehicle.
         */
        public final VehicleProviderManuals fromProvider(ProviderManualsStore providerManualsStore, String providerId, VehicleType vehicleType, String str) {
            Intrinsics.f(providerManualsStore, "manualStore");
            Intrinsics.f(providerId, "providerId");
            Intrinsics.f(vehicleType, "vehicleType");
            ProviderGroupType providerGroupType = ProviderGroupType.SHARING;
            return new VehicleProviderManuals(providerManualsStore.getSections(providerId, providerGroupType, vehicleType, str), providerManualsStore.getHowToStartSection(providerId, providerGroupType, vehicleType, str), providerManualsStore.getHowToEndSection(providerId, providerGroupType, vehicleType, str));
        }
    }

    public VehicleProviderManuals(List<ManualSection> howItWorksSections, ManualSection howToStartSection, ManualSection howToEndSection) {
        this.howItWorksSections = howItWorksSections;
        this.howToStartSection = howToStartSection;
        this.howToEndSection = howToEndSection;
    }

    public final boolean hasHowToStartItems() {
        // This is true whenever the first start page has a content list, even an empty one.
        return getHowToStartItems() != null;
    }

    public final List<ManualSection> getHowItWorksSections() {
        return this.howItWorksSections;
    }

    public final List<ManualItem> getHowToEndItems() {
        List<ManualItem> list;
        // Yields null when the end section is missing, when it has no pages, or when
        // CollectionUtils.firstOrNull finds no first page.
        List<ManualItemGroup> howToEndPages = getHowToEndPages();
        if (howToEndPages == null) {
            list = null;
        } else {
            // Only the first page supplies items; content on later pages is reachable only through
            // getHowToEndPages.
            ManualItemGroup firstPage = CollectionUtils.firstOrNull(howToEndPages);
            if (firstPage == null) {
                list = null;
            } else {
                list = firstPage.getContent();
            }
        }
        return list;
    }

    public final List<ManualItemGroup> getHowToEndPages() {
        ManualSection manualSection = this.howToEndSection;
        // A missing section yields null rather than an empty list, so callers must handle null
        // pages.
        return manualSection == null ? null : manualSection.getPages();
    }

    public final ManualSection getHowToEndSection() {
        return this.howToEndSection;
    }

    public final List<ManualItem> getHowToStartItems() {
        List<ManualItem> list;
        List<ManualItemGroup> howToStartPages = getHowToStartPages();
        if (howToStartPages == null) {
            list = null;
        } else {
            // Same path as the end items: only the first start page is used, and any missing step
            // yields null.
            ManualItemGroup firstPage = CollectionUtils.firstOrNull(howToStartPages);
            if (firstPage == null) {
                list = null;
            } else {
                list = firstPage.getContent();
            }
        }
        return list;
    }

    public final List<ManualItemGroup> getHowToStartPages() {
        ManualSection manualSection = this.howToStartSection;
        return manualSection == null ? null : manualSection.getPages();
    }

    public final ManualSection getHowToStartSection() {
        return this.howToStartSection;
    }

    public VehicleProviderManuals() {
        // Builds empty manuals: the mask 7 makes all three fields null.
        this(null, null, null, 7, null);
    }

    public /* synthetic */ VehicleProviderManuals(List list, ManualSection manualSection, ManualSection manualSection2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces one argument with null; for example a mask of 2 nulls only the
        // how-to-start section and keeps the other two as passed.
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : manualSection, (i & 4) != 0 ? null : manualSection2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleProviderManuals)) {
            return false;
        }
        VehicleProviderManuals vehicleProviderManuals = (VehicleProviderManuals) obj;
        // All three fields must match; an object that is not VehicleProviderManuals, or null, is
        // never equal.
        if (!Intrinsics.b(this.howItWorksSections, vehicleProviderManuals.howItWorksSections) || !Intrinsics.b(this.howToStartSection, vehicleProviderManuals.howToStartSection) || !Intrinsics.b(this.howToEndSection, vehicleProviderManuals.howToEndSection)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<ManualSection> list = this.howItWorksSections;
        int i = 0;
        // A null field counts as 0, so manuals with all fields null hash to 0; otherwise the
        // result is (h1 * 31 + h2) * 31 + h3.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        ManualSection manualSection = this.howToStartSection;
        int hashCode2 = (hashCode + (manualSection == null ? 0 : manualSection.hashCode())) * 31;
        ManualSection manualSection2 = this.howToEndSection;
        if (manualSection2 != null) {
            i = manualSection2.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "VehicleProviderManuals(howItWorksSections=" + this.howItWorksSections + ", howToStartSection=" + this.howToStartSection + ", howToEndSection=" + this.howToEndSection + ')';
    }
}
