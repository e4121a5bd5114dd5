/*
 * Lists notification kinds, each holding a fixed string key that getKey returns; GENERIC's key is
 * the literal "ignored".
 */
package com.vallato.notification;

public enum NotificationType {

    GENERIC("ignored"),
    RIDE_HAILING_BOOKING("ride_hailing_booking"),
    VEHICLE_SHARING_BOOKING("vehicle_sharing_booking"),
    ACCOUNT_STATUS("account_status"),
    HISTORY_LINK("history");

    private final String key;

    NotificationType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
