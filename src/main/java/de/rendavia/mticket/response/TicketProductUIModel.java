/*
 * Holds the display data for one ticket product option: id, names, formatted price, selection
 * flag, property items and optional info button data. It is an immutable value object. Equality,
 * hash code and string form are built from all seven fields, so two instances with the same data
 * are interchangeable, for example when lists are compared.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class TicketProductUIModel {
    private final String formattedPrice;
    private final String id;
    private final InfoButtonData infoButtonData;
    private final boolean isSelected;
    private final String name;
    private final String originalName;
    private final List<Object> propertyItems;

    /**
     * Every argument except infoButtonData is checked for null, so infoButtonData is the only
     * field that may be null.
     */
    public TicketProductUIModel(String id, String name, String originalName, String formattedPrice, boolean isSelected, List<? extends Object> propertyItems, InfoButtonData infoButtonData) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(originalName, "originalName");
        Intrinsics.checkNotNullParameter(formattedPrice, "formattedPrice");
        Intrinsics.checkNotNullParameter(propertyItems, "propertyItems");
        this.id = id;
        this.name = name;
        this.originalName = originalName;
        this.formattedPrice = formattedPrice;
        this.isSelected = isSelected;
        // The cast widens the element type without copying. The model keeps the caller's list
        // object, so changes the caller makes to that list are visible through getPropertyItems.
        this.propertyItems = (List<Object>) propertyItems;
        this.infoButtonData = infoButtonData;
    }

    public final String getFormattedPrice() {
        return this.formattedPrice;
    }

    public final String getId() {
        return this.id;
    }

    public final InfoButtonData getInfoButtonData() {
        return this.infoButtonData;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOriginalName() {
        return this.originalName;
    }

    public final List<Object> getPropertyItems() {
        return this.propertyItems;
    }

    public final boolean getIsSelected() {
        return this.isSelected;
    }

    /**
     * The fields are compared in declaration order, and the first mismatch returns false. The
     * property lists are compared with the list's own equals, and the info button data with a
     * null-aware equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketProductUIModel)) {
            return false;
        }
        TicketProductUIModel model = (TicketProductUIModel) other;
        if (!Intrinsics.areEqual(this.id, model.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, model.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalName, model.originalName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedPrice, model.formattedPrice)) {
            return false;
        }
        if (this.isSelected != model.isSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.propertyItems, model.propertyItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.infoButtonData, model.infoButtonData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field's hash, for example
        // ((id * 31 + name) * 31 + originalName) and so on.
        int hashCode = ((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.originalName.hashCode()) * 31) + this.formattedPrice.hashCode()) * 31;
        boolean selected = this.isSelected;
        // The selection flag adds 1 when true and 0 when false.
        int i = selected ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        int hashCode2 = (((hashCode + i) * 31) + this.propertyItems.hashCode()) * 31;
        InfoButtonData infoButtonData = this.infoButtonData;
        // A null infoButtonData adds 0, so a model without info data hashes the same as one whose
        // data hashes to 0.
        return hashCode2 + (infoButtonData == null ? 0 : infoButtonData.hashCode());
    }

    @Override
    public String toString() {
        return "TicketProductUIModel(id=" + this.id + ", name=" + this.name + ", originalName=" + this.originalName + ", formattedPrice=" + this.formattedPrice + ", isSelected=" + this.isSelected + ", propertyItems=" + this.propertyItems + ", infoButtonData=" + this.infoButtonData + ")";
    }
}
