/*
 * Extends ResponseBase and adds no members, so it only groups types.
 */
package de.rendavia.mticket.response;

public interface SharingItem extends ResponseBase {
}
