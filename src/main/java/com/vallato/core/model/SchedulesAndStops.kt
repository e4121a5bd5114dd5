/*
 * Carries a JSON-mapped pair of lists, schedules and stops with their schedules, and turns it into
 * an Android Parcel and back. Each list is written as an element count followed by its elements.
 * The creator reads them in that same order, so writeToParcel and createFromParcel must change
 * together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SchedulesAndStops(

    @Json(name = "schedules")
    val schedules: List<Schedule>,

    @Json(name = "stopsWithSchedules")
    val stopsWithSchedules: List<StopWithSchedules>

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count comes first so createFromParcel knows how many Schedule entries to read before
        // the stops begin. An empty list writes just 0 and reads back as an empty list.
        writeInt(schedules.size)
        schedules.forEach { it.writeToParcel(dest, flags) }
        writeInt(stopsWithSchedules.size)
        stopsWithSchedules.forEach { it.writeToParcel(dest, flags) }
    }

    @Suppress("RemoveExplicitTypeArguments")
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SchedulesAndStops> {
            override fun createFromParcel(source: Parcel) = SchedulesAndStops(
                schedules = source.let {
                    val listSize = it.readInt()
                    val array = ArrayList<Schedule>(listSize)
                    repeat(listSize) { array.add(Schedule.CREATOR.createFromParcel(source)) }
                    return@let array
                },
                stopsWithSchedules = source.let {
                    val listSize = it.readInt()
                    val array = ArrayList<StopWithSchedules>(listSize)
                    repeat(listSize) { array.add(StopWithSchedules.CREATOR.createFromParcel(source)) }
                    return@let array
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<SchedulesAndStops>(size)
        }
    }
}
