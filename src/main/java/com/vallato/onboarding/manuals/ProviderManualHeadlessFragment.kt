/*
 * Drives a provider's manual flow without a view of its own. With more than one section it shows a
 * modal listing them, adding a pricing section when pricing has details. A chosen section then
 * opens a ManualFragment, and with only one section that manual opens directly. Back from a manual
 * returns to the modal when there are several sections, while exit or dismissing the modal
 * finishes this fragment.
 */
package com.vallato.onboarding.manuals

import android.os.Handler
import android.os.Looper
import com.vallato.core.model.ManualImage
import com.vallato.core.model.ManualItem
import com.vallato.core.model.ManualItemGroup
import com.vallato.core.model.ManualParagraph
import com.vallato.core.model.ManualSection
import com.vallato.core.model.ManualText
import com.vallato.core.model.VehiclePricing
import com.vallato.navigator.HeadlessFragment
import com.vallato.onboarding.manuals.ManualStep.EXIT
import de.rendavia.mticket.response.ModalDismissListener as ManualModalListener
import de.rendavia.mticket.response.ManualNavigationListener
import de.rendavia.mticket.response.ManualSectionListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.nullableParcelableArgument
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.plusNotNull
import de.rendavia.mticket.response.requiredParcelableListArgument
import de.rendavia.mticket.response.requiredStringArgument
import de.rendavia.mticket.response.showIfSafe

class ProviderManualHeadlessFragment : HeadlessFragment(),
    ManualNavigationListener,
    ManualSectionListener,
    ManualModalListener {

    /**
     * Kept so the next showModal can dismiss the previous modal before showing a new one.
     */
    private var modal: ProviderManualModal? = null

    private var manualSections by requiredParcelableListArgument<ManualSection>()
    private var pricing by nullableParcelableArgument<VehiclePricing>()
    private var providerId by requiredStringArgument()
    private var productName by nullableStringArgument()
    private var vehicleId by nullableStringArgument()

    companion object Factory {
        fun create(
            providerId: String,
            manualSections: List<ManualSection>,
            productName: String?,
            vehicleId: String?,
            pricing: VehiclePricing?,
        ): ProviderManualHeadlessFragment =
            ProviderManualHeadlessFragment().apply {
                this.providerId = providerId
                this.productName = productName
                this.vehicleId = vehicleId
                this.manualSections = manualSections
                this.pricing = pricing
            }
    }

    private fun showManual(section: ManualSection, closeType: ManualStep) {
        // Defers navigation to a later main-thread message instead of running it within the
        // caller's current callback.
        Handler(Looper.getMainLooper()).post {
            navigateToManual(closeType, section)
        }
    }

    private fun navigateToManual(closeType: ManualStep, section: ManualSection) {
        navigator.navigateTo(
            ManualFragment.create(
                this,
                closeType,
                section,
                providerId
            )
        ).build().execute()
    }

    private fun showModal() {
        // Dismisses any modal from an earlier call, so at most one is open at a time.
        modal?.dismissIfAdded()

        val modal = ProviderManualModal.create(
            providerId = providerId,
            sections = manualSections.plusNotNull(pricing?.createPricingSection()),
            productName = productName,
            vehicleId = vehicleId
        )
        modal.showIfSafe(childFragmentManager)
        this.modal = modal
    }

    /**
     * Counts only the provider's own sections, not the pricing section. So one section plus
     * pricing details still skips the modal, and the pricing section is not shown.
     */
    private fun hasMultipleSections() = manualSections.size > 1

    private fun VehiclePricing.createPricingSection(): ManualSection? {
        return if (details.isNotEmpty()) {
            // For providerId "p1" the id is "p1_pricing". The single page starts with a heading
            // item followed by one paragraph per pricing detail, in order, so three details give
            // four items.
            ManualSection(
                id = providerId + "_pricing",
                type = "pricing",
                title = requireContext().getString(R.string.PROVIDER_MANUAL_MODAL_PRICE_SECTION_TITLE),
                pages = listOf(
                    ManualItemGroup(
                        content = listOf(
                            ManualItem(heading = ManualText(requireContext().getString(R.string.PROVIDER_MANUAL_MODAL_PRICE_PAGE_HEADING)))
                        ) + details.map { detail ->
                            ManualItem(
                                paragraph = ManualParagraph(
                                    body = detail.text,
                                    title = detail.header
                                )
                            )
                        },
                        image = ManualImage(url = "file:///android_asset/onboarding_pricing_manual_image.png")
                    )
                )
            )
        } else {
            // Without details, no pricing section is built.
            null
        }
    }

    override fun initContent() {
        if (hasMultipleSections()) {
            showModal()
        } else {
            // With a single section, last() is that section; an empty list makes last() throw
            // NoSuchElementException.
            showManual(manualSections.last(), EXIT)
        }
    }

    override fun onExit() {
        navigator.navigateBack()
        finish()
    }

    override fun onBack() {
        navigator.navigateBack()
        // Leaving a manual reopens the section modal so another section can be picked; with a
        // single section there is nothing to return to, so the flow ends.
        if (hasMultipleSections()) {
            showModal()
        } else {
            finish()
        }
    }

    override fun onSectionSelected(section: ManualSection) {
        showManual(section, EXIT)
    }

    /**
     * Finishes for any tag.
     */
    override fun onModalDismissed(tag: String) {
        finish()
    }
}
