package de.rendavia.mticket.response

import com.vallato.core.model.City

/**
 * The city a screen falls back to while none is selected: the one the user is in, else the first
 * configured city.
 */
val CityManager.defaultCity: City
    get() = nearestCity ?: cities.first()
