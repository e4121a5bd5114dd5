package com.vallato.core.model

import de.rendavia.mticket.response.Named

enum class RequirementType(val value: String?) {
    @Named(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),

    @Named(name = "TERM")
    TERM("TERM"),

    @Named(name = "PERSONAL_DETAILS")
    PERSONAL_DETAILS("PERSONAL_DETAILS"),

    @Named(name = "PHONE_NUMBER")
    PHONE_NUMBER("PHONE_NUMBER"),

    @Named(name = "ADDRESS_DETAILS")
    ADDRESS_DETAILS("ADDRESS_DETAILS"),

    @Named(name = "PAYMENT_METHOD")
    PAYMENT_METHOD("PAYMENT_METHOD"),

    @Named(name = "DRIVING_LICENCE")
    DRIVING_LICENCE("DRIVING_LICENCE"),

    @Named(name = "IDENTITY")
    IDENTITY("IDENTITY"),

    /**
     * The last constant ends with a semicolon because the enum body follows.
     */
    @Named(name = "MEMBERSHIPS")
    MEMBERSHIPS("MEMBERSHIPS");

}
