/*
 * Moves a provider through a Parcel. The required strings and features are written first, then the
 * optional strings, then each optional object or list behind a presence int, then the wheelchair
 * flag as an int, and howItWorks last. writeOptional and writeOptionalList produce the flagged
 * parts, and createFromParcel reads the same sequence inline, so any change to one side needs the
 * matching change to the other.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A mobility provider: its brand (name, colours, icons), what it supports, its help and pricing
 * texts, and the sharing and rental options per vehicle type.
 */
data class Provider(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "color") val color: String,
    @Json(name = "features") val features: ProviderFeatures,
    @Json(name = "accentColor") val accentColor: String? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "transportIcon") val transportIcon: String? = null,
    @Json(name = "about") val about: String? = null,
    @Json(name = "faq") val faq: Faq? = null,
    @Json(name = "supportInfo") val supportInfo: SupportInfo? = null,
    @Json(name = "providerPricing") val providerPricing: ProviderPricing? = null,
    @Json(name = "sharingPricing") val sharingPricing: VehiclePricing? = null,
    @Json(name = "rentalPricing") val rentalPricing: VehiclePricing? = null,
    @Json(name = "sharingOptions") val sharingOptions: List<SharingProviderOptions>? = null,
    @Json(name = "rentalOptions") val rentalOptions: List<RentalProviderOptions>? = null,
    @Json(name = "wheelchairAccessible") val wheelchairAccessible: Boolean = false,
    @Json(name = "howItWorks") val howItWorks: HowItWorks? = null
) : Parcelable {

    override fun describeContents() = 0

    /** Optional objects and lists are preceded by a 0/1 presence flag; CREATOR reads the same order. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(color)
        // features is written without a flag because it is non-null, and ProviderFeatures' CREATOR
        // has to read exactly what this call writes.
        features.writeToParcel(out, flags)
        out.writeString(accentColor)
        out.writeString(icon)
        out.writeString(transportIcon)
        out.writeString(about)
        writeOptional(out, faq, flags)
        writeOptional(out, supportInfo, flags)
        writeOptional(out, providerPricing, flags)
        writeOptional(out, sharingPricing, flags)
        writeOptional(out, rentalPricing, flags)
        // A null list and an empty list stay distinct on the way through. A null list writes only
        // 0, an empty list writes 1 and then 0, and the reader returns null or an empty list to
        // match.
        writeOptionalList(out, sharingOptions, flags)
        writeOptionalList(out, rentalOptions, flags)
        // The reader turns any non-zero int back into true.
        out.writeInt(if (wheelchairAccessible) 1 else 0)
        writeOptional(out, howItWorks, flags)
    }

    /**
     * Writes 0 for null, otherwise 1 followed by the value's own fields. For example, a set faq is
     * written as 1, label, webUrl.
     */
    private fun writeOptional(out: Parcel, value: Parcelable?, flags: Int) {
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            value.writeToParcel(out, flags)
        }
    }

    /**
     * Writes the presence flag and, for a non-null list, the count and then each element. For
     * example, two sharing options are written as 1, 2, option, option.
     */
    private fun writeOptionalList(out: Parcel, values: List<Parcelable>?, flags: Int) {
        if (values == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(values.size)
            // Elements are written without per-item flags, so every element is expected to be
            // non-null on both sides.
            values.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Provider> = object : Parcelable.Creator<Provider> {
            // Each optional field reads its flag first, and for a list the flag is followed by the
            // count that sizes List(...). Only id, name and color are asserted non-null; the other
            // strings may come back null.
            override fun createFromParcel(parcel: Parcel): Provider = Provider(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                color = parcel.readString()!!,
                features = ProviderFeatures.CREATOR.createFromParcel(parcel),
                accentColor = parcel.readString(),
                icon = parcel.readString(),
                transportIcon = parcel.readString(),
                about = parcel.readString(),
                faq = if (parcel.readInt() == 0) null else Faq.CREATOR.createFromParcel(parcel),
                supportInfo = if (parcel.readInt() == 0) null else SupportInfo.CREATOR.createFromParcel(parcel),
                providerPricing = if (parcel.readInt() == 0) null else ProviderPricing.CREATOR.createFromParcel(parcel),
                sharingPricing = if (parcel.readInt() == 0) null else VehiclePricing.CREATOR.createFromParcel(parcel),
                rentalPricing = if (parcel.readInt() == 0) null else VehiclePricing.CREATOR.createFromParcel(parcel),
                sharingOptions = if (parcel.readInt() == 0) null else List(parcel.readInt()) { SharingProviderOptions.CREATOR.createFromParcel(parcel) },
                rentalOptions = if (parcel.readInt() == 0) null else List(parcel.readInt()) { RentalProviderOptions.CREATOR.createFromParcel(parcel) },
                wheelchairAccessible = parcel.readInt() != 0,
                howItWorks = if (parcel.readInt() == 0) null else HowItWorks.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Provider?> = arrayOfNulls(size)
        }
    }
}
