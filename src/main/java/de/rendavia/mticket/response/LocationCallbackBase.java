package de.rendavia.mticket.response;

/**
 * Adds no members; it is only a package-private subtype of com.google.android.gms.location.j.
 */
final class LocationCallbackBase extends com.google.android.gms.location.j {
}
