/*
 * Defines a rental booking record that Moshi maps from JSON, with each property named by its
 * `@Json` key, and that Android can pass between components as a Parcelable. `writeToParcel`
 * flattens the booking field by field, and `CREATOR.createFromParcel` reads the same values back
 * in exactly the same order, because a Parcel has no field names or markers. Nested objects are
 * written inline by calling their own `writeToParcel`, so the reader must call the matching type's
 * `CREATOR` at the same point. Nullable non-string values carry a 0/1 presence flag; strings do
 * not need one.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The properties from `paymentMethodId` onward default to null, so JSON that omits those keys
 * still builds a booking.
 */
data class RentalBooking(
    @Json(name = "id") val id: String,
    @Json(name = "provider") val provider: Provider,
    @Json(name = "status") val status: RentalBookingStatus,
    @Json(name = "mode") val mode: RentalTripMode,
    @Json(name = "currency") val currency: String,
    @Json(name = "currentTime") val currentTime: Long,
    @Json(name = "priceBreakdowns") val priceBreakdowns: List<PriceBreakdown>,
    @Json(name = "fuelCards") val fuelCards: List<FuelCard>,
    @Json(name = "feeInfo") val feeInfo: BookingFeeInfo,
    @Json(name = "restrictions") val restrictions: RentalBookingRestrictions,

    //optional fields
    @Json(name = "paymentMethodId") val paymentMethodId: String? = null,
    @Json(name = "tripPurposeId") val tripPurposeId: String? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "isPriceFinal") val isPriceFinal: Boolean? = null,
    @Json(name = "distanceMeters") val distanceMeters: Long? = null,
    
    @Json(name = "startTime") val startTime: String? = null,
    @Json(name = "endTime") val endTime: String? = null,
    
    @Json(name = "from") val from: RentalLocation? = null,
    @Json(name = "to") val to: RentalLocation? = null,

    @Json(name = "vehicle") val vehicle: RentalVehicle? = null,

    @Json(name = "purchaseBreakdown") val purchaseBreakdown: PurchaseBreakdown? = null,
    @Json(name = "feedbackId") val feedbackId: String? = null,
    
    @Json(name = "notes") val notes: List<Notes>? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RentalBooking> {
        override fun createFromParcel(parcel: Parcel): RentalBooking {
            // The `!!` throws if the parcel holds a null string here, so the writer must always
            // supply `id` and `currency`.
            val id = parcel.readString()!!
            val provider = Provider.CREATOR.createFromParcel(parcel)
            // Enums travel by constant name, so `valueOf` throws IllegalArgumentException if the
            // name read back is not a constant of `RentalBookingStatus` or `RentalTripMode`.
            val status = RentalBookingStatus.valueOf(parcel.readString()!!)
            val mode = RentalTripMode.valueOf(parcel.readString()!!)
            val currency = parcel.readString()!!
            val currentTime = parcel.readLong()
            // Lists are a count followed by that many inline records; for example, two breakdowns
            // are written as 2 and then two `PriceBreakdown` records.
            val priceBreakdownsSize = parcel.readInt()
            val priceBreakdowns = ArrayList<PriceBreakdown>(priceBreakdownsSize).apply {
                repeat(priceBreakdownsSize) {
                    add(PriceBreakdown.CREATOR.createFromParcel(parcel))
                }
            }
            val fuelCardsSize = parcel.readInt()
            val fuelCards = ArrayList<FuelCard>(fuelCardsSize).apply {
                repeat(fuelCardsSize) {
                    add(FuelCard.CREATOR.createFromParcel(parcel))
                }
            }
            val feeInfo = BookingFeeInfo.CREATOR.createFromParcel(parcel)
            val restrictions = RentalBookingRestrictions.CREATOR.createFromParcel(parcel)

            // No flag is read here because `writeString` and `readString` already carry null
            // themselves.
            val paymentMethodId = parcel.readString()
            val tripPurposeId = parcel.readString()
            // nullable values are preceded by a 0/1 flag telling whether a value follows
            val price = if (parcel.readInt() == 0) null else parcel.readDouble()
            // A nullable Boolean takes up to two ints: null is written as 0, true as 1,1 and false
            // as 1,0.
            val isPriceFinal = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val distanceMeters = if (parcel.readInt() == 0) null else parcel.readLong()

            val startTime = parcel.readString()
            val endTime = parcel.readString()

            val fromId = if (parcel.readInt() == 0) null else RentalLocation.CREATOR.createFromParcel(parcel)
            val toId = if (parcel.readInt() == 0) null else RentalLocation.CREATOR.createFromParcel(parcel)

            val vehicle = if (parcel.readInt() == 0) null else RentalVehicle.CREATOR.createFromParcel(parcel)

            val purchaseBreakdown =
                if (parcel.readInt() == 0) null else PurchaseBreakdown.CREATOR.createFromParcel(parcel)
            val feedbackId = parcel.readString()

            // Notes use a presence flag and then a size, so null (0) stays distinct from an empty
            // list (1,0).
            val notes = if (parcel.readInt() == 0) {
                null
            } else {
                val notesSize = parcel.readInt()
                ArrayList<Notes>(notesSize).apply {
                    repeat(notesSize) {
                        add(Notes.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            // The arguments are positional and must follow the constructor's parameter order; two
            // adjacent values of the same type, such as `startTime` and `endTime`, would compile
            // even if swapped.
            return RentalBooking(
                id,
                provider,
                status,
                mode,
                currency,
                currentTime,
                priceBreakdowns,
                fuelCards,
                feeInfo,
                restrictions,
                paymentMethodId,
                tripPurposeId,
                price,
                isPriceFinal,
                distanceMeters,
                startTime,
                endTime,
                fromId,
                toId,
                vehicle,
                purchaseBreakdown,
                feedbackId,
                notes
            )
        }

        override fun newArray(size: Int): Array<RentalBooking?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the booking writes no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read in `createFromParcel` in the same sequence, so adding,
     * removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Nested objects are written without any type information, which is why the reader calls
        // `Provider.CREATOR` directly instead of a generic parcelable read.
        provider.writeToParcel(dest, flags)
        dest.writeString(status.name)
        dest.writeString(mode.name)
        dest.writeString(currency)
        dest.writeLong(currentTime)

        // The size must come before the elements, because the reader needs the count to know how
        // many records to consume.
        dest.writeInt(priceBreakdowns.size)
        priceBreakdowns.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(fuelCards.size)
        fuelCards.forEach { it.writeToParcel(dest, flags) }

        feeInfo.writeToParcel(dest, flags)
        restrictions.writeToParcel(dest, flags)

        dest.writeString(paymentMethodId)
        dest.writeString(tripPurposeId)
        // Each nullable value writes 0 for absent, or 1 followed by the value, mirroring the reads
        // in `createFromParcel`.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        if (isPriceFinal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPriceFinal) 1 else 0)
        }
        if (distanceMeters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(distanceMeters)
        }
        dest.writeString(startTime)
        dest.writeString(endTime)

        if (from == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            from.writeToParcel(dest, flags)
        }
        if (to == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            to.writeToParcel(dest, flags)
        }

        if (vehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicle.writeToParcel(dest, flags)
        }
        if (purchaseBreakdown == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            purchaseBreakdown.writeToParcel(dest, flags)
        }

        dest.writeString(feedbackId)

        // The size is written only after the presence flag of 1, matching the reader's nested
        // check.
        if (notes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notes.size)
            notes.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
