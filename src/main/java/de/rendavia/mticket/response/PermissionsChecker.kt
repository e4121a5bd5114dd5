package de.rendavia.mticket.response

/**
 * The name some Kotlin files give to the app's ActionRegistry: the Dagger code hands the
 * ActionRegistry to their `router` fields.
 */
typealias PermissionsChecker = ActionRegistry
