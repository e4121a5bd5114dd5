package de.rendavia.mticket.response

/**
 * The error codes on which the booking and ticket flows hand the user's missing requirements
 * (carried by the error as Error.providerWithRequirements) to the requirement screens. The flows
 * name the one code in three ways; all are [ErrorCode.requirementsMissing].
 */
class ErrorCodes private constructor() {

    /** The requirement codes a failed request is matched against. */
    object ErrorCodeSet {
        @JvmStatic
        fun requirementsNotMet(): ErrorCode = ErrorCode.requirementsMissing

        fun codes(): List<ErrorCode> = listOf(requirementsNotMet())
    }

    companion object {
        @JvmField
        val errorCodeSet: ErrorCodeSet = ErrorCodeSet

        val requirementsNotFulfilled: ErrorCode
            get() = ErrorCodeSet.requirementsNotMet()
    }
}

/** Whether a failed request's status carries one of the given error codes. */
object ErrorMatcher {

    @JvmStatic
    fun matches(status: com.vallato.networking.Status, code: ErrorCode): Boolean = status.matches(code)

    @JvmStatic
    fun matches(status: com.vallato.networking.Status, codes: Collection<ErrorCode>): Boolean =
        codes.any { status.matches(it) }
}
