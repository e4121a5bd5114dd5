package de.rendavia.mticket.response;

/**
 * Marks a screen over which no ride-hailing booking page is offered (RideHailingBookingsPresenter); it declares no members.
 */
public interface ExcludedContent {
}
