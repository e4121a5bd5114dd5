/*
 * Lists the preference keys the ticket library stores, each paired with the string in its public
 * key field.
 */
package de.rendavia.android.libesp;

/**
 * Keys of the ticket library's own preferences (see MobileShopPrefs).
 */
public enum MobileShopPrefKey {
    ACTIVE_BACKEND("active_backend"),
    CUSTOMER_LANGUAGE("customer_language"),
    LAST_TICKET_SYNC("last_ticket_sync"),
    SERVER_TIME_OFFSET("server_time_offset"),
    DYNAMIC_CONTENT_ENABLED("dynamic_content_enabled"),
    AUTH_TYPE("auth_type"),
    AUTH_USERNAME("auth_username"),
    AUTH_PASSWORD("auth_password"),
    AUTH_ACCESS_TOKEN("auth_access_token");

    /**
     * Differs from the constant's name; for example, AUTH_TYPE holds auth_type.
     */
    public final String key;

    MobileShopPrefKey(String key) {
        this.key = key;
    }
}
