package de.rendavia.mticket.response

/** The user session's name for the store of the sign-in tokens (AuthStore): clear and isEmpty. */
typealias AuthStore2 = AuthStorage
