package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import com.vallato.core.model.PaymentMethodType
import com.vallato.modal.ActionButton
import com.vallato.payments.web.AddWebViewPaymentMethodFragment

/**
 * A payment method that is added on the payment provider's web page: its action opens that page
 * for the picking fragment, which must be a [PaymentHost].
 */
class WebPaymentMethodService(
    private val navigator: CompositeNavigator,
    private val paymentType: PaymentMethodType,
    override val order: Int,
    override val button: ActionButton,
) : TicketService {

    override val action: (Fragment, Boolean) -> Unit = { fragment, _ ->
        navigator.navigateToFragment(AddWebViewPaymentMethodFragment.newInstance(fragment, paymentType))
    }

    override fun toModalAction(): ActionButton = button
}
