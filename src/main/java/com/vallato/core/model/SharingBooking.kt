/*
 * Holds one sharing booking as mapped from JSON by Moshi through the @Json names, and moves it
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel walk the fields in exactly
 * the same order, so adding, removing or reordering a field means changing both in step. Lists go
 * out as a count followed by their elements. Nullable non-string fields are preceded by an int
 * flag, 0 for null and 1 for present. Nullable strings rely on writeString and readString carrying
 * null themselves.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The constructor parameters without defaults must always be supplied; every parameter after
 * fuelCards defaults to null.
 */
data class SharingBooking(
    @Json(name = "id")
    val id: String,
    @Json(name = "provider")
    val provider: Provider,
    @Json(name = "status")
    val status: SharingBookingStatus,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "timeElapsedSeconds")
    val timeElapsedSeconds: Long,
    @Json(name = "currentTime")
    val currentTime: Long,
    @Json(name = "priceBreakdowns")
    val priceBreakdowns: List<PriceBreakdown>,
    @Json(name = "fuelCards")
    val fuelCards: List<FuelCard>,

    @Json(name = "notes")
    val notes: List<Notes>? = null,
    @Json(name = "paymentMethodId")
    val paymentMethodId: String? = null,
    @Json(name = "tripPurposeId")
    val tripPurposeId: String? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "timeRemainingSeconds")
    val timeRemainingSeconds: Long? = null,
    @Json(name = "distanceMeters")
    val distanceMeters: Long? = null,
    @Json(name = "startTime")
    val startTime: Long? = null,
    @Json(name = "finishTime")
    val finishTime: Long? = null,
    @Json(name = "startLocationTitle")
    val startLocationTitle: String? = null,
    @Json(name = "startLocation")
    val startLocation: LatLng? = null,
    @Json(name = "finishLocationTitle")
    val finishLocationTitle: String? = null,
    @Json(name = "finishLocation")
    val finishLocation: LatLng? = null,
    @Json(name = "vehicle")
    val vehicle: SharedVehicle? = null,
    @Json(name = "purchaseBreakdown")
    val purchaseBreakdown: PurchaseBreakdown? = null,
    @Json(name = "prompt")
    val prompt: BookingPrompt? = null,
    @Json(name = "feedbackId")
    val feedbackId: String? = null,

    ) : Parcelable {

    // Zero means no special contents such as file descriptors are flagged.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        // Provider is written inline with no presence flag, because it can never be null; the
        // reader calls Provider.CREATOR directly in the matching position.
        provider.writeToParcel(dest, flags)
        // The status travels as its enum constant name. The reader passes it to valueOf, which
        // throws if the name does not match a constant.
        writeString(status.name)
        writeString(currency)
        writeLong(timeElapsedSeconds)
        writeLong(currentTime)
        // The count goes before the elements so the reader knows how many records to consume; two
        // breakdowns give the int 2 followed by two breakdown records.
        writeInt(priceBreakdowns.size)
        priceBreakdowns.forEach { it.writeToParcel(dest, flags) }
        writeInt(fuelCards.size)
        fuelCards.forEach { it.writeToParcel(dest, flags) }

        // The flag keeps null apart from an empty list: null writes only 0, while an empty list
        // writes 1 and then 0.
        if (notes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(notes.size)
            notes.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(paymentMethodId)
        writeString(tripPurposeId)

        // The same flag pattern repeats for each nullable number: a price of 12.5 writes int 1
        // then double 12.5, while null writes a single int 0 and no double.
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(price)
        }
        if (timeRemainingSeconds == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(timeRemainingSeconds)
        }
        if (distanceMeters == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(distanceMeters)
        }
        if (startTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(startTime)
        }
        if (finishTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(finishTime)
        }
        // A location title is a plain string with no flag, unlike the LatLng that follows it.
        writeString(startLocationTitle)
        if (startLocation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            startLocation.writeToParcel(dest, flags)
        }
        writeString(finishLocationTitle)
        if (finishLocation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            finishLocation.writeToParcel(dest, flags)
        }
        if (vehicle == null) {
            writeInt(0)
        } else {
            writeInt(1)
            vehicle.writeToParcel(dest, flags)
        }
        if (purchaseBreakdown == null) {
            writeInt(0)
        } else {
            writeInt(1)
            purchaseBreakdown.writeToParcel(dest, flags)
        }

        if (prompt == null) {
            writeInt(0)
        } else {
            writeInt(1)
            prompt.writeToParcel(dest, flags)
        }

        // feedbackId is written last and has to stay last, matching the final read in
        // createFromParcel.
        writeString(feedbackId)

        // with returns its last expression, so Unit here makes writeToParcel return Unit as the
        // override requires.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SharingBooking> {
            // Each read consumes bytes in the order writeToParcel produced them; reading one value
            // out of place shifts every later field.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {

                // The !! turns a null read of a required string into a NullPointerException rather
                // than an invalid booking.
                val id = readString()!!
                val provider = Provider.CREATOR.createFromParcel(parcel)

                val status = SharingBookingStatus.valueOf(readString()!!)
                val currency = readString()!!
                val timeElapsedSeconds = readLong()
                val currentTime = readLong()

                val priceBreakdownCount = readInt()
                // The list is presized to the count read just before it, then filled with exactly
                // that many records.
                val priceBreakdowns = ArrayList<PriceBreakdown>(priceBreakdownCount).apply {
                    repeat(priceBreakdownCount) {
                        add(PriceBreakdown.CREATOR.createFromParcel(parcel))
                    }
                }

                val fuelCardsCount = readInt()
                val fuelCards = ArrayList<FuelCard>(fuelCardsCount).apply {
                    repeat(fuelCardsCount) { add(FuelCard.CREATOR.createFromParcel(parcel)) }
                }

                // A presence flag precedes the notes count
                val notesFlag = readInt()
                // A flag of 0 means notes were null and no count follows; otherwise the count and
                // the records are read.
                val notes = if (notesFlag == 0) {
                    null
                } else {
                    val notesCount = readInt()
                    ArrayList<Notes>(notesCount).apply {
                        repeat(notesCount) { add(Notes.CREATOR.createFromParcel(parcel)) }
                    }
                }

                val paymentMethodId = readString()
                val tripPurposeId = readString()

                // readInt consumes the presence flag first, and the value is read only when the
                // flag is nonzero, mirroring the writer.
                val price = if (readInt() == 0) null else readDouble()
                val timeRemainingSeconds = if (readInt() == 0) null else readLong()
                val distanceMeters = if (readInt() == 0) null else readLong()
                val startTime = if (readInt() == 0) null else readLong()
                val finishTime = if (readInt() == 0) null else readLong()
                val startLocationTitle = readString()
                val startLocation = if (readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel)
                val finishLocationTitle = readString()
                val finishLocation = if (readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel)
                val vehicle = if (readInt() == 0) null else SharedVehicle.CREATOR.createFromParcel(parcel)
                val purchaseBreakdown = if (readInt() == 0) null else PurchaseBreakdown.CREATOR.createFromParcel(parcel)

                val prompt = if (readInt() == 0) null else BookingPrompt.CREATOR.createFromParcel(parcel)

                val feedbackId = readString()

                // Named arguments tie each decoded value to its property, whatever the parameter
                // order.
                SharingBooking(
                    id = id,
                    provider = provider,
                    status = status,
                    currency = currency,
                    timeElapsedSeconds = timeElapsedSeconds,
                    currentTime = currentTime,
                    priceBreakdowns = priceBreakdowns,
                    fuelCards = fuelCards,
                    notes = notes,
                    paymentMethodId = paymentMethodId,
                    tripPurposeId = tripPurposeId,
                    price = price,
                    timeRemainingSeconds = timeRemainingSeconds,
                    distanceMeters = distanceMeters,
                    startTime = startTime,
                    finishTime = finishTime,
                    startLocationTitle = startLocationTitle,
                    startLocation = startLocation,
                    finishLocationTitle = finishLocationTitle,
                    finishLocation = finishLocation,
                    vehicle = vehicle,
                    purchaseBreakdown = purchaseBreakdown,
                    prompt = prompt,
                    feedbackId = feedbackId,
                )
            }

            // Returns an array of the requested size with every slot null, for the Parcel
            // framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<SharingBooking>(size)
        }
    }
}
