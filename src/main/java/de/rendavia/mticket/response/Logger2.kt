package de.rendavia.mticket.response

/**
 * The name some Kotlin files give to the UserSession: the Dagger code hands the UserSession to
 * their `userStore` fields.
 */
typealias Logger2 = UserSession
