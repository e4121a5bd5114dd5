/*
 * Shows the outcome screen of a ticket-property flow for one property value: the outcome, property
 * id and value id are arguments written by Factory.create, and onViewCreated binds the outcome
 * into a button and a list. The button calls onCancel and links tapped in the list call onError
 * with their URL, both on the target fragment's OutcomeListener, while the toolbar's back action
 * uses the navigator directly and reports nothing to the listener. Analytics are keyed by both
 * ids.
 */
package com.vallato.tickets.property

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.GotItRecyclerBinding
import de.rendavia.mticket.response.OnboardingOption as Outcome
import de.rendavia.mticket.response.OutcomeItemsAdapter
import de.rendavia.mticket.response.OutcomeListener
import de.rendavia.mticket.response.mutableArgument
import de.rendavia.mticket.response.mutableStringArgument
import de.rendavia.mticket.response.setup

class TicketsProductPropertyOnboardingOutcomeFragment :
    BaseScreenFragment(
        layoutId = R.layout.tickets_product_property_onboarding_outcome_fragment
    ) {

    private var outcome by mutableArgument<Outcome>()

    private var propertyId by mutableStringArgument()
    private var valueId by mutableStringArgument()

    /**
     * Must be assigned before onViewCreated, where the adapter receives it.
     */
    lateinit var appImageLoader: AppImageLoader

    /**
     * Looked up at each call; throws IllegalStateException if the target is missing or lacks
     * OutcomeListener, so a failure shows only when the button or a link is used.
     */
    private fun requireListener() = (targetFragmentCompat as? OutcomeListener) ?: error(("Must implement " +
            OutcomeListener::class) + ".")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = GotItRecyclerBinding.bind(view)
        binding.apply {
            // Unlike the intro screen, back here skips the listener, so the headless fragment gets
            // no event for it.
            navigation.setNavigationOnClickListener { navigator.navigateBack() }

            // The label comes from the outcome; a null listener is passed, so click handling is
            // attached separately below.
            gotItButton.bindAction(
                btn = outcome.buttonLabel,
                listener = null
            )

            gotItButton.setOnClickListener {
                requireListener().onCancel()
            }

            recyclerView.apply {
                setup(context)
                // Each tapped URL goes to onError, which the headless fragment turns into a
                // PromoLinkTapped event.
                adapter = OutcomeItemsAdapter(
                    context = context,
                    imageLoader = appImageLoader,
                    urlHandler = { requireListener().onError(it) }
                ).apply {
                    submitItems(outcome)
                }
            }
        }
    }

    override fun getAnalytics() = AnalyticsEventFactory.ticketPropertyOutcomeScreen(propertyId, valueId)

    companion object Factory {
        fun create(
            target: Fragment,
            outcome: Outcome,
            propertyId: String,
            valueId: String
        ): TicketsProductPropertyOnboardingOutcomeFragment {
            // All three arguments are set before the target is attached with the fixed request
            // code 0.
            return TicketsProductPropertyOnboardingOutcomeFragment().apply {
                this.propertyId = propertyId
                this.valueId = valueId
                this.outcome = outcome
                setTargetFragmentWithRequest(target, 0)
            }
        }
    }
}
