/*
 * Two-value choice for callers that navigate: close or return.
 */
package de.rendavia.mticket.response;

public enum NavigationAction {
    CLOSE,
    RETURN
}
