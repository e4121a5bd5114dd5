package de.rendavia.mticket.response

/** Another name of [TicketsStore], the store of the user's tickets and ticket products. */
typealias TicketStore = TicketsStore

/** Another name of [UserSession], the store of the signed-in user. */
typealias UserStore = UserSession
