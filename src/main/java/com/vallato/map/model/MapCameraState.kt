/*
 * Holds a map camera position, made of a centre coordinate and a zoom level, and flattens it into
 * a Parcel through Android's Parcelable mechanism.
 */
package com.vallato.map.model

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.LatLng

data class MapCameraState(
    val centerLatLng: LatLng,
    val zoom: Float
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The LatLng is written without a type header, so createFromParcel must read it first
            // with LatLng.CREATOR, then the zoom float, in the same order.
            centerLatLng.writeToParcel(this, flags)
            writeFloat(zoom)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MapCameraState> = object : Parcelable.Creator<MapCameraState> {
            override fun createFromParcel(source: Parcel): MapCameraState {
                return MapCameraState(
                    LatLng.CREATOR.createFromParcel(source),
                    source.readFloat()
                )
            }

            override fun newArray(size: Int): Array<MapCameraState?> = arrayOfNulls(size)
        }
    }
}
