/*
 * Holds one provider id as a request body. Moshi maps it to the JSON key providerId, and the
 * Parcelable code lets it be passed between Android components inside a Parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RegisterProviderRequest(@Json(name = "providerId") val providerId: String) : Parcelable {
    
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RegisterProviderRequest> = object : Parcelable.Creator<RegisterProviderRequest> {
            
            // Reads back the single string that writeToParcel writes. The !! throws if the parcel
            // holds null at that position.
            override fun createFromParcel(source: Parcel): RegisterProviderRequest = RegisterProviderRequest(
                source.readString()!!
            )
            
            override fun newArray(size: Int): Array<RegisterProviderRequest?> = arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(providerId)
    }
    
}
