package de.rendavia.mticket.response

/**
 * One country of the country selection list ([CountryListViewModel]): its code (the regions'
 * countryId), its name, and whether it is the selected one.
 */
data class CountryModel(
    val code: String,
    val name: String,
    val isSelected: Boolean = false
)
