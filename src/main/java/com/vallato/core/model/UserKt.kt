/*
 * Picks the first payment method with isDefault set, or null when none has it.
 */
@file:JvmName("UserKt")

package com.vallato.core.model

val User.defaultPaymentMethod: PaymentMethod?
    get() = paymentMethods.defaultPaymentMethod

val List<PaymentMethod>.defaultPaymentMethod: PaymentMethod?
    get() = find { it.isDefault }
