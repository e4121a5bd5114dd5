/*
 * Package-private final class with no members.
 */
package de.rendavia.mticket.response;

final class ResponseHelper {
}
