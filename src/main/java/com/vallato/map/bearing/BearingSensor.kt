/*
 * Turns device sensor readings into a smoothed compass azimuth in degrees and pushes it, with an
 * accuracy level, to registered BearingListener objects. Sensors are registered only while at
 * least one listener exists and the given Lifecycle is at least STARTED; addListener,
 * removeListener and the ON_START/ON_STOP observer keep that rule together. Each onSensorChanged
 * call stores the reading and marks that sensor available. Once a source is usable, it also
 * recomputes the orientation through updateOrientation. The rotation vector is preferred over
 * gravity plus magnetometer, which is preferred over accelerometer plus magnetometer; sensors made
 * redundant by a preferred source are unregistered when their next event arrives.
 */
package com.vallato.map.bearing

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import de.rendavia.mticket.response.BearingListener
import de.rendavia.mticket.response.DeviceCheck
import kotlin.math.abs
import kotlin.math.sqrt

class BearingSensor(
    private val sensorManager: SensorManager,
    private val lifecycle: Lifecycle
) : SensorEventListener {

    /**
     * Set on the first event of each sensor type and never reset, so together they decide
     * activeSource for the rest of this object's life.
     */
    private var rotationVectorAvailable = false
    private var gravityAvailable = false
    private var accelerometerAvailable = false
    private var magnetometerAvailable = false
    /**
     * smoothedAzimuth holds the running result of smoothed(); lastReportedAzimuth holds the last
     * value sent to listeners.
     */
    private var smoothedAzimuth = 0f
    private var lastReportedAzimuth = 0f

    /**
     * Latest status per sensor from onAccuracyChanged; each stays UNRELIABLE until the system
     * reports otherwise.
     */
    private var rotationVectorAccuracy = SensorManager.SENSOR_STATUS_UNRELIABLE
    private var gravityAccuracy = SensorManager.SENSOR_STATUS_UNRELIABLE
    private var accelerometerAccuracy = SensorManager.SENSOR_STATUS_UNRELIABLE
    private var magnetometerAccuracy = SensorManager.SENSOR_STATUS_UNRELIABLE

    private val listeners = mutableListOf<BearingListener>()

    private val rotationVector = FloatArray(4)
    /**
     * Gravity readings are also copied into accelerometerValues, so this buffer feeds
     * getRotationMatrix for both the gravity and the accelerometer source.
     */
    private val accelerometerValues = FloatArray(3)
    private val magnetometerValues = FloatArray(3)
    /**
     * Uses the 4x4 layout; getOrientation accepts it as well as the 3x3 one.
     */
    private val rotationMatrix = FloatArray(16)
    private val orientationAngles = FloatArray(3)

    /**
     * The observer re-registers on start and unregisters on stop only when listeners exist, so an
     * empty listener list keeps the sensors off across lifecycle changes.
     */
    init {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun start() {
                if (listeners.isNotEmpty())
                    registerSensors()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun stop() {
                if (listeners.isNotEmpty())
                    unregisterSensors()
            }
        })
    }

    private fun updateOrientation() {
        // Conversion from the rotation vector cannot fail; the gravity or accelerometer plus
        // magnetometer path returns false when the readings yield no matrix, and then nothing is
        // reported.
        val rotationOK = if (rotationVectorAvailable) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector)
            true
        } else {
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues)
        }

        if (!rotationOK)
            return

        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        // Index 0 of getOrientation is the azimuth in radians; it is converted to degrees before
        // smoothing.
        val azimuthRaw = (orientationAngles[0] * 57.29578f).smoothed()
        if (azimuthRaw.difference(lastReportedAzimuth) >= 0f) {
            lastReportedAzimuth = azimuthRaw
            listeners.forEach { it.onBearingChanged(azimuthRaw, accuracy) }
        }
    }

    private val accuracy: Accuracy
        get() {
            // For combined sources the weaker status wins, because the SensorManager status
            // constants rise from UNRELIABLE to HIGH; gravity HIGH with magnetometer LOW gives
            // LOW.
            val value = when (activeSource) {
                SensorSource.ROTATION_VECTOR -> rotationVectorAccuracy
                SensorSource.GRAVITY_MAGNETIC_FIELD -> minOf(gravityAccuracy, magnetometerAccuracy)
                SensorSource.ACCELEROMETER_MAGNETIC_FIELD -> minOf(accelerometerAccuracy, magnetometerAccuracy)
                else -> -1
            }

            // The -1 from an unavailable source and any unknown status both end as UNAVAILABLE.
            return when (value) {
                SensorManager.SENSOR_STATUS_ACCURACY_HIGH ->
                    Accuracy.HIGH
                SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM ->
                    Accuracy.MEDIUM
                SensorManager.SENSOR_STATUS_ACCURACY_LOW ->
                    Accuracy.LOW
                SensorManager.SENSOR_STATUS_UNRELIABLE, -1 ->
                    Accuracy.UNAVAILABLE
                else ->
                    Accuracy.UNAVAILABLE
            }
        }

    private val activeSource: SensorSource
        get() = when {
            rotationVectorAvailable ->
                SensorSource.ROTATION_VECTOR
            gravityAvailable && magnetometerAvailable ->
                SensorSource.GRAVITY_MAGNETIC_FIELD
            accelerometerAvailable && magnetometerAvailable ->
                SensorSource.ACCELEROMETER_MAGNETIC_FIELD
            else ->
                SensorSource.NOT_AVAILABLE
        }

    // When only x, y and z are delivered, the scalar component is derived from them
    private fun copyRotationVector(to: FloatArray, from: FloatArray) {
        to[0] = from[0]
        to[1] = from[1]
        to[2] = from[2]
        // Events may carry three values or more; only the first four are used.
        if (from.size >= 4) {
            to[3] = from[3]
        } else {
            // Unit quaternion rule w = sqrt(1 - x² - y² - z²): x = 0.6 with y = z = 0 gives 0.64
            // and w = 0.8; a negative remainder from noise is clamped to 0.
            to[3] = 1 - from[0] * from[0] - from[1] * from[1] - from[2] * from[2]
            to[3] = if (to[3] > 0) sqrt(to[3]) else 0f
        }
    }

    private fun Float.difference(other: Float) = abs(this - other)

    // Smooths changes of up to 30 degrees; larger jumps are taken over directly
    private fun Float.smoothed(): Float {
        val newAzimuth = this

        // A difference of 180 or more is treated as a wrap across the boundary, with the short gap
        // measured as 360 minus the difference; without a wrap, smoothed 10 and new 20 give 15.
        if (newAzimuth.difference(smoothedAzimuth) < 180f) {
            if (newAzimuth.difference(smoothedAzimuth) > 30f)
                smoothedAzimuth = newAzimuth
            else
                smoothedAzimuth += 0.5f * (newAzimuth - smoothedAzimuth)
        } else {
            if (360.0 - newAzimuth.difference(smoothedAzimuth) > 30.0) {
                smoothedAzimuth = newAzimuth
            } else {
                // Moves halfway across the wrap and normalises into [0, 360): smoothed 170 and new
                // -175 differ by 345, the short gap is 15, and (170 + 7.5 + 360) % 360 gives
                // 177.5.
                smoothedAzimuth =
                    if (smoothedAzimuth > newAzimuth)
                        (smoothedAzimuth + (newAzimuth + 360.0f - smoothedAzimuth) % 360.0f * 0.5f + 360.0f) % 360.0f
                    else
                        (smoothedAzimuth - (360.0f - newAzimuth + smoothedAzimuth) % 360.0f * 0.5f + 360.0f) % 360.0f
            }
        }
        return smoothedAzimuth
    }

    private fun registerSensors() {
        // All four types are requested even though only one source is used, and onSensorChanged
        // drops the redundant ones later; types the device lacks yield null and are skipped.
        val sensors = listOf(
            Sensor.TYPE_ROTATION_VECTOR,
            Sensor.TYPE_MAGNETIC_FIELD,
            Sensor.TYPE_GRAVITY,
            Sensor.TYPE_ACCELEROMETER
        ).mapNotNull {
            sensorManager.getDefaultSensor(it)
        }

        sensors.forEach { sensor ->
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    private fun unregisterSensors() {
        // Detaches this listener from every sensor it was registered with.
        sensorManager.unregisterListener(this)
    }

    fun addListener(listener: BearingListener) {
        // Registers only for the first listener and only when already started; otherwise the
        // ON_START observer does it later.
        if (listeners.isEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            registerSensors()
        listeners.add(listener)
    }

    fun removeListener(listener: BearingListener) {
        // Emptying the list stops sensor delivery at once, whatever the lifecycle state.
        listeners.remove(listener)
        if (listeners.isEmpty())
            unregisterSensors()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Statuses are only stored here and are read when the next bearing is reported.
        when (sensor.type) {
            Sensor.TYPE_ROTATION_VECTOR -> rotationVectorAccuracy = accuracy
            Sensor.TYPE_GRAVITY -> gravityAccuracy = accuracy
            Sensor.TYPE_ACCELEROMETER -> accelerometerAccuracy = accuracy
            Sensor.TYPE_MAGNETIC_FIELD -> magnetometerAccuracy = accuracy
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ROTATION_VECTOR -> {
                copyRotationVector(rotationVector, event.values)
                // While DeviceCheck.isRestricted() returns true, the rotation vector and gravity
                // sources are never marked available, which leaves accelerometer plus magnetometer
                // in use.
                if (!rotationVectorAvailable && !DeviceCheck.isRestricted())
                    rotationVectorAvailable = true
            }
            Sensor.TYPE_GRAVITY -> {
                System.arraycopy(event.values, 0, accelerometerValues, 0, 3)
                if (!gravityAvailable && !DeviceCheck.isRestricted()) {
                    gravityAvailable = true

                }
                // With a rotation vector available, gravity and magnetometer readings are no
                // longer used, so each of those sensors is unregistered on its next event.
                if (rotationVectorAvailable) {
                    sensorManager.unregisterListener(this, event.sensor)
                }
            }

            Sensor.TYPE_ACCELEROMETER -> {
                System.arraycopy(event.values, 0, accelerometerValues, 0, 3)
                accelerometerAvailable = true
                // Dropped once either preferred source is available, which also stops
                // accelerometer readings from overwriting the gravity data in the shared buffer.
                if (rotationVectorAvailable || gravityAvailable) {
                    sensorManager.unregisterListener(this, event.sensor)
                }
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(event.values, 0, magnetometerValues, 0, 3)
                magnetometerAvailable = true
                if (rotationVectorAvailable) {
                    sensorManager.unregisterListener(this, event.sensor)
                }
            }

        }

        // Every event from any still-registered sensor triggers a recomputation, so listeners may
        // be called at the combined rate of all registered sensors.
        if (activeSource != SensorSource.NOT_AVAILABLE) {
            updateOrientation()
        }
    }

    private enum class SensorSource {
        NOT_AVAILABLE,
        ACCELEROMETER_MAGNETIC_FIELD,
        GRAVITY_MAGNETIC_FIELD,
        ROTATION_VECTOR
    }

    companion object
}
