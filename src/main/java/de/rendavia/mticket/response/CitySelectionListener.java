package de.rendavia.mticket.response;

import com.vallato.core.model.City;

/**
 * Told which city the user picked in a city list.
 */
public interface CitySelectionListener {
    void onCitySelected(City city);
}
