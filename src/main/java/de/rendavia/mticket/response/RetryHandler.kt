package de.rendavia.mticket.response

/**
 * A screen that can retry its last failed request.
 */
interface RetryHandler {
    fun onRetry()
}
