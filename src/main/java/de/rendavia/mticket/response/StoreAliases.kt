package de.rendavia.mticket.response

/** Another name of [UserSession], the store of the signed-in user. */
typealias UserStore = UserSession
