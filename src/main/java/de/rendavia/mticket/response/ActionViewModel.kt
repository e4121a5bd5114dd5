package de.rendavia.mticket.response

/** A plain action line of the route details list (such as getting on or off), indented by [prefixWidth]. */
data class ActionViewModel(val prefixWidth: Int, val title: String) : ActionDelegate.Item
