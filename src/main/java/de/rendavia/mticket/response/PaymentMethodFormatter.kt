package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.PaymentMethodType
import com.vallato.payments.R

/**
 * The label of an "add payment method" row for each kind of method the user can add.
 */
object PaymentMethodFormatter {

    @JvmStatic
    fun format(type: PaymentMethodType, context: Context): String =
        context.getString(
            when (type) {
                PaymentMethodType.CREDIT_CARD -> R.string.PAYMENTS_ADD_CARD
                PaymentMethodType.DIRECT_DEBIT -> R.string.PAYMENTS_ADD_DIRECT_DEBIT
                PaymentMethodType.PREPAY -> R.string.PAYMENTS_ADD_VOUCHER_TITLE
                PaymentMethodType.MOBILITY_BUDGET -> R.string.PAYMENTS_ADD_MOBILITY_BUDGET_TITLE
                else -> R.string.PAYMENT_METHOD_NEW
            }
        )
}
