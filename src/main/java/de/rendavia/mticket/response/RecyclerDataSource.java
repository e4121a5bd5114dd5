package de.rendavia.mticket.response;

/**
 * The snackbar sources' name for BookingFlow (same members), kept only until its callers name
 * BookingFlow; then this file goes.
 */
public interface RecyclerDataSource extends BookingFlow {
}
