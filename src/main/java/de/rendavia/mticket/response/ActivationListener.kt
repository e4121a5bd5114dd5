package de.rendavia.mticket.response

/**
 * The screen that opened ActivationFragment as its target: told when the activation flow ends.
 */
interface ActivationListener {
    fun onActivationCompleted() {}

    fun onActivationSkipped() {}

    /** ActivationFragment's name for the end of the flow: the host moves on as on completion. */
    fun onActivationFinished() = onActivationCompleted()

    /** The user's requirements changed while the host waited: the flow counts as completed. */
    fun onActivationRequirementsChanged() = onActivationCompleted()
}

/** ActivationFragment reads its target screen as this type. */
typealias ActivationHost = ActivationListener
