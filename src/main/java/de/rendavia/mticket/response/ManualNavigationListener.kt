package de.rendavia.mticket.response

/**
 * The target of ManualFragment: told when the user leaves the manual, either done with it or going
 * back from its first page.
 */
interface ManualNavigationListener {
    fun onExit()

    fun onBack()
}
