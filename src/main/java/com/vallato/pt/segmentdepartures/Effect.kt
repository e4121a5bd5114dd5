/*
 * Defines a parcelable base type and four data subclasses, each carrying one payload: a pair of
 * stops, a departures response, a status, or a segment departure. Each subclass overrides
 * writeToParcel and has its own CREATOR, which reads the fields back in the order they were
 * written. When a value is written with writeParcelable, Android records its class name, so
 * reading it back picks the matching subclass CREATOR. The base type writes only a marker int, and
 * its CREATOR consumes that int and returns a bare Effect.
 */
package com.vallato.pt.segmentdepartures

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Stop
import com.vallato.core.model.StopDeparturesResponse
import com.vallato.networking.Status

open class Effect : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The base instance carries no data, so this one int is its whole parcel; the base CREATOR
     * reads exactly one int back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    data class LoadData(val from: Stop, val to: Stop) : Effect() {
        /**
         * From is written before to, and createFromParcel reads two Stops in that same order; the
         * !! there throws if either was written as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(from, flags)
            dest.writeParcelable(to, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LoadData> {
                override fun createFromParcel(parcel: Parcel) =
                    LoadData(
                        parcel.readParcelable<Stop>(LoadData::class.java.classLoader)!!,
                        parcel.readParcelable<Stop>(LoadData::class.java.classLoader)!!
                    )

                override fun newArray(size: Int): Array<LoadData?> = arrayOfNulls(size)
            }
        }
    }

    data class ShowData(val data: StopDeparturesResponse) : Effect() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // ShowData.CREATOR reads this back with !!, so a null response would throw on read.
            dest.writeParcelable(data, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowData> {
                override fun createFromParcel(parcel: Parcel) =
                    ShowData(parcel.readParcelable<StopDeparturesResponse>(ShowData::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<ShowData?> = arrayOfNulls(size)
            }
        }
    }

    data class ShowError(val status: Status) : Effect() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // ShowError.CREATOR reads the status back with !!, so a null status would throw on
            // read.
            dest.writeParcelable(status, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowError> {
                override fun createFromParcel(parcel: Parcel) =
                    ShowError(parcel.readParcelable<Status>(ShowError::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<ShowError?> = arrayOfNulls(size)
            }
        }
    }

    data class ShowTimes(val departure: SegmentDeparture) : Effect() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The departure's fields go inline through its own writeToParcel, with no class name
            // before them, so createFromParcel must call SegmentDeparture.CREATOR directly instead
            // of readParcelable.
            departure.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowTimes> {
                override fun createFromParcel(parcel: Parcel) =
                    ShowTimes(SegmentDeparture.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<ShowTimes?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Effect> {
            override fun createFromParcel(parcel: Parcel): Effect {
                // Skip the marker value written by writeToParcel
                parcel.readInt()
                return Effect()
            }

            override fun newArray(size: Int) = arrayOfNulls<Effect>(size)
        }
    }
}
