package de.rendavia.android.libesp;

/**
 * How the ticket library authenticates its requests: not at all, with a bearer token, or with
 * user name and password.
 */
public enum MobileShopAuthType {
    ANONYMOUS,
    TCONNECT,
    USER_PASSWORD
}
