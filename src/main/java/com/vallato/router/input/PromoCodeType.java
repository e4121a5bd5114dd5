/*
 * Distinguishes two kinds of promo code: a voucher or a mobility budget.
 */
package com.vallato.router.input;

public enum PromoCodeType {
    VOUCHER,
    MOBILITY_BUDGET
}
