/*
 * Defines the one-shot UI effects for the navigation screen, and lets each effect be written to
 * and rebuilt from an Android Parcel. Each subtype's writeToParcel writes its fields in a fixed
 * order, and its CREATOR reads them back in that same order, so the two must always be changed
 * together. Each object subtype writes one placeholder int, which createFromParcel reads and
 * throws away before returning the shared singleton. Lists are written as a size followed by each
 * element. Nullable values round-trip as null, while required fields are forced non-null with !!
 * on read.
 */
package com.vallato.routesearch.navigation.ui

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.ActiveTripLogEntry
import com.vallato.core.model.ActiveTripStepFeedbackCategory
import com.vallato.core.model.LatLng
import com.vallato.core.model.Stop
import com.vallato.networking.Status

/**
 * Because the class is sealed, every Effect subtype is declared here, so a when over Effect with
 * no else branch must handle each of them. Any new subtype needs its own writeToParcel,
 * describeContents and CREATOR.
 */
sealed class Effect : Parcelable {

    /**
     * Carries no data, so its parcel layout is just the single placeholder int.
     */
    object OpenExitConfirmationModal : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The reader consumes this int, which keeps its read position in step with what was
            // written.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenExitConfirmationModal> {
            override fun createFromParcel(parcel: Parcel): OpenExitConfirmationModal {
                // The placeholder is read and discarded, and the same singleton is returned, so
                // identity comparisons with OpenExitConfirmationModal still hold after
                // unparceling.
                parcel.readInt()
                return OpenExitConfirmationModal
            }
            override fun newArray(size: Int) = arrayOfNulls<OpenExitConfirmationModal>(size)
        }
    }

    /**
     * Uses the same single-int layout as OpenExitConfirmationModal.
     */
    object OpenTickets : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenTickets> {
            override fun createFromParcel(parcel: Parcel): OpenTickets {
                parcel.readInt()
                return OpenTickets
            }
            override fun newArray(size: Int) = arrayOfNulls<OpenTickets>(size)
        }
    }

    /**
     * Uses the same single-int layout as OpenExitConfirmationModal.
     */
    object FinishTrip : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<FinishTrip> {
            override fun createFromParcel(parcel: Parcel): FinishTrip {
                parcel.readInt()
                return FinishTrip
            }
            override fun newArray(size: Int) = arrayOfNulls<FinishTrip>(size)
        }
    }

    /**
     * Uses the same single-int layout as OpenExitConfirmationModal.
     */
    object FinishFeedbackFlow : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<FinishFeedbackFlow> {
            override fun createFromParcel(parcel: Parcel): FinishFeedbackFlow {
                parcel.readInt()
                return FinishFeedbackFlow
            }
            override fun newArray(size: Int) = arrayOfNulls<FinishFeedbackFlow>(size)
        }
    }

    data class ChangePage(
        val pageIndex: Int,
        val smoothScroll: Boolean = true,
    ) : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(pageIndex)
            // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats
            // any non-zero value as true. For example, ChangePage(3, false) writes 3 then 0 and
            // reads back as ChangePage(3, false).
            out.writeInt(if (smoothScroll) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangePage> {
                override fun createFromParcel(parcel: Parcel) = ChangePage(
                    pageIndex = parcel.readInt(),
                    smoothScroll = parcel.readInt() != 0,
                )
                override fun newArray(size: Int) = arrayOfNulls<ChangePage>(size)
            }
        }
    }

    data class ZoomToBounds(
        val coordinates: List<LatLng>
    ) : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count is written first so the reader knows how many elements follow. An empty
            // list writes only 0 and reads back as an empty list.
            out.writeInt(coordinates.size)
            coordinates.forEach { out.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ZoomToBounds> {
                override fun createFromParcel(parcel: Parcel) = ZoomToBounds(
                    coordinates = (0 until parcel.readInt()).map {
                        // The list holds non-null LatLng values, so none are written as null, and
                        // !! turns any mismatch in the stream into an exception rather than a null
                        // element.
                        parcel.readParcelable<LatLng>(ZoomToBounds::class.java.classLoader)!!
                    }
                )
                override fun newArray(size: Int) = arrayOfNulls<ZoomToBounds>(size)
            }
        }
    }

    data class TrackPageSelection(
        val stepCategory: String,
        val stepName: String,
        val swipeAction: String? = null
    ) : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(stepCategory)
            out.writeString(stepName)
            // A null swipeAction is written as a null string, and readString returns null for it,
            // so it round-trips without a !!.
            out.writeString(swipeAction)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TrackPageSelection> {
                override fun createFromParcel(parcel: Parcel) = TrackPageSelection(
                    stepCategory = parcel.readString()!!,
                    stepName = parcel.readString()!!,
                    swipeAction = parcel.readString()
                )
                override fun newArray(size: Int) = arrayOfNulls<TrackPageSelection>(size)
            }
        }
    }

    data class OpenSegmentDepartures(
        val fromStop: Stop,
        val toStop: Stop,
    ) : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // fromStop is written before toStop, and the CREATOR reads them in that order.
            // Swapping either side alone would exchange the two stops.
            out.writeParcelable(fromStop, flags)
            out.writeParcelable(toStop, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenSegmentDepartures> {
                override fun createFromParcel(parcel: Parcel) = OpenSegmentDepartures(
                    fromStop = parcel.readParcelable(OpenSegmentDepartures::class.java.classLoader)!!,
                    toStop = parcel.readParcelable(OpenSegmentDepartures::class.java.classLoader)!!,
                )
                override fun newArray(size: Int) = arrayOfNulls<OpenSegmentDepartures>(size)
            }
        }
    }

    data class OpenFeedbackCategoriesModal(
        val categories: List<ActiveTripStepFeedbackCategory>
    ) : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Uses the same size-then-elements layout as ZoomToBounds, so an empty category list
            // reads back as empty.
            out.writeInt(categories.size)
            categories.forEach { out.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenFeedbackCategoriesModal> {
                override fun createFromParcel(parcel: Parcel) = OpenFeedbackCategoriesModal(
                    categories = (0 until parcel.readInt()).map {
                        parcel.readParcelable<ActiveTripStepFeedbackCategory>(OpenFeedbackCategoriesModal::class.java.classLoader)!!
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<OpenFeedbackCategoriesModal>(size)
            }
        }
    }

    data class OpenFeedbackInputModal(
        val category: ActiveTripStepFeedbackCategory
    ) : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The whole parcel is this one category, read back with !! because the field is
            // non-null.
            out.writeParcelable(category, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenFeedbackInputModal> {
                override fun createFromParcel(parcel: Parcel) = OpenFeedbackInputModal(
                    category = parcel.readParcelable(OpenFeedbackInputModal::class.java.classLoader)!!
                )
                override fun newArray(size: Int) = arrayOfNulls<OpenFeedbackInputModal>(size)
            }
        }
    }

    data class SendFeedback(
        val activeTripId: String,
        val categoryId: String,
        val currentStepIndex: Int,
        val comment: String,
        val logEntry: ActiveTripLogEntry?,
    ) : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(activeTripId)
            out.writeString(categoryId)
            // The full order is activeTripId, categoryId, currentStepIndex, comment, then
            // logEntry, and createFromParcel must read them in exactly this sequence.
            out.writeInt(currentStepIndex)
            out.writeString(comment)
            // logEntry may be null. writeParcelable records a null marker for it, and
            // readParcelable returns null, which is why this is the only field read without !!.
            out.writeParcelable(logEntry, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SendFeedback> {
                override fun createFromParcel(parcel: Parcel) = SendFeedback(
                    activeTripId = parcel.readString()!!,
                    categoryId = parcel.readString()!!,
                    currentStepIndex = parcel.readInt(),
                    comment = parcel.readString()!!,
                    logEntry = parcel.readParcelable(SendFeedback::class.java.classLoader)
                )
                override fun newArray(size: Int) = arrayOfNulls<SendFeedback>(size)
            }
        }
    }

    data class ShowError(
        val status: Status,
    ) : Effect() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Status is passed to writeParcelable, so it must be Parcelable; it is read back with
            // !! because the field is non-null.
            out.writeParcelable(status, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowError> {
                override fun createFromParcel(parcel: Parcel) = ShowError(
                    status = parcel.readParcelable(ShowError::class.java.classLoader)!!
                )
                override fun newArray(size: Int) = arrayOfNulls<ShowError>(size)
            }
        }
    }
}
