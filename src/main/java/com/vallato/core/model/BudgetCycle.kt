package com.vallato.core.model

import de.rendavia.mticket.response.Named

enum class BudgetCycle(val value: String) {
    @Named(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Named(name = "MONTHLY")
    MONTHLY("MONTHLY"),
    @Named(name = "QUARTERLY")
    QUARTERLY("QUARTERLY"),
    @Named(name = "YEARLY")
    YEARLY("YEARLY")
}
