/*
 * Draws a clock face and hour, minute and second hands, all with one shared Paint in the colour
 * given to the constructor. While the view is attached, a Runnable that reposts itself invalidates
 * the view once a second. Each onDraw reads the current time from Calendar, so the hands move only
 * through these redraws.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Calendar;

/**
 * An analog clock showing the current time in one colour, redrawn every second, so an inspector
 * sees a live ticket.
 */
public final class TicketHeaderAnalogClockView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // invalidate schedules an onDraw, and reposting keeps the one-second loop running
            // until onDetachedFromWindow removes it.
            invalidate();
            postDelayed(this, 1000L);
        }
    };

    public TicketHeaderAnalogClockView(Context context, int color) {
        super(context);
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is 90% of half the shorter side, which leaves room for the stroke. For
        // example, a 200×100 px view gives a 45 px radius and a 3.75 px stroke. Before layout the
        // radius is 0, so nothing is drawn.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = Math.max(1f, radius / 12f);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, paint);

        Calendar now = Calendar.getInstance();
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        drawHand(canvas, cx, cy, hours * 30f, radius * 0.5f, stroke * 1.5f);
        drawHand(canvas, cx, cy, minutes * 6f, radius * 0.75f, stroke);
        drawHand(canvas, cx, cy, seconds * 6f, radius * 0.85f, stroke / 2f);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float width) {
        // Subtracting 90° moves zero from 3 o'clock to 12, and because Canvas y grows downward,
        // angles run clockwise. For example, at 3:30 the hour hand is at 3.5 × 30 = 105°, halfway
        // between 3 and 4.
        double angle = Math.toRadians(degrees - 90f);
        paint.setStrokeWidth(width);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * length), cy + (float) (Math.sin(angle) * length), paint);
    }
}
