package de.rendavia.mticket.response;

/**
 * The router factory that TicketSearchModule.provideRouterFactory hands out. No caller uses a
 * member of it, so it declares none.
 */
public interface RouterFactory {
}
