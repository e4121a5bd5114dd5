/*
 * Shows the given manual sections as single-choice rows in a modal. Tapping a row dismisses the
 * modal, tracks an analytics event for that section and passes the section to the parent fragment.
 * The parent fragment must implement the listener. Instances should come from create, which sets
 * the delegated properties and enables cancelling by button and by gesture.
 */
package com.vallato.onboarding.manuals

import com.vallato.analytics.Analytics
import com.vallato.core.model.ManualSection
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.ProviderManualAdapter as ManualItemsAdapter
import de.rendavia.mticket.response.ManualSectionListener as ProviderManualListener
import de.rendavia.mticket.response.SingleChoiceItem
import de.rendavia.mticket.response.analyticsCategory
import de.rendavia.mticket.response.imageRes
import de.rendavia.mticket.response.listArgument
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.stringArgument

class ProviderManualModal : ModalFragment() {

  companion object {

    fun create(
      providerId: String,
      sections: List<ManualSection>,
      vehicleId: String?,
      productName: String?
    ): ProviderManualModal =
      ProviderManualModal().apply {
        isCancelButtonEnabled = true
        isCancelGestureEnabled = true
        this.sections = sections
        this.providerId = providerId
        this.vehicleId = vehicleId
        this.productName = productName
      }

  }

  private var sections: List<ManualSection> by listArgument()
  private var providerId: String by stringArgument()
  private var vehicleId: String? by nullableStringArgument()
  private var productName: String? by nullableStringArgument()

  /**
   * Checked on each access. It throws unless the parent fragment implements the listener, so the
   * modal only works when shown as a child of such a fragment.
   */
  private val requireParentListener: ProviderManualListener
    get() {
      val parentFragment = parentFragment
      if (parentFragment is ProviderManualListener) {
        return parentFragment
      }
      throw IllegalStateException("Must implement ${ProviderManualListener::class}.")
    }

  override fun createAdapter(): ManualItemsAdapter {
    // Each row's tag is its index in sections, and sectionClickListener uses that tag to look the
    // section back up. For example, the third section gets tag 2.
    val singleChoiceItems = sections.mapIndexed { i, section ->
      SingleChoiceItem(
        i,
        section.title,
        null,
        false,
        null,
        sectionClickListener,
        section.imageRes,
        null,
        false
      )
    }
    return ManualItemsAdapter(context, singleChoiceItems)
  }

  /**
   * A missing vehicle or product id is tracked as an empty string.
   */
  override fun trackingData(): Analytics.Event =
    AnalyticsEvents.manualModalEvent(providerId, vehicleId ?: "", productName ?: "")

  /**
   * The modal is dismissed before the parent is notified. An index outside sections makes the
   * lookup throw.
   */
  private val sectionClickListener: (tag: Int) -> Unit = { index ->
    dismiss()
    val section = sections[index]
    Analytics.track(
      AnalyticsEvents.manualSectionTapEvent(
        providerId,
        section.analyticsCategory,
        section.id
      )
    )
    requireParentListener.onSectionSelected(section)
  }

}
