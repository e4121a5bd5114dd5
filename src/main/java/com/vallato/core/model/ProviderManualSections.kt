/*
 * Describes one provider's manual: a title, a provider id, an ordered list of sections, and
 * optional vehicle and group types plus named sections for unlock, start, end and onboarding.
 * Moshi fills it from JSON, and the Parcelable members flatten it into a Parcel and rebuild it.
 * Writing and reading share a strict order: two strings, a count followed by that many sections,
 * then a 0/1 presence int before each optional payload. Enums travel as their constant name and
 * are rebuilt with valueOf.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderManualSections(
    @Json(name = "title") val title: String,
    @Json(name = "providerId") val providerId: String,
    @Json(name = "sections") val sections: List<ManualSection>,
    @Json(name = "vehicleType") val vehicleType: VehicleType? = null,
    @Json(name = "vehicleSubtype") val vehicleSubtype: String? = null,
    @Json(name = "providerGroupType") val providerGroupType: ProviderGroupType? = null,
    @Json(name = "instantUnlock") val instantUnlock: ManualSection? = null,
    @Json(name = "howToStart") val howToStart: ManualSection? = null,
    @Json(name = "howToEnd") val howToEnd: ManualSection? = null,
    @Json(name = "onboarding") val onboarding: ManualSection? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeString(this.providerId)
        // The count tells the reader how many sections to rebuild. An empty list writes 0 and no
        // section data.
        out.writeInt(this.sections.size)
        for (section in sections) { section.writeToParcel(out, flags) }
        // vehicleType is stored by its enum name. On the read side, valueOf throws
        // IllegalArgumentException for a name that is not a current VehicleType constant.
        if (this.vehicleType == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeString(this.vehicleType.name) }
        // There is no presence int here, because writeString can record a null itself and
        // readString returns it as null.
        out.writeString(this.vehicleSubtype)
        if (this.providerGroupType == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeString(this.providerGroupType.name) }
        // Each optional ManualSection follows the same pattern: 0 alone when absent, or 1 and then
        // the section's own data.
        if (this.instantUnlock == null) { out.writeInt(0) }
        else { out.writeInt(1); this.instantUnlock.writeToParcel(out, flags) }
        if (this.howToStart == null) { out.writeInt(0) }
        else { out.writeInt(1); this.howToStart.writeToParcel(out, flags) }
        if (this.howToEnd == null) { out.writeInt(0) }
        else { out.writeInt(1); this.howToEnd.writeToParcel(out, flags) }
        if (this.onboarding == null) { out.writeInt(0) }
        else { out.writeInt(1); this.onboarding.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderManualSections> =
            object : Parcelable.Creator<ProviderManualSections> {
                override fun createFromParcel(parcel: Parcel): ProviderManualSections {
                    val title = parcel.readString()!!
                    val providerId = parcel.readString()!!
                    val sections = mutableListOf<ManualSection>()
                    // For example, a count of 3 makes the loop run with i = 0, 1 and 2, reading
                    // three sections in the order they were written.
                    val sectionsSize = parcel.readInt()
                    for (i in 0 until sectionsSize) {
                        sections.add(ManualSection.CREATOR.createFromParcel(parcel))
                    }
                    val vehicleType =
                        if (parcel.readInt() == 0) null
                        else VehicleType.valueOf(parcel.readString()!!)

                    // This read has no flag before it, matching the bare writeString on the write
                    // side.
                    val vehicleSubtype = parcel.readString()

                    // The group type uses the same name-plus-valueOf scheme as vehicleType.
                    val pgtype =
                        if (parcel.readInt() == 0) null
                        else ProviderGroupType.valueOf(parcel.readString()!!)

                    val instantUnlock =
                        if (parcel.readInt() == 0) null
                        else ManualSection.CREATOR.createFromParcel(parcel)

                    val howToStart =
                        if (parcel.readInt() == 0) null
                        else ManualSection.CREATOR.createFromParcel(parcel)

                    val howToEnd =
                        if (parcel.readInt() == 0) null
                        else ManualSection.CREATOR.createFromParcel(parcel)

                    val onboarding =
                        if (parcel.readInt() == 0) null
                        else ManualSection.CREATOR.createFromParcel(parcel)

                    // The arguments are positional and must follow the constructor's order, so
                    // pgtype lands in providerGroupType.
                    return ProviderManualSections(title, providerId, sections, vehicleType, vehicleSubtype, pgtype, instantUnlock, howToStart, howToEnd, onboarding)
                }

                override fun newArray(size: Int): Array<ProviderManualSections?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
