package de.rendavia.mticket.response

/**
 * Other names that Kotlin files give to classes of this package. The Dagger code hands the same
 * objects to those fields: the fragments' `router` is the app's ActionRegistry, and their
 * `userStore` is the UserSession.
 */
typealias PermissionsChecker = ActionRegistry

typealias Logger2 = UserSession

/** The reflection factory's result for a property reference with two receivers. */
typealias Property2 = kotlin.reflect.KMutableProperty2<*, *, *>
