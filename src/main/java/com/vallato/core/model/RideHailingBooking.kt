/*
 * Carries a ride-hailing booking decoded from JSON under the field names given in its Json
 * annotations, and flattens it into an Android Parcel so it can pass between components.
 * writeToParcel writes every field in one fixed order, and the CREATOR's createFromParcel reads
 * them back in exactly that order, so the two methods must always change together. Nullable nested
 * objects and nullable numbers are preceded by an int flag, 0 for null and 1 for present. Nullable
 * strings go straight through writeString, and enums travel as their constant names.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Non-null properties have no default and must be supplied to the constructor, while every
 * nullable property defaults to null and may be omitted.
 */
data class RideHailingBooking(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: RideHailingBookingStatus,
    @Json(name = "provider") val provider: Provider,
    @Json(name = "productDisplayName") val productDisplayName: String,
    @Json(name = "isSharedRide") val isSharedRide: Boolean,
    @Json(name = "currentTime") val currentTime: Long,
    @Json(name = "vehicleType") val vehicleType: VehicleType,
    @Json(name = "statusInfo") val statusInfo: RideHailingBookingStatusInfo? = null,
    @Json(name = "paymentMethodId") val paymentMethodId: String? = null,
    @Json(name = "tripPurposeId") val tripPurposeId: String? = null,
    @Json(name = "operationRestrictions") val operationRestrictions: OperationRestrictions? = null,
    @Json(name = "driver") val driver: Driver? = null,
    @Json(name = "car") val car: Car? = null,
    @Json(name = "start") val start: Location? = null,
    @Json(name = "end") val end: Location? = null,
    @Json(name = "pickup") val pickup: Location? = null,
    @Json(name = "dropoff") val dropoff: Location? = null,
    @Json(name = "etaToPickupSeconds") val etaToPickupSeconds: Int? = null,
    @Json(name = "etaToDropoffSeconds") val etaToDropoffSeconds: Int? = null,
    @Json(name = "totalTripTimeSeconds") val totalTripTimeSeconds: Int? = null,
    @Json(name = "startTime") val startTime: String? = null,
    @Json(name = "endTime") val endTime: String? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "polyline") val polyline: String? = null,
    @Json(name = "cancellationNotice") val cancellationNotice: String? = null,
    @Json(name = "requiredAction") val requiredAction: RequiredAction? = null,
    @Json(name = "feedbackId") val feedbackId: String? = null
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RideHailingBooking> =
            object : Parcelable.Creator<RideHailingBooking> {

                // Any non-null string field that was written as null makes its !! throw a
                // NullPointerException, and an enum name that no longer exists makes valueOf throw
                // IllegalArgumentException.
                override fun createFromParcel(parcel: Parcel): RideHailingBooking {
                    // Named arguments are evaluated in the order they appear here, so each read
                    // consumes the Parcel in the same sequence writeToParcel produced. For a
                    // flagged field such as etaToPickupSeconds, the ints 1 then 300 yield 300,
                    // while a single 0 yields null and leaves the next int for
                    // etaToDropoffSeconds.
                    return RideHailingBooking(
                        id = parcel.readString()!!,
                        status = RideHailingBookingStatus.valueOf(parcel.readString()!!),
                        provider = Provider.CREATOR.createFromParcel(parcel),
                        productDisplayName = parcel.readString()!!,
                        isSharedRide = parcel.readInt() != 0,
                        currentTime = parcel.readLong(),
                        vehicleType = VehicleType.valueOf(parcel.readString()!!),
                        statusInfo = (if (parcel.readInt() == 0) null else RideHailingBookingStatusInfo.CREATOR.createFromParcel(parcel)),
                        paymentMethodId = parcel.readString(),
                        tripPurposeId = parcel.readString(),
                        operationRestrictions = (if (parcel.readInt() == 0) null else OperationRestrictions.CREATOR.createFromParcel(parcel)),
                        driver = (if (parcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(parcel)),
                        car = (if (parcel.readInt() == 0) null else Car.CREATOR.createFromParcel(parcel)),
                        start = (if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)),
                        end = (if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)),
                        pickup = (if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)),
                        dropoff = (if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)),
                        etaToPickupSeconds = (if (parcel.readInt() == 0) null else parcel.readInt()),
                        etaToDropoffSeconds = (if (parcel.readInt() == 0) null else parcel.readInt()),
                        totalTripTimeSeconds = (if (parcel.readInt() == 0) null else parcel.readInt()),
                        startTime = parcel.readString(),
                        endTime = parcel.readString(),
                        price = (if (parcel.readInt() == 0) null else parcel.readDouble()),
                        currency = parcel.readString(),
                        polyline = parcel.readString(),
                        cancellationNotice = parcel.readString(),
                        requiredAction = (if (parcel.readInt() == 0) null else RequiredAction.CREATOR.createFromParcel(parcel)),
                        feedbackId = parcel.readString()
                    )
                }

                // Parcel calls this when it needs a typed array to fill while reading several
                // bookings, and the slots start out null.
                override fun newArray(size: Int): Array<RideHailingBooking?> {
                    return arrayOfNulls(size)
                }
            }
    }

    // Zero declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The enum is stored by its name, so renaming a constant makes the reader's valueOf reject
        // the old name.
        out.writeString(status.name)
        // Provider is non-null, so it is written with no presence flag and read back directly by
        // Provider.CREATOR.
        provider.writeToParcel(out, flags)
        out.writeString(productDisplayName)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isSharedRide) 1 else 0)
        out.writeLong(currentTime)
        out.writeString(vehicleType.name)
        // The flag lets the reader skip the nested object entirely when it is null, since a nested
        // writeToParcel cannot express absence itself.
        if (statusInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            statusInfo.writeToParcel(out, flags)
        }
        // writeString accepts null and readString returns it, so nullable strings need no separate
        // flag.
        out.writeString(paymentMethodId)
        out.writeString(tripPurposeId)
        if (operationRestrictions == null) out.writeInt(0) else {
            out.writeInt(1)
            operationRestrictions.writeToParcel(out, flags)
        }
        if (driver == null) out.writeInt(0) else {
            out.writeInt(1)
            driver.writeToParcel(out, flags)
        }
        if (car == null) out.writeInt(0) else {
            out.writeInt(1)
            car.writeToParcel(out, flags)
        }
        if (start == null) out.writeInt(0) else {
            out.writeInt(1)
            start.writeToParcel(out, flags)
        }
        if (end == null) out.writeInt(0) else {
            out.writeInt(1)
            end.writeToParcel(out, flags)
        }
        if (pickup == null) out.writeInt(0) else {
            out.writeInt(1)
            pickup.writeToParcel(out, flags)
        }
        if (dropoff == null) out.writeInt(0) else {
            out.writeInt(1)
            dropoff.writeToParcel(out, flags)
        }
        // A nullable Int needs the flag because writeInt has no null value, so a present value
        // costs two ints and a null costs one.
        if (etaToPickupSeconds == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(etaToPickupSeconds)
        }
        if (etaToDropoffSeconds == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(etaToDropoffSeconds)
        }
        if (totalTripTimeSeconds == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(totalTripTimeSeconds)
        }
        out.writeString(startTime)
        out.writeString(endTime)
        // The price uses the same flag scheme, followed by a double only when a value is present.
        if (price == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(price)
        }
        out.writeString(currency)
        out.writeString(polyline)
        out.writeString(cancellationNotice)
        if (requiredAction == null) out.writeInt(0) else {
            out.writeInt(1)
            requiredAction.writeToParcel(out, flags)
        }
        // This is the last value written, matching the final read in createFromParcel. Adding a
        // field at the end of one method and not the other leaves the two out of step.
        out.writeString(feedbackId)
    }
}
