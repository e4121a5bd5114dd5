/*
 * Holds the screen's two stops and at most one pending effect, and reduces DeparturesEvents into
 * new states. Each handled event replaces only the effect through copy and leaves both stops
 * unchanged. The typed getters let the observer test for each effect kind, and DeparturesRefreshed
 * clears the effect once it is handled. Parceling writes and reads from, to and effect in the same
 * order.
 */
package com.vallato.pt.segmentdepartures

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Stop
import com.vallato.core.model.StopDeparturesResponse
import de.rendavia.mticket.response.DeparturesEvent
import de.rendavia.mticket.response.Reducer
import de.rendavia.mticket.response.Result

data class SegmentDeparturesState(
    val from: Stop,
    val to: Stop,
    private var effect: Effect? = null
) : Reducer<SegmentDeparturesState, DeparturesEvent>, Parcelable {

    /**
     * Each getter is non-null only when effect is of its kind, so at most one of the four is
     * non-null at a time.
     */
    val loadData: Effect.LoadData? get() = effect as? Effect.LoadData
    val showData: StopDeparturesResponse? get() = (effect as? Effect.ShowData)?.data
    val showError: Effect.ShowError? get() = effect as? Effect.ShowError
    val showTimes: SegmentDeparture? get() = (effect as? Effect.ShowTimes)?.departure

    /**
     * Any event not listed below returns this same instance unchanged.
     */
    override fun reduce(event: DeparturesEvent): SegmentDeparturesState {
        return when (event) {
            is DeparturesEvent.DeparturesFetched -> {
                copy(
                    effect = when (val result = event.result) {
                        is Result.Success ->
                            Effect.ShowData(result.value)
                        is Result.Failure ->
                            Effect.ShowError(result.error)
                    }
                )
            }
            is DeparturesEvent.DeparturesRetried -> {
                copy(
                    effect = Effect.LoadData(from, to)
                )
            }
            is DeparturesEvent.DepartureTapped -> {
                copy(
                    effect = Effect.ShowTimes(event.departure)
                )
            }
            is DeparturesEvent.DeparturesRefreshed -> {
                copy(
                    effect = null
                )
            }
            else -> this
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(from, flags)
        out.writeParcelable(to, flags)
        // Written third, so createFromParcel reads it as the third constructor argument. A null
        // effect is written and read back as null.
        out.writeParcelable(effect, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SegmentDeparturesState> {
            override fun createFromParcel(parcel: Parcel): SegmentDeparturesState =
                SegmentDeparturesState(
                    parcel.readParcelable(SegmentDeparturesState::class.java.classLoader),
                    parcel.readParcelable(SegmentDeparturesState::class.java.classLoader),
                    parcel.readParcelable(SegmentDeparturesState::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<SegmentDeparturesState?> = arrayOfNulls(size)
        }
    }
}
