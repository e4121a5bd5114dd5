/*
 * Declares an empty, final, package-private class with no fields or methods.
 */
package de.rendavia.mticket.response;

final class EmptyMarker {}
