package com.vallato.core.model

/**
 * The three answers of the happiness question; the order is kept in fragment arguments as the
 * ordinal.
 */
enum class HappinessFeedbackRating {
    GOOD,
    MEH,
    BAD
}
