/*
 * Holds the inputs for drawing a stop's map icon and, in the constructor, chooses the station
 * indicator to draw from them. Small and medium sizes always get a dot. Larger sizes prefer the
 * rental station operator's icon, then a single or double ingredient icon, and fall back to a dot
 * when none of these apply. The chosen indicator and its string form are stored once, and equality
 * and hashing use only the five constructor inputs.
 */
package de.rendavia.mticket.response;

import androidx.core.view.ViewCompat;

import com.vallato.core.model.RentalStation;
import com.vallato.core.model.StationOperator;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.Ingredient;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StopIconArtistInput {
    private final List<SmallScheduleBadge> badges;
    private final StationIndicator icon3;
    /**
     * The chosen indicator's toString, computed once at construction.
     */
    private final String iconString;
    private final List<Ingredient> ingredients;
    private final RentalStation rentalStation;
    private final AnnotationSize size;
    private final VehicleGroupInfo vehicleGroupInfo;

    public StopIconArtistInput(List<Ingredient> list, List<SmallScheduleBadge> list2, AnnotationSize annotationSize, VehicleGroupInfo vehicleGroupInfo2, RentalStation rentalStation2) {
        StationOperator stationOperator;
        Ingredient lastIngredient;
        Intrinsics.checkNotNullParameter(list, "ingredients");
        Intrinsics.checkNotNullParameter(list2, "badges");
        Intrinsics.checkNotNullParameter(annotationSize, "size");
        this.ingredients = list;
        this.badges = list2;
        this.size = annotationSize;
        this.vehicleGroupInfo = vehicleGroupInfo2;
        this.rentalStation = rentalStation2;
        StationIndicator indicator = null;
        // Small and medium sizes always get a dot, filled with the last ingredient's fill, or with
        // ViewCompat.MEASURED_STATE_MASK when the list is empty.
        if (CollectionUtils.listOfArray(AnnotationSize.SMALL, AnnotationSize.MEDIUM).contains(annotationSize)) {
            indicator = new StationIndicator.Dot((lastIngredient = CollectionUtils.lastOrNullList(list)) == null ? ViewCompat.MEASURED_STATE_MASK : lastIngredient.getFill());
        } else {
            // At larger sizes, an operator icon on the rental station takes precedence over any
            // ingredient icons.
            String str = (rentalStation2 == null || (stationOperator = rentalStation2.getStationOperator()) == null) ? null : stationOperator.getIcon();
            if (str != null) {
                String operatorIcon = rentalStation2.getStationOperator().getIcon();
                if (operatorIcon != null) {
                    // The boolean is true only for XLARGE, so LARGE gets the same indicator type
                    // without that flag.
                    indicator = new StationIndicator.StationOperatorIndicator(operatorIcon, getBadges(), getSize() == AnnotationSize.XLARGE, getVehicleGroupInfo());
                }
            } else if (list.size() == 1) {
                Ingredient ingredient = CollectionUtils.firstOrNullList(list);
                String iconId = ingredient.getIconId();
                if (iconId != null) {
                    indicator = new StationIndicator.Single(ingredient.getFill(), resolveIconId(iconId), getBadges(), getSize() == AnnotationSize.XLARGE, getVehicleGroupInfo());
                }
            } else if (list.size() >= 2) {
                Ingredient firstIngredient = CollectionUtils.firstOrNullList(list);
                Ingredient secondIngredient = list.get(1);
                if (firstIngredient.getIconId() != null && secondIngredient.getIconId() != null) {
                    indicator = new StationIndicator.Double(firstIngredient.getFill(), resolveIconId(firstIngredient.getIconId()), secondIngredient.getFill(), resolveIconId(secondIngredient.getIconId()), list2);
                }
            }
        }
        // Fallback when no branch produced an indicator. For example, a LARGE size with no rental
        // station and one ingredient lacking an icon id gives a dot with that ingredient's fill;
        // an empty list at LARGE matches no branch and gives a dot with MEASURED_STATE_MASK.
        this.icon3 = indicator == null ? new StationIndicator.Dot((lastIngredient = CollectionUtils.lastOrNullList(list)) != null ? lastIngredient.getFill() : ViewCompat.MEASURED_STATE_MASK) : indicator;
        this.iconString = this.icon3.toString();
    }

    private final String resolveIconId(String str) {
        // Turns an ingredient icon id into a transport image name at size S.
        return ImageNameFactory.companion.transportImageName(str, ImageNameFactory.ImageSize.S);
    }

    public final List<SmallScheduleBadge> getBadges() {
        return this.badges;
    }

    public final String getIconString() {
        return this.iconString;
    }

    public final StationIndicator getIcon3() {
        return this.icon3;
    }

    public final AnnotationSize getSize() {
        return this.size;
    }

    public final VehicleGroupInfo getVehicleGroupInfo() {
        return this.vehicleGroupInfo;
    }

    public StopIconArtistInput(List list, List list2, AnnotationSize annotationSize, VehicleGroupInfo vehicleGroupInfo2, RentalStation rentalStation2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 8 of the mask replaces vehicleGroupInfo with null; no other bit changes an argument
        // here.
        this(list, list2, annotationSize, (i & 8) != 0 ? null : vehicleGroupInfo2, rentalStation2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopIconArtistInput)) {
            return false;
        }
        StopIconArtistInput stopIconArtistInput = (StopIconArtistInput) obj;
        // Compares the five inputs only; the derived icon fields are not compared, since the
        // constructor computes them from those inputs.
        return Intrinsics.areEqual(this.ingredients, stopIconArtistInput.ingredients) && Intrinsics.areEqual(this.badges, stopIconArtistInput.badges) && this.size == stopIconArtistInput.size && Intrinsics.areEqual(this.vehicleGroupInfo, stopIconArtistInput.vehicleGroupInfo) && Intrinsics.areEqual(this.rentalStation, stopIconArtistInput.rentalStation);
    }

    public int hashCode() {
        int hashCode = ((((this.ingredients.hashCode() * 31) + this.badges.hashCode()) * 31) + this.size.hashCode()) * 31;
        VehicleGroupInfo vehicleGroupInfo2 = this.vehicleGroupInfo;
        int i = 0;
        // Null optional fields contribute 0 to the 31-based hash, so a null vehicle group and a
        // null rental station still hash consistently with equals.
        int hashCode2 = (hashCode + (vehicleGroupInfo2 == null ? 0 : vehicleGroupInfo2.hashCode())) * 31;
        RentalStation rentalStation2 = this.rentalStation;
        if (rentalStation2 != null) {
            i = rentalStation2.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "StopIconArtistInput(ingredients=" + this.ingredients + ", badges=" + this.badges + ", size=" + this.size + ", vehicleGroupInfo=" + this.vehicleGroupInfo + ", rentalStation=" + this.rentalStation + ")";
    }
}
