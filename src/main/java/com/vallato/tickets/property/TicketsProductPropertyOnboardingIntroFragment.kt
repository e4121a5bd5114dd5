/*
 * Shows the intro screen of a ticket-property flow: the intro data and property id arrive as
 * arguments set by Factory.create, and onViewCreated binds them into a toolbar, two buttons and a
 * list. Every user action is forwarded to the target fragment through OnboardingIntroListener,
 * which is looked up anew on each click: back goes to onBack, the primary button to onSkip, the
 * secondary button to onDone, and the list's item callback to onInfoModalDismissed. Analytics for
 * the screen are keyed by the property id.
 */
package com.vallato.tickets.property

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.HalbtaxQuestion as Intro
import de.rendavia.mticket.response.IntroItemsAdapter
import de.rendavia.mticket.response.OnboardingIntroListener
import de.rendavia.mticket.response.RecyclerLayoutBinding
import de.rendavia.mticket.response.mutableArgument
import de.rendavia.mticket.response.mutableStringArgument
import de.rendavia.mticket.response.setup

class TicketsProductPropertyOnboardingIntroFragment :
    BaseScreenFragment(
        layoutId = R.layout.tickets_product_property_onboarding_intro_fragment
    ) {

    private var introData by mutableArgument<Intro>()

    private var propertyId by mutableStringArgument()


    /**
     * Must be assigned before onViewCreated, since the list adapter receives it there.
     */
    lateinit var appImageLoader: AppImageLoader

    /**
     * Throws IllegalStateException when the target fragment is absent or doesn't implement the
     * listener; as it runs inside click handlers, such a failure shows only when the user acts.
     */
    private fun requireListener() = (targetFragmentCompat as? OnboardingIntroListener) ?: error(("Must implement " +
            OnboardingIntroListener::class) + ".")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RecyclerLayoutBinding.bind(view)
        binding.apply {
            navigation.setNavigationOnClickListener { requireListener().onBack() }
            // Labels come from introData with a null listener; click handling is installed
            // separately just below.
            primaryButton.bindAction(
                btn = introData.primaryLabel,
                listener = null
            )
            primaryButton.setOnClickListener {
                requireListener().onSkip()
            }

            secondaryButton.bindAction(
                btn = introData.secondaryLabel,
                listener = null
            )
            secondaryButton.setOnClickListener {
                requireListener().onDone()
            }

            recyclerView.apply {
                setup(context)
                // Items come from the whole introData object; the adapter's callback hands back an
                // item's data, which is forwarded unchanged.
                adapter = IntroItemsAdapter(
                    context = context,
                    imageLoader = appImageLoader
                ) { data ->
                    requireListener().onInfoModalDismissed(data)
                }.apply {
                    submitItems(introData)
                }
            }
        }
    }

    override fun getAnalytics() = AnalyticsEventFactory.ticketPropertyIntroScreen(propertyId)

    companion object Factory {
        fun create(
            target: Fragment,
            introData: Intro,
            propertyId: String
        ): TicketsProductPropertyOnboardingIntroFragment {
            return TicketsProductPropertyOnboardingIntroFragment().apply {
                // Arguments are written before the target is set; the request code is always 0.
                this.propertyId = propertyId
                this.introData = introData
                setTargetFragmentWithRequest(target, 0)
            }
        }
    }
}
