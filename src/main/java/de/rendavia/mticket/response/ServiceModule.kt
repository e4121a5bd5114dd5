package de.rendavia.mticket.response

import android.content.Context
import com.vallato.analytics.Analytics
import com.vallato.core.model.PaymentMethodType
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.payments.generic.R

/**
 * The personal payment methods that can be added: card first, then SEPA direct debit. Each button
 * is tagged with its payment type, so the picker finds the method again from the tapped button.
 */
object ServiceModule {

    /** Adding a credit card. */
    fun provideService(context: Context, navigator: CompositeNavigator): TicketService =
        webPaymentMethod(context, navigator, PaymentMethodType.CREDIT_CARD, 0, R.string.PAYMENTS_ADD_CARD)

    /** Adding a SEPA direct debit mandate. */
    fun provideTicketService(context: Context, navigator: CompositeNavigator): TicketService =
        webPaymentMethod(context, navigator, PaymentMethodType.DIRECT_DEBIT, 1, R.string.PAYMENTS_ADD_DIRECT_DEBIT)

    private fun webPaymentMethod(
        context: Context,
        navigator: CompositeNavigator,
        type: PaymentMethodType,
        order: Int,
        titleRes: Int,
    ) = WebPaymentMethodService(
        navigator,
        type,
        order,
        PrimaryModalButtonItem(type.value, context.getString(titleRes), Analytics.Info(type.value)),
    )
}
