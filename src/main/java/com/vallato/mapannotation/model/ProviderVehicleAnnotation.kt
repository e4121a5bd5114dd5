/*
 * Bundles one provider's shared vehicle with its walking-time text and map display options, and
 * parcels it for passing between Android components. Colours and the icon label default to values
 * derived from the provider. The secondary constructor resolves the same defaults from a bitmask.
 * writeToParcel and createFromParcel must keep the same field order, because the parcel carries no
 * field names.
 */
package com.vallato.mapannotation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.vallato.core.model.Provider
import com.vallato.core.model.SharedVehicle
import com.vallato.mapannotation.AnnotationSize
import de.rendavia.mticket.response.annotationLabel
import de.rendavia.mticket.response.parseColor

/**
 * Map annotation for a single shared vehicle of a provider.
 */
data class ProviderVehicleAnnotation(
    val provider: Provider,
    val vehicle: SharedVehicle,
    val walkDurationText: String?,
    val clickable: Boolean = true,
    val annotationSize: AnnotationSize = AnnotationSize.LARGE,
    @ColorInt val color: Int = provider.color.parseColor(),
    @ColorInt val accentColor: Int? = provider.accentColor?.parseColor(),
    val iconId: String? = provider.annotationLabel(annotationSize, vehicle.type, vehicle.subtype),
    val clusterGroupId: String? = null
) : Parcelable {

    /**
     * The default-argument form the Java callers use: a set bit of [mask] (8 clickable, 16
     * annotationSize, 32 color, 64 accentColor, 128 iconId, 256 clusterGroupId) takes the primary
     * constructor's default for that parameter instead of the argument.
     */
    constructor(
        provider: Provider,
        vehicle: SharedVehicle,
        walkDurationText: String?,
        clickable: Boolean,
        annotationSize: AnnotationSize?,
        color: Int,
        accentColor: Int?,
        iconId: String?,
        clusterGroupId: String?,
        mask: Int,
        marker: Any?,
    ) : this(
        provider,
        vehicle,
        walkDurationText,
        if (mask and 8 != 0) true else clickable,
        if (mask and 16 != 0) AnnotationSize.LARGE else annotationSize!!,
        if (mask and 32 != 0) provider.color.parseColor() else color,
        if (mask and 64 != 0) provider.accentColor?.parseColor() else accentColor,
        if (mask and 128 != 0) {
            // The label uses the size resolved just above, not the raw argument, so mask 144 (16 +
            // 128) gives a LARGE size and a LARGE label. With bit 16 clear, a null annotationSize
            // throws here.
            provider.annotationLabel(if (mask and 16 != 0) AnnotationSize.LARGE else annotationSize!!, vehicle.type, vehicle.subtype)
        } else iconId,
        if (mask and 256 != 0) null else clusterGroupId,
    )

    override fun describeContents(): Int = 0

    /**
     * The write order here is the format that createFromParcel reads back. The size travels by
     * enum name, so both sides must define the same AnnotationSize constants.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(provider, flags)
        out.writeParcelable(vehicle, flags)
        out.writeString(walkDurationText)
        out.writeInt(if (clickable) 1 else 0)
        out.writeString(annotationSize.name)
        out.writeInt(color)
        // A 0/1 flag comes first because any Int, 0 included, can be a colour. Null writes just 0,
        // while 0xFF00FF00 writes 1 and then the value.
        if (accentColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(accentColor)
        }
        out.writeString(iconId)
        out.writeString(clusterGroupId)
    }

    companion object CREATOR : Parcelable.Creator<ProviderVehicleAnnotation> {
        override fun createFromParcel(parcel: Parcel): ProviderVehicleAnnotation {
            // Arguments are read in the order writeToParcel wrote them. A null provider, vehicle
            // or size name fails at the !! checks with a NullPointerException.
            return ProviderVehicleAnnotation(
                parcel.readParcelable(ProviderVehicleAnnotation::class.java.classLoader)!!,
                parcel.readParcelable(ProviderVehicleAnnotation::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readInt() != 0,
                AnnotationSize.valueOf(parcel.readString()!!),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProviderVehicleAnnotation?> {
            return arrayOfNulls(size)
        }
    }
}
