/*
 * Builds map annotation models for a provider's shared vehicles and vehicle groups.
 * vehicleAnnotation and vehicleGroupAnnotation take every value explicitly. The WithDefaults
 * variants take a bit mask that marks skipped arguments, fill those from fixed defaults or from
 * the Provider, and then delegate to the explicit builders. annotationLabel chooses a transport
 * image name by annotation size, and vehicleAnnotation uses it for the vehicle label.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.core.model.Provider;
import com.vallato.core.model.VehicleGroup;
import com.vallato.core.model.VehicleType;
import com.vallato.core.model.VehicleWithWalkDuration;
import com.vallato.core.model.WalkDuration;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.GroupAnnotationType;
import com.vallato.mapannotation.model.Ingredient;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;
import com.vallato.mapannotation.model.ProviderVehicleGroupAnnotation;
import kotlin.NoWhenBranchMatchedException;

public final class ProviderAnnotationsKt {


    /**
     * Maps a vehicle and its walk duration to one annotation. The walk text is null when no walk
     * duration is present. The label comes from annotationLabel, using the vehicle's type and
     * subtype. When annotationText is null, the shown text falls back to the vehicle type's value.
     */
    public static final ProviderVehicleAnnotation vehicleAnnotation(VehicleWithWalkDuration $this$vehicleAnnotation, Provider provider, boolean isSelected, AnnotationSize annotationSize, @ColorInt int color, @ColorInt Integer accentColor, String annotationText) {
        Intrinsics.checkNotNullParameter($this$vehicleAnnotation, "<this>");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(annotationSize, "annotationSize");
        boolean selected = isSelected;
        int color2 = color;
        Integer accentColor2 = accentColor;
        String annotationText2 = annotationText;
        VehicleWithWalkDuration vehicleWithWalkDuration = $this$vehicleAnnotation;
        WalkDuration walkDuration = vehicleWithWalkDuration.getWalkDuration();
        return new ProviderVehicleAnnotation(provider,

                vehicleWithWalkDuration.getVehicle(),
                walkDuration == null ? null : walkDuration.getText(),
                selected,
                annotationSize,
                color2,
                accentColor2,
                annotationLabel(provider, annotationSize, vehicleWithWalkDuration.getVehicle().getType(), vehicleWithWalkDuration.getVehicle().getSubtype()),
                annotationText2 == null ? vehicleWithWalkDuration.getVehicle().getType().getValue() : annotationText2
        );
    }


    /**
     * Builds the group annotation around an Ingredient of icon, color and accent color. A null
     * icon takes the provider's icon. Each color string, whether given or taken from the provider,
     * is converted to an int through ColorUtils2.toColorInt. The walk text is null when the group
     * has no walk duration.
     */
    public static final ProviderVehicleGroupAnnotation vehicleGroupAnnotation(VehicleGroup $this$vehicleGroupAnnotation, Provider provider, boolean isSelected, AnnotationSize annotationSize, GroupAnnotationType annotationType, String icon, String color, String accentColor) {
        String walkText;
        Intrinsics.checkNotNullParameter($this$vehicleGroupAnnotation, "<this>");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(annotationSize, "annotationSize");
        Intrinsics.checkNotNullParameter(annotationType, "type");

        VehicleGroup vehicleGroup = $this$vehicleGroupAnnotation;
        Provider provider2 = provider;
        boolean selected = isSelected;
        // explicit colors win over the provider's colors
        Ingredient ingredient = new Ingredient(icon == null ? provider.getIcon() : icon,
                (color == null ? ColorUtils2.toColorInt(provider.getColor(), 0, 1, null) : ColorUtils2.toColorInt(color, 0, 1, null))
                , (accentColor == null ? ColorUtils2.toColorInt(provider.getAccentColor(), 0, 1, null) : ColorUtils2.toColorInt(accentColor, 0, 1, null)));

        AnnotationSize annotationSize2 = annotationSize;
        GroupAnnotationType groupAnnotation = annotationType;


        // Read once, so the null check and getText see the same object.
        WalkDuration walkDuration = vehicleGroup.getWalkDuration();
        if (walkDuration == null) {
            walkText = null;
        } else {
            walkText = walkDuration.getText();
        }

        return new ProviderVehicleGroupAnnotation(provider2, vehicleGroup,ingredient, walkText, selected, annotationSize2, groupAnnotation);
    }


    /**
     * Mask bits choose defaults: 2 sets isSelected to true, 4 sets the size to LARGE, 8 takes the
     * color from provider.getColor(), 16 takes the provider's accent color or null, and 32 nulls
     * annotationText, which later falls back to the vehicle type. Bit 1 is never read, so the
     * vehicle and provider are always used as passed, and marker is ignored. Example: mask 12
     * gives a LARGE annotation in the provider's color.
     */
    public static ProviderVehicleAnnotation vehicleAnnotationWithDefaults(VehicleWithWalkDuration $this$vehicleAnnotation, Provider provider, boolean isSelected, AnnotationSize annotationSize, int color, Integer accentColor, String annotationText, int mask, Object marker) {

        VehicleWithWalkDuration vehicleAnnotation = $this$vehicleAnnotation;
        Provider provider2 = provider;

        boolean selected = (mask & 2) != 0 ? true : isSelected;
        AnnotationSize annotationSize2 = (mask & 4) != 0 ? AnnotationSize.LARGE : annotationSize;
        int color2 = (mask & 8) != 0 ? ColorUtils2.toColorInt(provider.getColor(), 0, 1, null) : color;
        // When the provider has no accent color, the result stays null instead of being converted.
        // The converted value is boxed, because the accent is optional.
        Integer accentColor2 = (mask & 16) != 0
                ? (provider.getAccentColor() == null ? null : Integer.valueOf(ColorUtils2.toColorInt(provider.getAccentColor(), 0, 1, null)))
                : accentColor;
        String annotationText2 = (mask & 32) != 0 ? null : annotationText;

        return vehicleAnnotation(vehicleAnnotation, provider2, selected, annotationSize2, color2, accentColor2, annotationText2);
    }


    /**
     * Mask bits: 2 sets isSelected to true, 4 sets the size to LARGE, 8 sets the type to VEHICLES,
     * and 16, 32 and 64 null the icon, color and accent color. vehicleGroupAnnotation then
     * replaces those nulls with the provider's values. Example: mask 6 gives a selected LARGE
     * group with the given type and styling.
     */
    public static ProviderVehicleGroupAnnotation vehicleGroupAnnotationWithDefaults(VehicleGroup $this$vehicleGroupAnnotation, Provider provider, boolean isSelected, AnnotationSize annotationSize, GroupAnnotationType annotationType, String icon, String color, String accentColor, int mask, Object marker) {


        boolean selected = (mask & 2) != 0 ? true : isSelected;
        AnnotationSize annotationSize2 = (mask & 4) != 0 ? AnnotationSize.LARGE : annotationSize;
        GroupAnnotationType groupAnnotation = (mask & 8) != 0 ? GroupAnnotationType.VEHICLES : annotationType;
        String icon2 = (mask & 16) != 0 ? null : icon;
        String color2 = (mask & 32) != 0 ? null : color;
        String accentColor2 = (mask & 64) != 0 ? null : accentColor;

        return vehicleGroupAnnotation($this$vehicleGroupAnnotation, provider, selected, annotationSize2, groupAnnotation, icon2, color2, accentColor2);
    }

    /**
     * Only LARGE and XLARGE annotations get a label. That label is the provider's transport icon,
     * chosen from vehicleType and defaultIcon, turned into an XS image name. MEDIUM and SMALL give
     * null.
     */
    public static final String annotationLabel(Provider $this$annotationLabel, AnnotationSize annotationSize, VehicleType vehicleType, String defaultIcon) {
        Intrinsics.checkNotNullParameter($this$annotationLabel, "<this>");
        Intrinsics.checkNotNullParameter(annotationSize, "annotationSize");
        String label;
        switch (annotationSize) {
            case LARGE:
            case XLARGE:
                label = ImageNameFactory.companion.transportImageName(ProviderExtensionsKt.getTransportIcon($this$annotationLabel, vehicleType, defaultIcon), ImageNameFactory.ImageSize.XS);
                break;
            case MEDIUM:
            case SMALL:
                label = null;
                break;
            default:
                // Any other AnnotationSize constant fails here instead of yielding a label.
                throw new NoWhenBranchMatchedException();
        }

        return label;
    }

}
