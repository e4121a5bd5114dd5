package de.rendavia.mticket.response

import javax.inject.Inject

/**
 * Helper that the ticket products screen declares for injection; the screen calls none of its
 * members yet.
 */
class TicketHelper @Inject constructor()
