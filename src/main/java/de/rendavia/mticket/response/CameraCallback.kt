package de.rendavia.mticket.response

/**
 * Told how a camera animation ended: it reached its target, or another camera change cut it off.
 */
interface CameraCallback {
    fun onFinish()

    fun onCancel()
}
