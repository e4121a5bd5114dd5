/*
 * Shows a one-button success modal after a payment method changes, with its header and body taken
 * from a UiNotice argument. Factory.create stores only the notice. data is built lazily from it on
 * first use in createAdapter, and getString needs the fragment attached by then. On the tap, the
 * callback dismisses the modal, tracks the tap and passes the callback value to the parent
 * fragment if that parent is a StringResultListener. createForTarget also shows the modal under
 * the target fragment.
 */
package com.vallato.payments.generic.modal

import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.UiNotice
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.payments.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showNowIfSafe

class ChangePaymentSuccessModal : ModalFragment() {

    private var uiNotice: UiNotice by argument()

    private val data: ActionModalData by lazy {
        ActionModalData(
            headerText = uiNotice.title,
            bodyText = uiNotice.subtitle,
            imageDrawable = R.drawable.states_success_visual,
            buttons = listOf(
                PrimaryModalButtonItem(
                    id = "ChangePaymentSuccessModalButton",
                    text = getString(R.string.ACTION_GOT_IT)
                )
            )
        )
    }

    /**
     * This is resolved once and cached. A missing parent, or one that is not a
     * StringResultListener, gives null, so the result is dropped instead of raising an error.
     */
    private val parentListener: StringResultListener? by lazy { parentFragment as? StringResultListener }

    override fun createAdapter(): ModalAdapter {
        return ModalAdapter(
            data,
            callback = {
                dismissIfAdded()
                Analytics.track(AnalyticsEventFactory.paymentSuccessGotItTap())
                parentListener?.onResult(it)
            }
        )
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.changePaymentSuccessScreen()
    }

    companion object Factory {

        fun create(uiNotice: UiNotice): ChangePaymentSuccessModal {
            return ChangePaymentSuccessModal().apply {
                this.uiNotice = uiNotice
            }
        }

        fun <T> createForTarget(
            target: T,
            uiNotice: UiNotice
        ): ChangePaymentSuccessModal where T : Fragment {
            return create(uiNotice).apply {
                // Shown in the target's child fragment manager, so the target becomes the
                // parentFragment that parentListener looks up.
                showNowIfSafe(childFragmentManager = target.childFragmentManager)
            }
        }

    }
}
