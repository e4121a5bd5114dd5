package de.rendavia.mticket.response

/**
 * A code the backend sends in the errorCode field of an error, as "area:reason".
 */
data class ErrorCode(val code: String) {

    companion object {
        /**
         * The user does not meet the provider's requirements yet; the error carries them
         * (Error.providerWithRequirements). No file gives its value; a stand-in backend must
         * send this one.
         */
        val requirementsMissing = ErrorCode("ondemand:requirements_missing")
    }
}

/**
 * The code on which ReloginInterceptor hands the provider's requirements (carried by the error)
 * to the relogin handler. No file gives its value; a stand-in backend must send this one.
 */
class ErrorCodeSet private constructor() {

    companion object {
        val providerRequirement = ErrorCode("ondemand:provider_requirement")
    }
}
