/*
 * Wraps a single AuthenticationChallengeInfo, which Moshi maps under the key
 * authenticationChallengeInfo and which Android can pass as a Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CompleteAddPaymentMethodRequest(
    @Json(name = "authenticationChallengeInfo")
    val authenticationChallengeInfo: AuthenticationChallengeInfo
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The wrapper writes nothing of its own, so its parcel form is exactly the nested
        // object's, and createFromParcel only hands the parcel to that type's CREATOR.
        this.authenticationChallengeInfo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteAddPaymentMethodRequest> = object : Parcelable.Creator<CompleteAddPaymentMethodRequest> {
            override fun createFromParcel(parcel: Parcel): CompleteAddPaymentMethodRequest {
                return CompleteAddPaymentMethodRequest(
                    AuthenticationChallengeInfo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CompleteAddPaymentMethodRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
