/*
 * Shows an image that slides sideways with tilt read from the accelerometer's x axis. setupViews
 * inflates the layout, registers the sensor listener and starts a single-thread scheduler that,
 * after 200 ms, launches a PositionUpdateTask every 30 ms. The task computes a smoothed, clamped
 * offset in the background and applies it on the main thread by resizing a spacer frame. A layout
 * listener fixes the movement bounds once widths are known, and updates are skipped until then;
 * stopTracking tears everything down.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.tickeos.mobileshop.ticketmanager.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class GyroscopeView
        extends FrameLayout
        implements SensorEventListener, TrackingController {
    public ScheduledFuture<?> scheduledTask;
    private Sensor gyroscopeSensor;
    private SensorManager sensorManager;

    /**
     * Divisor applied to the tilt each step; larger values make the image react more slowly.
     */
    private float smoothing = 10.0f;
    private float maxTilt = 30.0f;
    /**
     * Velocity above this (15 with the default maxTilt of 30) triggers damping; it is computed
     * once, so changing maxTilt later does not update it.
     */
    private float tiltThreshold = maxTilt / 2.0f;

    private float tilt;

    private float dampingFactor = 1.0F;

    private int updatePeriod = 30;
    private long initialDelay = 200;
    private ScheduledExecutorService scheduler;

    private int maxOffset;
    private float targetOffset;
    private int minOffset;
    private int containerWidth;
    private int imageWidth;

    private float previousOffset;
    private float velocity;
    private float previousVelocity;

    private ImageView gyroscopeImage;
    private LinearLayout parentLayout;
    private FrameLayout marginFrame;
    private boolean stopped;

    private Drawable imageDrawable;
    private View rootView;
    private ViewTreeObserver viewTreeObserver;
    private float rawTilt;

    public GyroscopeView(Context context, Drawable imageDrawable) {
        super(context);
        this.imageDrawable = imageDrawable;
        setLayoutParams(
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setupViews();
    }

    private void setupViews() {
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.tickeos_security_element_gyroscope, this);
        gyroscopeImage = rootView.findViewById(R.id.tickeos_gyroscope_image);
        gyroscopeImage.setImageDrawable(imageDrawable);

        viewTreeObserver = gyroscopeImage.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                // Runs on every layout pass but only does work until both widths are positive.
                // Image 400 and container 1000 give minOffset -350 and maxOffset 950, and the
                // negative margins widen the parent layout by 350 on each side. parentLayout is
                // assigned after this listener is added, which works because the callback fires
                // only after layout.
                @Override
                public final void onGlobalLayout() {
                    // compute the movement bounds once both widths are known
                    if (imageWidth <= 0 || containerWidth <= 0) {
                        containerWidth = rootView.getWidth();
                        imageWidth = gyroscopeImage.getWidth();
                        if (imageWidth > 0 && containerWidth > 0) {
                            minOffset = -imageWidth + 50;
                            maxOffset = containerWidth - 50;
                            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) parentLayout
                                    .getLayoutParams();
                            marginParams.setMargins(minOffset, 0, minOffset, 0);
                            parentLayout.invalidate();
                        }
                    }
                }
            });
        }
        parentLayout = findViewById(R.id.parent_view_linear);
        marginFrame = rootView.findViewById(R.id.marginView);
        stopped = false;
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME);
//        gyroscope update loop
        scheduler = Executors.newScheduledThreadPool(1);
        // Each tick starts a new AsyncTask, so the computation runs off the scheduler thread and
        // its result is applied on the main thread; once stopped, the tick cancels the schedule
        // instead.
        scheduledTask = scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public final void run() {
                if (!stopped) {
                    new PositionUpdateTask().execute(new Void[0]);
                    return;
                }
                ScheduledFuture<?> scheduledFuture = GyroscopeView.this.scheduledTask;
                if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
                    GyroscopeView.this.scheduledTask.cancel(false);
                }
            }
        }, initialDelay, updatePeriod, TimeUnit.MILLISECONDS);
    }

    private final class PositionUpdateTask extends AsyncTask {
        private PositionUpdateTask() {
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            if (stopped) {
                ScheduledFuture<?> scheduledFuture = GyroscopeView.this.scheduledTask;
                if (scheduledFuture != null) {
                    scheduledFuture.cancel(false);
                }
            } else if (imageWidth > 0 && containerWidth > 0) {
                rawTilt = tilt;
                // Damping applies only when the last velocity exceeds the threshold and the tilt
                // has the same sign: previousVelocity 20 and tilt 6 give a factor of 1 - 20/30 ≈
                // 0.33 and rawTilt 2.
                if (Math.abs(previousVelocity) > tiltThreshold) {
                    if (previousVelocity*rawTilt>0) {
//                if both movements are in the same direction
//                value decreases with velocity
                        dampingFactor = (float) (1.0 - (Math.abs(previousVelocity) / maxTilt));
                        rawTilt *= dampingFactor;
                    }
                }

                // The net step is rawTilt / smoothing + previousVelocity, so motion carries on
                // from the last step: with rawTilt 2 that is 0.2 + 20 = 20.2 added to
                // previousOffset.
                float tempTarget = rawTilt + (previousVelocity * smoothing);
                tempTarget /= smoothing;
                targetOffset = tempTarget + previousOffset;

                if (targetOffset < minOffset) {
                    targetOffset = minOffset;
                } else if (targetOffset > maxOffset) {
                    targetOffset = maxOffset;
                }

                // Velocity is the step actually taken after clamping, itself capped at ±maxTilt so
                // momentum cannot grow without bound.
                velocity = targetOffset - previousOffset;
                if (velocity > maxTilt) {
                    velocity = maxTilt;
                } else if (velocity < -maxTilt) {
                    velocity = -maxTilt;
                }
                previousOffset = targetOffset;
                previousVelocity = velocity;
                return Boolean.TRUE;
            }
            // False means tracking stopped or the bounds are not known yet, so onPostExecute
            // leaves the layout alone.
            return Boolean.FALSE;
        }

        @Override
        protected final void onPostExecute(Object result) {
            if (((Boolean) result).booleanValue()) {

//                move the image within the margins by moving the margins
                marginFrame.getLayoutParams().width = (int) targetOffset - minOffset +1;
                marginFrame.requestLayout();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The negated x-axis acceleration becomes the tilt read by the next update.
            tilt = -event.values[0];
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE)
            setupViews();
        else
            stopTracking();

    }

    @Override
    public final void stopTracking() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        ScheduledFuture<?> scheduledFuture = scheduledTask;
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            scheduledTask.cancel(false);
        }
        ScheduledExecutorService scheduledExecutorService = scheduler;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        stopped = true;
        viewTreeObserver = null;
    }
}
