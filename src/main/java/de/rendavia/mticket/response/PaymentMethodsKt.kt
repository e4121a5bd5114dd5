/*
 * Builds display text and an icon resource for a ProviderPaymentMethod. The label uses the
 * method's own name or a localized string chosen by its type. The icon falls back to a generic
 * credit card drawable when the mapper has none.
 */
@file:JvmName("PaymentMethodsKt")

package de.rendavia.mticket.response

import android.content.Context
import androidx.annotation.DrawableRes
import com.vallato.core.model.ProviderPaymentMethod
import com.vallato.payments.R
import de.rendavia.mticket.response.CardIconMapper.INSTANCE as PaymentCardIcons
import java.util.Locale

fun ProviderPaymentMethod.getPaymentMethodLabel(context: Context): CharSequence {
    // Lowercasing with Locale.US keeps matching independent of the device locale, so "MC" becomes
    // "mc" and matches Mastercard; an unknown type yields null and no fallback title.
    val fallbackTitleRes = when (type.lowercase(Locale.US)) {
        "visa" -> R.string.PAYMENT_METHOD_CREDIT_CARD_VISA
        "mastercard", "mc" -> R.string.PAYMENT_METHOD_CREDIT_CARD_MASTERCARD
        "american_express", "amex" -> R.string.PAYMENT_METHOD_CREDIT_CARD_AMEX
        "maestro" -> R.string.PAYMENT_METHOD_CREDIT_CARD_MAESTRO
        "diners" -> R.string.PAYMENT_METHOD_CREDIT_CARD_DINERS
        "discover" -> R.string.PAYMENT_METHOD_CREDIT_CARD_DISCOVER
        "bcmc" -> R.string.PAYMENT_METHOD_CREDIT_CARD_BCMC
        "cash" -> R.string.SELECT_PAYMENT_OPTION_CASH
        else -> null
    }

    // The elvis operator only checks for null, so a non-null but blank name still takes precedence
    // over the type-based fallback.
    return joinNonBlank(
        name ?: fallbackTitleRes?.let { context.getString(it) },
        description,
        separator = " ",
    )
}

@DrawableRes
fun ProviderPaymentMethod.getPaymentMethodIcon(): Int = PaymentCardIcons.getCardIcon(type) ?: R.drawable.payment_credit_card
