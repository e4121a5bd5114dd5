package de.rendavia.mticket.response

/**
 * Told when the screen that holds it is destroyed.
 */
interface LifecycleListener {
    fun onDestroy()
}
