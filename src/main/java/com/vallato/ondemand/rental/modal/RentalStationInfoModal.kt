/*
 * Shows a rental station's details in a list that RentalStationAdapter builds from the station,
 * its provider and appImageLoader. The Factory only stores the arguments and does not show the
 * modal, so the caller must show it and assign appImageLoader first.
 */
package com.vallato.ondemand.rental.modal

import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalStation
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.parcelableArgument

class RentalStationInfoModal : ModalFragment(true) {

    private var rentalStation by parcelableArgument<RentalStation>()

    private var provider by parcelableArgument<Provider>()

    /**
     * Must be assigned before createAdapter runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appImageLoader: AppImageLoader

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return RentalStationAdapter(
            provider,
            rentalStation,
            appImageLoader,
            appInfo,
        )
    }

    /**
     * Tracks by the station's own providerId and id, not by the stored provider argument.
     */
    override fun trackingData() = AnalyticsEventFactory.stationInfoScreen(
        rentalStation.providerId, rentalStation.id
    )

    companion object Factory {
        /**
         * @param provider     provider of the station
         * @param rentalStation station to show
         */
        fun create(
            provider: Provider,
            rentalStation: RentalStation,
        ) = RentalStationInfoModal().apply {
            this.rentalStation = rentalStation
            this.provider = provider
            setCancelButtonEnabled(true)
        }
    }
}
