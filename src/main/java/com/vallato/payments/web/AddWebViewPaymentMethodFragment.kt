/*
 * Runs an add-payment-method flow inside a WebView, driven by a StateMachine built from
 * AddPaymentMethodState. Toolbar and button clicks, resume and back handling, and deep-link
 * redirects caught by the WebView client all become Actions. Each state change re-renders the view
 * only when its viewState differs, then runs any pending Effect. An Effect may call
 * PaymentsService, load a URL, show an error or report to the PaymentHost target, and it always
 * ends by dispatching EffectHandled. The payment type lives in the fragment arguments, so it must
 * be set (as newInstance does) before the lazily built state machine is first read.
 */
package com.vallato.payments.web

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.AddPaymentMethodRequest
import com.vallato.core.model.ExternalInitiateAddPaymentMethodRequest
import com.vallato.core.model.PaymentMethodType
import com.vallato.core.state.observeWithOwner
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.payments.web.databinding.PaymentsWebFragmentAddPaymentMethodBinding
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.PaymentsService
import de.rendavia.mticket.response.LoginWebViewClient
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.PaymentHost
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.viewBinding
import de.rendavia.mticket.response.AddPaymentMethodState as PaymentMethodState
import de.rendavia.mticket.response.AddPaymentMethodState.Action
import de.rendavia.mticket.response.AddPaymentMethodState.Effect
import de.rendavia.mticket.response.AddPaymentMethodState.ViewState
import de.rendavia.mticket.response.createLoginWebViewClient
import de.rendavia.mticket.response.observeResult as collectResult
import kotlin.text.startsWith

/**
 * These three strings are sent to the service as redirect URLs when the add is initiated, and the
 * WebView callback matches URLs against the same strings.
 */
private const val DEEPLINK_CANCEL = "payapp://add_payment_cancel"
private const val DEEPLINK_SUCCESS = "payapp://add_payment_success"
private const val DEEPLINK_FAILURE = "payapp://add_payment_failure"

class AddWebViewPaymentMethodFragment : BaseScreenFragment(
    fullScreen = true,
    layoutRes = R.layout.payments_web_fragment_add_payment_method
), Availability {

    /**
     * Both are lateinit with no assignment here, so they must be set before onViewCreated reads
     * networkStateReceiver and before any service effect runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: PaymentsService
    lateinit var networkStateReceiver: NetworkMonitor

    private val paymentTypeDelegate = PaymentTypeDelegate()
    private var paymentType by paymentTypeDelegate

    override fun getAnalytics(): Analytics.Event = AnalyticsEventFactory.screenEvent()

    /**
     * Resolved on first use from the target fragment, and fails with an error if that target does
     * not implement PaymentHost.
     */
    private val host by lazy {
        targetFragmentCompat as? PaymentHost
            ?: error("Must implement ${PaymentHost::class}.")
    }
    private lateinit var webViewClient: LoginWebViewClient
    private val binding by viewBinding(BindingFactory)
    /**
     * Lazy because paymentType is read from arguments that newInstance writes after construction,
     * so building it eagerly would throw via argThrow.
     */
    private val stateMachine by lazy { StateMachine(PaymentMethodState.initial(paymentType)) }

    /**
     * Back handling steps back through WebView history when there is any, otherwise finishes the
     * host, and returns true in both branches.
     */
    override fun isAvailable(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            host.finish()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        stateMachine.dispatch(Action.Resume)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            toolbar.setNavigationIcon(R.drawable.navigation_arrow_back_left)
            toolbar.setNavigationOnClickListener {
                stateMachine.dispatch(Action.Back)
            }
            webViewClient = webView.createLoginWebViewClient(
                lifecycleOwner = this@AddWebViewPaymentMethodFragment,
                emptyState = emptyState,
                // Returns true when the URL is one of the payment deep links and has been handled
                callback = { url ->
                    when {
                        url == DEEPLINK_SUCCESS -> {
                            stateMachine.dispatch(Action.Success)
                            true
                        }
                        url.startsWith(DEEPLINK_SUCCESS) -> {
                            val uri = Uri.parse(url)
                            stateMachine.dispatch(Action.SuccessWithQuery(uri.encodedQuery))
                            true
                        }
                        // Failure and cancel use prefix matching, so any suffix after the deep
                        // link, such as a query, is ignored.
                        url.startsWith(DEEPLINK_FAILURE) -> {
                            stateMachine.dispatch(Action.Failure)
                            true
                        }
                        url.startsWith(DEEPLINK_CANCEL) -> {
                            stateMachine.dispatch(Action.Cancel)
                            true
                        }
                        else -> {
                            // URLs that are not payment deep links are reported as not handled.
                            false
                        }
                    }
                },
                networkMonitor = networkStateReceiver
            )
            actionButton.setOnClickListener {
                stateMachine.dispatch(Action.AddClicked)
            }

            // Bound to the view lifecycle, so no rendering happens after the view is destroyed. On
            // the first emission old is null, so the first state always renders. Any effect
            // present is handled on every emission.
            stateMachine.observeWithOwner(viewLifecycleOwner) { old, new ->
                if (old?.viewState != new.viewState) {
                    binding.renderState(new.viewState)
                }
                new.effect?.let {
                    handleEffect(it)
                }
            }
        }
    }

    /**
     * Failure and Intro hide the WebView and show the shared container, differing only in image,
     * texts, button analytics label and whether the failure body is visible. Loading does the
     * reverse, and only replaces the empty-state content when showEmptyState is set; otherwise the
     * previous content stays.
     */
    private fun PaymentsWebFragmentAddPaymentMethodBinding.renderState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Failure -> {
                webViewContainer.setGone()
                image.setImageResource(R.drawable.finish_setup_payment_failed_visual)
                title.setText(R.string.ACCOUNTS_ADD_PAYMENT_FAILURE_TITLE)
                actionButton.setTextRes(
                    textRes = R.string.ACCOUNTS_ADD_PAYMENT_FAILURE_BUTTON_ACTION,
                    analyticsInfo = Analytics.Info("Retry")
                )
                paymentFailureBody.setVisible()
                paymentMethodFailureContainer.setVisible()
            }
            is ViewState.Intro -> {
                webViewContainer.setGone()
                image.setImageResource(R.drawable.ic_add_payment_intro)
                title.setText(R.string.REQUIREMENT_SUMMARY_PAYMENT_HEADER)
                actionButton.setTextRes(
                    textRes = R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED,
                    analyticsInfo = Analytics.Info("GetStarted")
                )
                paymentFailureBody.setGone()
                paymentMethodFailureContainer.setVisible()
            }
            is ViewState.Loading -> {
                webViewContainer.setVisible()
                if (viewState.showEmptyState) {
                    emptyState.content = EmptyStateLoading()
                }
                paymentMethodFailureContainer.setGone()
            }
        }
    }

    /**
     * Only the synchronous part of each effect runs here. Service results arrive later as
     * PaymentAdded or Initiated actions, after EffectHandled has already been dispatched below.
     */
    private fun handleEffect(it: Effect) {
        when (it) {
            Effect.Close -> host.finish()
            Effect.Done -> {
                Analytics.track(AnalyticsEventFactory.batchPaymentAddEvents())
                host.onPaymentAdded()
            }
            is Effect.AddPayment -> {
                service.addPaymentMethod(AddPaymentMethodRequest(it.data, it.type))
                    .collectResult { res -> stateMachine.dispatch(Action.PaymentAdded(res)) }
            }
            is Effect.ShowError -> {
                // showIfSafe is given childFragmentManager, so the modal belongs to this fragment.
                ErrorModal.createForStatus(context, it.status)
                    .showIfSafe(childFragmentManager)
            }
            is Effect.InitiateAddPayment -> {
                // The three deep links go out as cancel, success and failure redirects together
                // with the payment type read from arguments.
                service.initiateExternalAddPaymentMethod(
                    ExternalInitiateAddPaymentMethodRequest(
                        DEEPLINK_CANCEL, DEEPLINK_SUCCESS, failRedirectUrl = DEEPLINK_FAILURE,
                        type = paymentType
                    )
                ).collectResult {
                    stateMachine.dispatch(Action.Initiated(it))
                }
            }
            is Effect.LoadUrl -> {
                // History clearing is requested before both loads. isAvailable decides between
                // goBack and finishing the host with canGoBack, so any leftover history would
                // change what back does.
                webViewClient.clearHistoryOnNextFinish()
                binding.webView.loadUrl("about:blank")
                binding.webView.loadUrl(it.url)
            }
        }
        stateMachine.dispatch(Action.EffectHandled)
    }

    // Keeps the payment type in the fragment arguments as its ordinal
    private class PaymentTypeDelegate(private val name: String? = null) {

        /**
         * Looks up an int under the delegate name, or the property name when none is given, and
         * maps it by ordinal. A missing key or an out-of-range ordinal, for example 5 with only
         * three enum values, ends in argThrow. Reordering the enum changes which type a stored
         * ordinal maps to.
         */
        operator fun getValue(thisRef: Fragment, property: kotlin.reflect.KProperty<*>): PaymentMethodType {
            val bundle = thisRef.arguments ?: Bundle()
            return bundle.getIntOrNull((name ?: property.name))?.let {
                PaymentMethodType.values().getOrNull(it)
            } ?: argThrow(property)
        }

        /**
         * Creates and attaches an arguments bundle when none exists. A null value removes the key
         * instead of storing it.
         */
        operator fun setValue(
            thisRef: Fragment,
            property: kotlin.reflect.KProperty<*>,
            value: PaymentMethodType?
        ) {
            (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).let {
                val key = name ?: property.name
                if (value == null) {
                    it.remove(key)
                } else {
                    it.putInt(key, value.ordinal)
                }
            }
        }
    }

    /**
     * Supplies the generated bind function to the viewBinding delegate.
     */
    private object BindingFactory : (View) -> PaymentsWebFragmentAddPaymentMethodBinding by {
        PaymentsWebFragmentAddPaymentMethodBinding.bind(it)
    }

    companion object Factory {

        /**
         * The target must implement PaymentHost, since host is resolved from it; it is registered
         * with request code 0.
         */
        fun newInstance(
            target: Fragment,
            paymentType: PaymentMethodType
        ): AddWebViewPaymentMethodFragment {
            return AddWebViewPaymentMethodFragment().apply {
                this.paymentType = paymentType
                setTargetFragmentWithRequest(target, 0)
            }
        }
    }
}
