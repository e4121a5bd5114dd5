package de.rendavia.mticket.response;

/**
 * Package-private root of the ticket response bases (TicketResponseBase, EmptyBase); it has no
 * members of its own.
 */
class ResponseSupport {
}
