/*
 * Eight button actions; ProviderDetailsMapper uses each value's name as a button item id.
 */
package de.rendavia.mticket.response;

public enum ProviderActionType {
    HOW_TO_LEASE,
    HOW_TO_FINISH,
    LEASE,
    RESUME,
    FINISH,
    LEASE_AGAIN,
    PAUSE,
    CANCEL
}
