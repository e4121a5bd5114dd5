/*
 * Immutable value for one tab, holding its id, icon, name, duration text, price, active flag,
 * sustainability properties and two more flags. getTitle, getSubtitle, getSustainability and
 * getShowEmptySustainability return the same fields as the plain getters under other names.
 * equals, hashCode and toString cover all nine fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.SustainabilityProperties;

public final class TabItem {
    private final boolean active;
    private final String durationText;
    private final String icon;
    private final String id;
    private final boolean isAccessible;
    private final String name;
    private final boolean othersHaveSustainability;
    private final String price;
    private final SustainabilityProperties sustainabilityProperties;

    /**
     * id, icon and name must be non-null and are checked here; durationText, price and
     * sustainabilityProperties may be null.
     */
    public TabItem(String id, String icon, String name, String durationText, String price, boolean active, SustainabilityProperties sustainabilityProperties, boolean othersHaveSustainability, boolean isAccessible) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.durationText = durationText;
        this.price = price;
        this.active = active;
        this.sustainabilityProperties = sustainabilityProperties;
        this.othersHaveSustainability = othersHaveSustainability;
        this.isAccessible = isAccessible;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final String getDurationText() {
        return this.durationText;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Same field as getShowEmptySustainability.
     */
    public final boolean isOthersHaveSustainability() {
        return this.othersHaveSustainability;
    }

    public final String getPrice() {
        return this.price;
    }

    public final SustainabilityProperties getSustainabilityProperties() {
        return this.sustainabilityProperties;
    }

    /** The tab's title line: its duration text. */
    public final String getTitle() {
        return this.durationText;
    }

    /** The tab's second line: its price. */
    public final String getSubtitle() {
        return this.price;
    }

    /**
     * Same object as getSustainabilityProperties.
     */
    public final SustainabilityProperties getSustainability() {
        return this.sustainabilityProperties;
    }

    /** Empty leaves are shown when this tab has no index while other tabs have one. */
    public final boolean getShowEmptySustainability() {
        return this.othersHaveSustainability;
    }

    public final boolean isAccessible() {
        return this.isAccessible;
    }

    /**
     * Compares all nine fields, using null-safe Intrinsics.areEqual for references and == for
     * flags.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabItem)) {
            return false;
        }
        TabItem tabItem = (TabItem) obj;
        return Intrinsics.areEqual(this.id, tabItem.id) && Intrinsics.areEqual(this.icon, tabItem.icon) && Intrinsics.areEqual(this.name, tabItem.name) && Intrinsics.areEqual(this.durationText, tabItem.durationText) && Intrinsics.areEqual(this.price, tabItem.price) && this.active == tabItem.active && Intrinsics.areEqual(this.sustainabilityProperties, tabItem.sustainabilityProperties) && this.othersHaveSustainability == tabItem.othersHaveSustainability && this.isAccessible == tabItem.isAccessible;
    }

    /**
     * Standard 31-multiplier chain in field order. Null references add 0, and each flag adds 1
     * when true, so two items that differ only in isAccessible have hashes exactly 1 apart.
     */
    @Override
    public int hashCode() {
        // The constructor check guarantees id, icon and name are non-null, so they are hashed
        // without null tests.
        int hashCode = ((((this.id.hashCode() * 31) + this.icon.hashCode()) * 31) + this.name.hashCode()) * 31;
        String durationText = this.durationText;
        int hashCode2 = (hashCode + (durationText == null ? 0 : durationText.hashCode())) * 31;
        String price = this.price;
        int hashCode3 = (hashCode2 + (price == null ? 0 : price.hashCode())) * 31;
        int i2 = (hashCode3 + (this.active ? 1 : 0)) * 31;
        SustainabilityProperties sustainabilityProperties = this.sustainabilityProperties;
        int hashCode4 = (i2 + (sustainabilityProperties == null ? 0 : sustainabilityProperties.hashCode())) * 31;
        int i3 = (hashCode4 + (this.othersHaveSustainability ? 1 : 0)) * 31;
        return i3 + (this.isAccessible ? 1 : 0);
    }

    /**
     * Lists every field in the constructor's parameter order.
     */
    @Override
    public String toString() {
        return "TabItem(id=" + this.id + ", icon=" + this.icon + ", name=" + this.name + ", durationText=" + this.durationText + ", price=" + this.price + ", active=" + this.active + ", sustainabilityProperties=" + this.sustainabilityProperties + ", othersHaveSustainability=" + this.othersHaveSustainability + ", isAccessible=" + this.isAccessible + ")";
    }
}
