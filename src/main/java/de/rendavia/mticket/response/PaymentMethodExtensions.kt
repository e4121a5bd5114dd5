package de.rendavia.mticket.response

import android.content.Context
import androidx.annotation.DrawableRes
import com.vallato.core.model.PaymentMethod
import com.vallato.core.model.PaymentMethodType
import com.vallato.payments.R
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException

/**
 * What the payment rows, modals and bars show of a user's payment method: its title, subtitle and
 * icon come from the detail block of its type; a mobility budget also shows what is left of it,
 * unless its trial has ended.
 */
object PaymentMethodExtensions {

    /**
     * True when the method is a mobility budget on trial and the trial's expiration date has
     * passed. A date that cannot be read counts as passed.
     */
    @JvmStatic
    fun isTrialEnded(method: PaymentMethod): Boolean {
        val expirationDate = method.mobilityBudget?.trial?.expirationDate ?: return false
        val expiresAt = try {
            OffsetDateTime.parse(expirationDate).toInstant()
        } catch (e: DateTimeParseException) {
            // A plain date: the trial runs through that whole day.
            try {
                LocalDate.parse(expirationDate).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant()
            } catch (e: DateTimeParseException) {
                return true
            }
        }
        return !Instant.now().isBefore(expiresAt)
    }

    /**
     * The balance left of a mobility budget, in its currency; null for every other method.
     */
    @JvmStatic
    fun getRemainingBudget(method: PaymentMethod): String? {
        val budget = method.mobilityBudget ?: return null
        if (method.type != PaymentMethodType.MOBILITY_BUDGET) return null
        return formatPrice(budget.balance.toString(), budget.currency)
    }

    /**
     * The title of the method's detail block; the generic payment method label when it has none
     * (empty without a context to read it from).
     */
    @JvmStatic
    fun getDisplayTitle(method: PaymentMethod, context: Context?): String =
        when (method.type) {
            PaymentMethodType.CREDIT_CARD -> method.creditCard?.paymentTitle
            PaymentMethodType.DIRECT_DEBIT -> method.directDebit?.paymentTitle
            PaymentMethodType.PAY_PAL -> method.paypal?.paymentTitle
            PaymentMethodType.PREPAY -> method.prePay?.paymentTitle
            PaymentMethodType.MOBILITY_BUDGET -> method.mobilityBudget?.paymentTitle
            PaymentMethodType.DIGITAL_WALLET -> method.digitalWallet?.holderName
            PaymentMethodType.NONE -> null
        } ?: context?.getString(R.string.PAYMENT_METHOD_LABEL).orEmpty()

    @JvmStatic
    fun getDisplaySubtitle(method: PaymentMethod): String? =
        when (method.type) {
            PaymentMethodType.CREDIT_CARD -> method.creditCard?.paymentSubtitle
            PaymentMethodType.DIRECT_DEBIT -> method.directDebit?.paymentSubtitle
            PaymentMethodType.PAY_PAL -> method.paypal?.paymentSubtitle
            PaymentMethodType.PREPAY -> method.prePay?.paymentSubtitle
            PaymentMethodType.MOBILITY_BUDGET -> method.mobilityBudget?.paymentSubtitle
            PaymentMethodType.DIGITAL_WALLET -> method.digitalWallet?.mobileNumber
            PaymentMethodType.NONE -> null
        }

    /**
     * A card shows its brand's icon (the generic card without one); other methods the payment icon.
     */
    @JvmStatic
    @DrawableRes
    fun getDisplayIcon(method: PaymentMethod): Int =
        if (method.type == PaymentMethodType.CREDIT_CARD) {
            method.creditCard?.cardType?.let { CardIconMapper.INSTANCE.getCardIcon(it) }
                ?: R.drawable.payment_credit_card
        } else {
            R.drawable.account_payment
        }
}

fun PaymentMethod.isTrialEnded(): Boolean = PaymentMethodExtensions.isTrialEnded(this)

fun PaymentMethod.getDisplayTitle(context: Context?): String = PaymentMethodExtensions.getDisplayTitle(this, context)

fun PaymentMethod.getDisplaySubtitle(): String? = PaymentMethodExtensions.getDisplaySubtitle(this)

@DrawableRes
fun PaymentMethod.getDisplayIcon(): Int = PaymentMethodExtensions.getDisplayIcon(this)
