/*
 * Holds one payment method id as a request body. Moshi maps it to the JSON key methodId, and the
 * Parcelable code lets it be passed between Android components inside a Parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RemovePaymentMethodRequest(@Json(name = "methodId") val methodId: String) : Parcelable {
    
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RemovePaymentMethodRequest> = object : Parcelable.Creator<RemovePaymentMethodRequest> {
            
            // Reads back the single string that writeToParcel writes. The !! throws if the parcel
            // holds null there instead of an id.
            override fun createFromParcel(source: Parcel): RemovePaymentMethodRequest = RemovePaymentMethodRequest(
                source.readString()!!
            )
            
            override fun newArray(size: Int): Array<RemovePaymentMethodRequest?> = arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(methodId)
    }
    
}
