/*
 * Package-private subclass of ResponseSupport that adds no members.
 */
package de.rendavia.mticket.response;

class TicketResponseBase extends ResponseSupport {}
