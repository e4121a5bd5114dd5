/*
 * Carries a disruption summary from JSON and through a Parcel. It writes the severity, then the
 * disruption list as a count plus its elements, then the optional title, and reads them back in
 * that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteDisruption(
    @Json(name = "severity") val severity: DisruptionSeverity,
    @Json(name = "disruptions") val disruptions: List<Disruption>,
    @Json(name = "title") val title: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Severity is stored by its enum name and restored with valueOf, which throws for a name
        // the enum no longer has.
        out.writeString(severity.name)
        out.writeInt(disruptions.size)
        for (disruption in disruptions) {
            disruption.writeToParcel(out, flags)
        }
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<RouteDisruption> {
        override fun newArray(size: Int): Array<RouteDisruption?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): RouteDisruption = RouteDisruption(
            severity = DisruptionSeverity.valueOf(parcel.readString()!!),
            disruptions = List(parcel.readInt()) {
                Disruption.CREATOR.createFromParcel(parcel)
            },
            title = parcel.readString()
        )
    }
}
