package de.rendavia.mticket.response

/**
 * Told when the personal details screen has saved the details. Written from its only user, RequirementFragment (account), with the members it overrides;
 * no existing interface in the tree declares them.
 */
interface PersonalDetailsListener {
    /** Called as RequirementListener.onRequirementCompleted by the personal details screen. */
    fun onRequirementCompleted()
}
