package com.vallato.core.model

/**
 * The three answers of the happiness question; the order is kept in fragment arguments as the
 * ordinal. [value] is the answer's name in analytics.
 */
enum class HappinessFeedbackRating(val value: String) {
    GOOD("good"),
    MEH("meh"),
    BAD("bad")
}
