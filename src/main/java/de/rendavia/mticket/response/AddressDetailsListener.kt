package de.rendavia.mticket.response

/**
 * Told when the address details screen has saved the address. Written from its only user, RequirementFragment (account), with the members it overrides;
 * no existing interface in the tree declares them.
 */
interface AddressDetailsListener {
    fun onAddressDetailsSaved()
}
