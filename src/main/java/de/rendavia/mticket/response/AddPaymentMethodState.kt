package de.rendavia.mticket.response

import com.vallato.core.model.InitiateAddPaymentMethodResponse
import com.vallato.core.model.PaymentMethodType
import com.vallato.core.model.User
import com.vallato.networking.Status

/**
 * State of the web flow that adds a payment method (AddWebViewPaymentMethodFragment): the intro,
 * the provider's page in the web view, or the failure screen; and the one-shot [effect] the
 * screen runs and then acknowledges with [Action.EffectHandled].
 */
data class AddPaymentMethodState(
    val paymentType: PaymentMethodType,
    val viewState: ViewState,
    val effect: Effect? = null,
) : Reducer<AddPaymentMethodState, AddPaymentMethodState.Action> {

    sealed class ViewState {
        object Intro : ViewState()
        data class Loading(val showEmptyState: Boolean) : ViewState()
        object Failure : ViewState()
    }

    sealed class Action {
        object Resume : Action()
        object Back : Action()
        object AddClicked : Action()
        data class Initiated(val result: Result<InitiateAddPaymentMethodResponse>) : Action()
        /** The provider's success link without a payload: the provider has added the method. */
        object Success : Action()
        /** The provider's success link with the encrypted payment method as its query. */
        data class SuccessWithQuery(val query: String?) : Action()
        data class PaymentAdded(val result: Result<User>) : Action()
        object Failure : Action()
        object Cancel : Action()
        object EffectHandled : Action()
    }

    sealed class Effect {
        object Close : Effect()
        object Done : Effect()
        object InitiateAddPayment : Effect()
        data class LoadUrl(val url: String) : Effect()
        data class AddPayment(val type: PaymentMethodType, val data: String) : Effect()
        data class ShowError(val status: Status) : Effect()
    }

    override fun reduce(event: Action): AddPaymentMethodState = when (event) {
        // Coming back to the screen changes nothing: the web view keeps its page.
        Action.Resume -> this
        Action.Back, Action.Cancel -> copy(effect = Effect.Close)
        Action.AddClicked -> copy(viewState = ViewState.Loading(showEmptyState = true), effect = Effect.InitiateAddPayment)
        is Action.Initiated -> when (val result = event.result) {
            is Result.Success -> copy(viewState = ViewState.Loading(showEmptyState = false), effect = Effect.LoadUrl(result.value.pspUrl))
            is Result.Failure -> copy(viewState = ViewState.Failure, effect = Effect.ShowError(result.status))
        }
        Action.Success -> copy(effect = Effect.Done)
        // Without a payload there is nothing to add: the flow failed.
        is Action.SuccessWithQuery -> event.query?.let {
            copy(viewState = ViewState.Loading(showEmptyState = true), effect = Effect.AddPayment(paymentType, it))
        } ?: copy(viewState = ViewState.Failure)
        is Action.PaymentAdded -> when (val result = event.result) {
            is Result.Success -> copy(effect = Effect.Done)
            is Result.Failure -> copy(viewState = ViewState.Failure, effect = Effect.ShowError(result.status))
        }
        Action.Failure -> copy(viewState = ViewState.Failure)
        Action.EffectHandled -> copy(effect = null)
    }

    companion object {
        /** The intro screen for [paymentType]. */
        fun initial(paymentType: PaymentMethodType) = AddPaymentMethodState(paymentType, ViewState.Intro)
    }
}
