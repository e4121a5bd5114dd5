/*
 * Kotlin property reference for LocalStore's favoritePlacesLocations. get() casts the receiver to
 * LocalStore and calls its getter, so any other receiver fails the cast.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

final class FavoritePlacesLocationsProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((LocalStore) this.receiver).getFavoritePlacesLocations();
    }

    FavoritePlacesLocationsProperty(Object receiver) {
        super(receiver, LocalStore.class, "favoritePlacesLocations", "getFavoritePlacesLocations()Ljava/util/List;", 0);
    }
}
