package de.rendavia.mticket.response

/**
 * The screen that opened ActivationFragment as its target: told when the activation flow ends.
 */
interface ActivationListener {
    fun onActivationCompleted() {}

    fun onActivationSkipped() {}
}
