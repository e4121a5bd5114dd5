/*
 * Lets the user pick a trip purpose from a list and reports the pick to the parent fragment.
 * Factory.create stores the choices and the current selection and enables both the cancel button
 * and the cancel gesture. createAdapter turns each purpose into an OptionItem, marked selected
 * when its id matches the current one. Each item's click runs choiceCallback with that item's list
 * index. appImageLoader is lateinit and must be set before createAdapter runs, or reading it
 * throws.
 */
package com.vallato.payments.generic.modal

import com.vallato.analytics.Analytics
import com.vallato.core.model.TripPurpose
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.OptionItem
import de.rendavia.mticket.response.TripPurposePicker as OptionItemsAdapter
import de.rendavia.mticket.response.TripPurposeSelectListener
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.listArgument

class TripPurposeSelectModal : ModalFragment(true) {

    // Tapping the already selected purpose does nothing.
    private val choiceCallback: (Int) -> Unit = { position ->
        val index = choices.indexOfFirst { it.id == currentSelected?.id }
        if (position != index) {
            // The guard compares ids, not objects. With no current selection, or a current id that
            // is not among choices, indexOfFirst returns -1 and every position reaches this point.
            // For choices with ids a, b and c and current b, index is 1, so only positions 0 and 2
            // act.
            val choice = choices[position]
            Analytics.track(AnalyticsEventFactory.tripPurposeTap(choice.id))
            dismissIfAdded()
            // Runs after dismissal. It throws if the parent is not a TripPurposeSelectListener.
            requireParentListener().onTripPurposeSelected(choice)
        }
    }

    private var choices: List<TripPurpose> by listArgument()
    private var currentSelected: TripPurpose? by nullableArgument()

    lateinit var appImageLoader: AppImageLoader

    /**
     * A null parent also fails the is-check and throws IllegalStateException.
     */
    private fun requireParentListener(): TripPurposeSelectListener {
        val parent = parentFragment
        val message = "Must implement ${TripPurposeSelectListener::class}."
        if (parent !is TripPurposeSelectListener) {
            throw IllegalStateException(message)
        }
        return parent
    }

    override fun createAdapter(): OptionItemsAdapter {
        val context = context
        val imageLoader = appImageLoader
        return OptionItemsAdapter(
            context,
            choices.mapIndexed { index, purpose ->
                OptionItem(
                    purpose.name,
                    purpose.id == currentSelected?.id,
                    {
                        // Each lambda captures its own index from mapIndexed, so the position
                        // matches the one in choices that choiceCallback looks up.
                        choiceCallback(index)
                    },
                    purpose.iconId
                )
            },
            imageLoader
        )
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.tripPurposeScreen()
    }

    companion object Factory {

        fun create(
            choices: List<TripPurpose>,
            currentTripPurpose: TripPurpose?
        ): TripPurposeSelectModal {
            return TripPurposeSelectModal().apply {
                cancelButtonEnabled = true
                cancelGestureEnabled = true
                this.choices = choices
                this.currentSelected = currentTripPurpose
            }
        }
    }
}
