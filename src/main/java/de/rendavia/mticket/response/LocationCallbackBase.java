package de.rendavia.mticket.response;

/**
 * Adds no members; it is only a package-private subtype of LocationCallback.
 */
final class LocationCallbackBase extends com.google.android.gms.location.LocationCallback {
}
