package de.rendavia.mticket.response

/**
 * The place of a migration in the splash screen's run order, lowest first: the code that
 * StateCodeKt gives its marker type (ActionHandler -3 up to BaseMarker and ScopeMarker 0).
 */
val Migration.stateCode: Int
    get() = StateCodeKt.toStateCode(this)
