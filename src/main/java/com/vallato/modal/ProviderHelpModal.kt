/*
 * A help modal that offers a support button and a FAQ button, each only when its argument was
 * given to create. create stores every value in the fragment arguments, and createAdapter reads
 * them back to build the button list. A tap closes the modal, sends an analytics event for that
 * button and hands the matching model to the parent fragment, which must implement
 * ProviderHelpCallback. The screen event and the FAQ event report a missing vehicleId or
 * productName as an empty string.
 */
package com.vallato.modal

import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.Faq
import com.vallato.core.model.SupportInfo
import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ProviderHelpCallback
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getColorCompat
import de.rendavia.mticket.response.nullableParcelableArgument
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.optionalStringArgument
import de.rendavia.mticket.response.plusNotNull

class ProviderHelpModal : ModalFragment() {

    private var faq by nullableParcelableArgument<Faq>()
    private var supportInfo by nullableParcelableArgument<SupportInfo>()
    private var providerId by nullableStringArgument()
    private var vehicleId by optionalStringArgument()
    private var productName by optionalStringArgument()

    /**
     * Looked up again on each access, so it throws IllegalStateException only when a button is
     * tapped and the parent fragment does not implement the callback.
     */
    private val parentListener: ProviderHelpCallback
        get() {
            return parentFragment as? ProviderHelpCallback
                ?: error("Must implement ${ProviderHelpCallback::class}.")
        }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.providerHelpScreen(providerId, vehicleId.orEmpty(), productName.orEmpty())
    }

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Throws when the fragment is not attached to a context, so the adapter must be built only
        // while the fragment is attached.
        val context = context!!
        // The support button is added before the FAQ button. Each let returns null when its
        // argument is absent, and that null is handed to plusNotNull.
        val data = ActionModalData(
            title = context.getString(R.string.HELP_MODAL_TITLE),
            buttons = emptyList<ActionButton>().plusNotNull(
                supportInfo?.let { supportInfo ->
                    PrimaryModalButtonItem(
                        tag = SUPPORT_BUTTON_TAG,
                        text = supportInfo.label,
                        iconRes = R.drawable.help_call_support_s
                    )
                }
            ).plusNotNull(
                faq?.let { faq ->
                    PrimaryModalButtonItem(
                        tag = FAQ_BUTTON_TAG,
                        text = faq.label,
                        contentColor = context.getColorCompat(R.color.primary1)
                    )
                }
            )
        )

        // The modal is closed before the parent is told, whichever button was tapped. A tag that
        // matches neither branch only closes the modal.
        return ActionModalAdapter(data) { tag ->
            dismissIfAdded()

            when (tag) {
                SUPPORT_BUTTON_TAG -> {
                    Analytics.track(AnalyticsEventFactory.supportButtonTap(providerId))
                    // The tap is still tracked when supportInfo is null, but then the parent is
                    // not called.
                    supportInfo?.let { parentListener.onSupportInfoClick(it) }
                }

                FAQ_BUTTON_TAG -> {
                    Analytics.track(
                        AnalyticsEventFactory.faqButtonTap(providerId, vehicleId.orEmpty(), productName.orEmpty())
                    )
                    faq?.let { parentListener.onFaqClick(it) }
                }
            }
        }
    }

    companion object {
        /**
         * These tags link each button item to its branch in the click handler, so both places must
         * use the same constant.
         */
        private const val SUPPORT_BUTTON_TAG = "support_button"
        private const val FAQ_BUTTON_TAG = "faq_button"

        /**
         * providerId must be non-null here, although it is stored as a nullable argument. A
         * vehicleId or productName left out is stored as null and later reported as an empty
         * string.
         */
        fun create(
            faq: Faq?,
            supportInfo: SupportInfo?,
            providerId: String,
            vehicleId: String? = null,
            productName: String? = null,
            cancelButtonEnabled: Boolean = false
        ): ModalFragment {
            return ProviderHelpModal().apply {
                this.faq = faq
                this.supportInfo = supportInfo
                this.providerId = providerId
                this.vehicleId = vehicleId
                this.productName = productName
                this.isCancelButtonEnabled = cancelButtonEnabled
            }
        }
    }

    init {
        if (supportInfo == null && faq == null) {
            dismissIfAdded()
        }
    }
}
