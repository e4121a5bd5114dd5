package de.rendavia.mticket.response

/**
 * Told when the user asks to update the app. Written from its only user, RequirementFragment (account), with the members it overrides;
 * no existing interface in the tree declares them.
 */
interface UpdateAppListener {
    fun onUpdateAppRequested()
}
