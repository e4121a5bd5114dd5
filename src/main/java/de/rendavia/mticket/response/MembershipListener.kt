package de.rendavia.mticket.response

/**
 * Host of the membership requirement screen. Written from its only user, RequirementFragment
 * (account), which implements it but overrides no member of it; no existing interface in the tree
 * has this role. Add members when a caller needs them.
 */
interface MembershipListener
