/*
 * Offers the user a list of ways to add a payment method and reports the outcome to the host
 * fragment, which must implement AddPaymentMethodListListener or listenerOf throws. With no
 * methods the flow is cancelled, with one that method's action runs at once, and with several a
 * picker modal is shown, sorted by `order`, whose button tag comes back through onResult. After a
 * method is added, loadUserData fetches the profile and tells the host whether or not the request
 * succeeded. A progress modal covers that request; it is hidden in onPause and shown again in
 * onResume while progressPending is set.
 */
package com.vallato.payments.generic

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.vallato.core.model.User
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.HeadlessFragment
import com.vallato.networking.Status
import de.rendavia.mticket.response.AddPaymentMethodListListener
import de.rendavia.mticket.response.PaymentsService
import de.rendavia.mticket.response.PaymentHost
import de.rendavia.mticket.response.PaymentMethodModals
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.TicketService
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.Callbacks as callbackOf
import de.rendavia.mticket.response.canShowDialogs
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showNowIfSafe

class AddPaymentMethodListFragment : HeadlessFragment(),
    AddPaymentMethodListListener,
    StringResultListener,
    PaymentHost {

    /**
     * Read through the booleanArgument delegate and passed unchanged to every action invoked from
     * here.
     */
    private var canSkip by booleanArgument()

    companion object Factory {
        fun newInstance(
            target: Fragment,
            canSkip: Boolean
        ): AddPaymentMethodListFragment {
            val fr = AddPaymentMethodListFragment()
            fr.attachTarget(target, 0)
            fr.canSkip = canSkip
            return fr
        }
    }

    internal lateinit var service: PaymentsService

    internal lateinit var userStore: UserSession

    /**
     * Counted in showPaymentMethods and searched by button tag in onResult; like the other
     * lateinit fields it must be assigned before initContent, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var methods: Set<TicketService>

    /**
     * Lazy, so one modal instance is created on first use and reused by loadUserData, onPause and
     * onResume.
     */
    private val progressModal: ModalFragment by lazy { ProgressModal.Factory.create() }

    // Set while the user request runs, so the progress modal is shown again on resume
    private var progressPending = false

    override fun initContent() {
        // Posted to the main looper, so the choice runs after initContent has returned rather than
        // inside it.
        Handler(Looper.getMainLooper()).post { showPaymentMethods() }
    }

    private fun showPaymentMethods() = when (methods.count()) {
        0 -> onCancelled()
        // A single method skips the picker.
        1 -> methods.first().action.invoke(this, canSkip)
        else -> {
            // Sorted ascending by order; for example, methods with order 2, 0 and 1 reach the
            // modal as 0, 1, 2.
            val fragment = PaymentMethodModals.instance.createPaymentMethodModal(
                context, methods.sortedWith(compareBy { it.order })
            )
            fragment.showNowIfSafe(childFragmentManager)
        }
    }

    override fun loadUserData() {
        if (canShowDialogs()) {
            progressModal.showNowIfSafe(childFragmentManager)
        }

        // Set even when no dialog could be shown, so onResume still shows the modal if the request
        // is still running.
        progressPending = true
        // Both callbacks clear the flag, hide the modal, tell the host and finish; only success
        // writes the fetched user into userStore, and failure leaves the stored user as it was.
        service.getProfile().enqueue(callbackOf({ user: User? ->
            progressPending = false
            userStore.user = user
            if (canShowDialogs()) {
                progressModal.dismissIfAdded()
            }
            listenerOf().loadUserData()
            finish(false)
        }, { _: Status ->
            progressPending = false
            if (canShowDialogs()) {
                progressModal.dismissIfAdded()
            }
            listenerOf().loadUserData()
            finish(false)
        }))
    }

    override fun onResult(buttonTag: String) {
        // A tag that matches no method is ignored and the fragment stays open.
        val vm = methods.find { it.button.tag == buttonTag }
        if (vm != null) {
            vm.action.invoke(this, canSkip)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        listenerOf().setLoading(isLoading)
        finish(false)
    }

    override fun onCancelled() {
        listenerOf().onCancelled()
        finish(false)
    }

    // The payment method's web screen reports here: it is closed, then the flow goes on as above.
    override fun onPaymentAdded() {
        navigator.navigateBack()
        loadUserData()
    }

    override fun finish() {
        navigator.navigateBack()
        onCancelled()
    }

    private fun listenerOf(): AddPaymentMethodListListener {
        val fr = hostFragment
        // Throws IllegalStateException if the host fragment does not implement the listener.
        check(fr is AddPaymentMethodListListener) {
            "Must implement ${AddPaymentMethodListListener::class}."
        }
        return fr
    }

    override fun onPause() {
        super.onPause()
        progressModal.dismissIfAdded()
    }

    override fun onResume() {
        super.onResume()
        if (progressPending) {
            progressModal.showNowIfSafe(childFragmentManager)
        }
    }
}
