/*
 * Lets the user change the default payment method of the user held in userStore. initContent posts
 * the picker, which is opened with the current default preselected; the flow finishes at once if
 * there is no user or the picker could not be shown. Picking a method for details opens
 * PaymentMethodDetailsFragment. Changing the default hides the picker, shows a progress modal and
 * sends the update, after which a success notice, an error modal or finish follows. progressDialog
 * holds whichever modal is current; when dialogs can't be shown, the result modal is parked there
 * and shown in onResume.
 */
package com.vallato.payments.generic

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.vallato.core.model.PaymentMethod
import com.vallato.core.model.UpdatePaymentMethodRequest
import com.vallato.core.model.defaultPaymentMethod
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.HeadlessFragment
import com.vallato.payments.generic.modal.ChangePaymentSuccessModal
import com.vallato.payments.modal.PaymentMethodModal
import de.rendavia.mticket.response.PaymentsService
import de.rendavia.mticket.response.ModalDismissListener as ModalDismissedListener
import de.rendavia.mticket.response.PaymentMethodListener
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.canShowDialogs
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.runResultCallbacks as enqueueForResult
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showNowIfSafe
import de.rendavia.mticket.response.slideInFromRight

class ChangeDefaultPaymentHeadlessFragment : HeadlessFragment(),
    PaymentMethodListener,
    ModalDismissedListener,
    StringResultListener {

    companion object Factory {
        /**
         * Lets onModalDismissed tell the progress modal apart, so hiding it does not end the flow.
         */
        private const val TAG_PROGRESS_MODAL = "progress_modal"

        fun <T : Fragment> newInstance(target: T): ChangeDefaultPaymentHeadlessFragment {
            val fragment = ChangeDefaultPaymentHeadlessFragment()
            fragment.attachTarget(target, 0)
            return fragment
        }
    }

    /**
     * The shown progress modal, or a result modal waiting for onResume; onResume clears it after
     * showing it.
     */
    private var progressDialog: ModalFragment? = null
    private var paymentMethodModal: PaymentMethodModal? = null

    internal lateinit var service: PaymentsService

    internal lateinit var userStore: UserSession

    private val progressModal: ModalFragment by lazy {
        ProgressModal.Factory.create(getString(R.string.PAYMENT_CHANGE_PROGRESS_LABEL))
    }

    override fun initContent() {
        Handler(Looper.getMainLooper()).post { showPaymentMethodPicker() }
    }

    private fun showPaymentMethodPicker() {
        val user = userStore.user
        if (user == null) {
            finish()
            return
        }
        val methods = user.paymentMethods
        // If the default method is not in the list, indexOf passes -1 as the selected index.
        paymentMethodModal = PaymentMethodModal.Factory.newInstance(
            methods, methods.indexOf(user.defaultPaymentMethod)
        )
            .showNowIfSafe(childFragmentManager) as PaymentMethodModal?

        if (paymentMethodModal == null) {
            // A null result from showNowIfSafe means no picker is held, so the flow ends here.
            finish()
        }
    }

    override fun onResult(buttonTag: String) {
        // Every button result ends the flow, whatever its tag.
        finish()
    }

    override fun onModalDismissed(tag: String) {
        if (tag != TAG_PROGRESS_MODAL) {
            finish()
        }
    }

    override fun onPaymentMethodSelected(method: PaymentMethod) {
        // The picker is hidden before the details screen slides in.
        paymentMethodModal?.dismissIfAdded()
        navigator
            .navigateTo(PaymentMethodDetailsFragment.newInstance(method))
            .slideInFromRight()
            .execute()
    }

    override fun onPaymentMethodChanged(method: PaymentMethod) {
        paymentMethodModal?.dismissIfAdded()

        progressDialog = progressModal.showIfSafe(childFragmentManager, TAG_PROGRESS_MODAL)
        enqueueForResult(service.updateDefaultPaymentMethod(UpdatePaymentMethodRequest(method.id))) {
            // The progress modal is hidden first, whatever the result.
            progressDialog?.dismissIfAdded()
            when (it) {
                is Result.Success -> {
                    userStore.user = it.data.user
                    // With a notice, the success modal is shown and the flow stays open; without
                    // one, finish runs at once.
                    it.data.notice
                        ?.let { notice ->
                            ChangePaymentSuccessModal.Factory
                                .create(notice)
                                .also { modal ->
                                    if (canShowDialogs()) {
                                        modal.showNowIfSafe(childFragmentManager)
                                    } else {
                                        // Parked so that onResume shows it once the fragment is
                                        // resumed.
                                        progressDialog = modal
                                    }
                                }
                        }
                        ?: finish()
                }
                is Result.Failure -> {
                    // The error modal's content comes from the failure status.
                    val modal = ErrorModal
                        .createForStatus(
                            context = context,
                            status = it.status
                        )
                    if (canShowDialogs()) {
                        modal.showNowIfSafe(childFragmentManager)
                    } else {
                        progressDialog = modal
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Hides the current modal but keeps the reference, so onResume can show it again.
        progressDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        progressDialog?.showNowIfSafe(childFragmentManager)
        // Cleared after showing, so a modal is shown again at most once.
        progressDialog = null
    }
}
