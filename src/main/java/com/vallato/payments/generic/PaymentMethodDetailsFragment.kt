/*
 * Shows the details of one payment method and lets the user make it the default or remove it. Both
 * actions go through executeRequest, which stores the call as pendingRequest, shows the shared
 * progress modal and enqueues the call. onPause cancels that pending call and dismisses the modal.
 * Removal runs from onComplete; the default-change result may build a success modal, whose button
 * is handled in onResult.
 */
package com.vallato.payments.generic

import android.os.Bundle
import android.view.View
import com.vallato.core.model.PaymentMethod
import com.vallato.core.model.PaymentMethodType
import com.vallato.core.model.RemovePaymentMethodRequest
import com.vallato.core.model.UpdatePaymentMethodRequest
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.payments.generic.modal.ChangePaymentSuccessModal
import com.vallato.payments.generic.modal.RemovePaymentModal
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.Callback
import de.rendavia.mticket.response.PaymentMethodPresenter
import de.rendavia.mticket.response.PaymentsFragmentPaymentMethodDetailsBinding
import de.rendavia.mticket.response.PaymentsService
import de.rendavia.mticket.response.ResponseCall
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.addDividers as addDividerDecoration
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.isUiActive
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setVisibleOr
import de.rendavia.mticket.response.showNowIfSafe
import de.rendavia.mticket.response.viewBinding

class PaymentMethodDetailsFragment :
    BaseScreenFragment(layoutRes = R.layout.payments_fragment_payment_method_details),
    Callback,
    StringResultListener {

    private val binding by viewBinding(PaymentsFragmentPaymentMethodDetailsBinding::bind)
    /**
     * Read through the argument delegate, so newInstance must set it before the fragment is shown.
     */
    private var method: PaymentMethod by argument()
    /**
     * Only the latest call is kept, and onPause cancels it.
     */
    private var pendingRequest: ResponseCall<*>? = null
    /**
     * A single lazily created instance is shared by both requests.
     */
    private val progressModal: ModalFragment by lazy { ProgressModal.create() }
    /**
     * Both lateinit properties must be assigned before either button is used; otherwise reading
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var service: PaymentsService
    lateinit var userStore: UserSession

    private fun setAsDefault() {
        // The session user is updated before the UI check, so it holds the new default even if the
        // screen is no longer active.
        executeRequest(service.updateDefaultPaymentMethod(UpdatePaymentMethodRequest(method.id))) { response ->
            userStore.user = response.user

            if (!isUiActive()) return@executeRequest

            progressModal.dismiss()

            val successModal = response.notice?.let { notice ->
                ChangePaymentSuccessModal.createForTarget(this, notice)
            }

            // With no notice in the response, the screen goes back at once. Otherwise it stays
            // until onResult receives the success modal's button tag.
            if (successModal == null) {
                navigator.navigateBack()
            }
        }
    }

    /**
     * The success handler must check isUiActive itself; only the failure path checks it here.
     */
    private fun <T> executeRequest(call: ResponseCall<T>, onSuccess: (T) -> Unit) {
        pendingRequest = call
        progressModal.showNowIfSafe(childFragmentManager)
        call.enqueue(
            Callbacks.create(
                onSuccess = onSuccess,
                onFailure = { status ->
                    if (isUiActive()) {
                        progressModal.dismiss()
                        // Calls cancelled from onPause also fail, but they must not raise an error
                        // modal.
                        if (!call.isCanceled) {
                            ErrorModal
                                .createForStatus(context, status)
                                .showNowIfSafe(childFragmentManager)
                        }
                    }
                }
            )
        )
    }

    override fun onResult(buttonTag: String) {
        // Any other button tag is ignored, and the screen stays open.
        if (buttonTag == "ChangePaymentSuccessModalButton") {
            navigator.navigateBack()
        }
    }

    // Called once the removal of the payment method is confirmed
    override fun onComplete() {
        executeRequest(
            service.removePaymentMethod(RemovePaymentMethodRequest(method.id))
        ) { user ->
            userStore.user = user

            if (!isUiActive()) return@executeRequest

            progressModal.dismiss()

            navigator.navigateBack()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here makes the failure callback see isCanceled, so leaving the screen shows
        // no error.
        pendingRequest?.cancel()
        progressModal.dismissIfAdded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For the default method, the badge is shown and the whole buttons container is hidden.
        binding.isDefault.setVisibleOr(method.isDefault)
        binding.buttonsContainer.setGoneIf(method.isDefault)

        // A digital wallet never offers the make-default button.
        binding.makeDefault.setGoneIf(method.type == PaymentMethodType.DIGITAL_WALLET)

        binding.navigation.setNavigationOnClickListener { navigator.navigateBack() }
        binding.recyclerView.bindRecyclerElevationTo(binding.navigation, binding.buttonsContainer)
        binding.recyclerView.addDividerDecoration(context)
        binding.recyclerView.adapter = PaymentMethodPresenter(context).also {
            it.showPaymentMethod(method)
        }

        // Remove stays hidden when the method is flagged canNotBeDeleted.
        binding.remove.setVisibleOr(!method.canNotBeDeleted)
        binding.remove.setOnClickListener {
            // Passes this fragment, which implements Callback, so the removal confirmation can
            // reach onComplete.
            RemovePaymentModal.create(this)
        }

        binding.makeDefault.setOnClickListener {
            setAsDefault()
        }
    }

    companion object {
        fun newInstance(method: PaymentMethod): PaymentMethodDetailsFragment {
            // The method is assigned after construction so the argument delegate stores it with
            // the fragment.
            return PaymentMethodDetailsFragment().also { it.method = method }
        }
    }
}
