/*
 * Holds the display values for one vehicle entry, with value-based equals and hashCode over all
 * five fields and a readable toString.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class VehicleInformation {
    private final String imageUrl;
    private final String name;
    private final String distance;
    private final String costPerMonth;
    private final Integer providerLogo;

    /**
     * imageUrl and name are null-checked; distance, costPerMonth and providerLogo may be null, and
     * providerLogo is marked as a drawable resource id.
     */
    public VehicleInformation(String imageUrl, String name, String distance, String costPerMonth, @DrawableRes Integer providerLogo) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(name, "name");
        this.imageUrl = imageUrl;
        this.name = name;
        this.distance = distance;
        this.costPerMonth = costPerMonth;
        this.providerLogo = providerLogo;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }


    public final String getCostPerMonth() {
        return this.costPerMonth;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final Integer getProviderLogo() {
        return this.providerLogo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is enough because the class is final, so no subclass can break symmetry.
        if (!(o instanceof VehicleInformation)) {
            return false;
        }
        VehicleInformation other = (VehicleInformation) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }


        if (!Intrinsics.areEqual(this.distance, other.distance)) {
            return false;
        }


        if (!Intrinsics.areEqual(this.costPerMonth, other.costPerMonth)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.providerLogo, other.providerLogo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields with multiplier 31 in the same order as equals; the two required strings
        // hash directly, while each nullable field adds 0 when null, e.g. all three null gives
        // (imageUrl.hashCode()*31 + name.hashCode())*31*31*31.
        int hash = ((this.imageUrl.hashCode() * 31) + this.name.hashCode()) * 31;

        String str = this.distance;
        int hash1 = (hash + (str == null ? 0 : str.hashCode())) * 31;

        String str2 = this.costPerMonth;
        int hash2 = (hash1 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.providerLogo;
        return hash2 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text begins with VehicleInformationData(, not the class name, so search logs for
        // that label.
        return "VehicleInformationData(imageUrl=" + this.imageUrl + ", name=" + this.name + ", distance=" + this.distance + ", costPerMonth=" + this.costPerMonth + ", providerLogo=" + this.providerLogo + ")";
    }
}
