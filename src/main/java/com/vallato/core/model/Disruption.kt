/*
 * Describes a disruption with a required severity and start time, plus optional text, end time,
 * event id and affected schedules, all mapped from JSON by Moshi. writeToParcel and
 * createFromParcel must walk the fields in the same order: the severity as its enum name, then
 * five strings, then the schedule list. Each schedule in the list parcels itself through
 * AffectedSchedule. Any new field has to be added at the same position on both sides.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Disruption(

	@param:Json(name = "severity")
	val severity: DisruptionSeverity,

	@param:Json(name = "fromTime")
	val fromTime: String,

	@param:Json(name = "title")
	val title: String? = null,

	@param:Json(name = "description")
	val description: String? = null,

	@param:Json(name = "toTime")
	val toTime: String? = null,

	@param:Json(name = "eventId")
	val eventId: String? = null,

	@param:Json(name = "affectedSchedules")
	val affectedSchedules: List<AffectedSchedule>? = null
) : Parcelable {
	companion object {
		@JvmField
        val CREATOR: Parcelable.Creator<Disruption> = object : Parcelable.Creator<Disruption> {
            override fun createFromParcel(parcelIn: Parcel): Disruption {
                // valueOf throws an IllegalArgumentException if the stored name matches no
                // DisruptionSeverity constant, and the !! on fromTime throws if a null string is
                // read there.
                return Disruption(
                    DisruptionSeverity.valueOf(parcelIn.readString()!!),
                    parcelIn.readString()!!,
                    parcelIn.readString(),
                    parcelIn.readString(),
                    parcelIn.readString(),
                    parcelIn.readString(),
                    // a leading 0 marks a null list, otherwise the size and the items follow
                    if (parcelIn.readInt() == 0) null else {
                        val temp = parcelIn.readInt()
                        val tmpAffectedSchedules = ArrayList<AffectedSchedule>(temp)
                        for (i in 0 until temp) {
                            val model = AffectedSchedule.CREATOR.createFromParcel(parcelIn)
                            tmpAffectedSchedules.add(model)
                        }
                        tmpAffectedSchedules
                    }
                )
            }

            override fun newArray(size: Int): Array<Disruption?> {
                return arrayOfNulls(size)
            }
        }
    }

	override fun describeContents(): Int {
        return 0
    }

	override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(severity.name)
        dest.writeString(fromTime)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(toTime)
        dest.writeString(eventId)
        // An empty list writes flag 1 and size 0, so it reads back as an empty list rather than
        // null. Two schedules write 1, then 2, then each schedule's own fields.
        if (affectedSchedules == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(affectedSchedules.size)
            for (model in affectedSchedules) {
                model.writeToParcel(dest, flags)
            }
        }
    }
}
