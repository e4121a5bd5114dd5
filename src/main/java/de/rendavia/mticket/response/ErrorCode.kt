package de.rendavia.mticket.response

/**
 * A code the backend sends in the errorCode field of an error, as "area:reason".
 */
data class ErrorCode(val code: String) {

    companion object {
        /** A booking needs something of the user first (an account, a document, a payment method). */
        val requirementsMissing = ErrorCode("ondemand:requirements_missing")
    }
}

/**
 * The codes of provider account errors: the provider needs the user to sign in to, or register
 * with, their account again before the request can go through.
 */
class ErrorCodeSet private constructor() {

    companion object {
        val providerRequirement = ErrorCode("ondemand:provider_requirement")
    }
}
