/*
 * Extends BaseOverview with a summary and a status typed as Name.
 */
package de.rendavia.mticket.response;

public interface BookingOverview extends BaseOverview {
    Summary getSummary();

    Name getStatus();
}
