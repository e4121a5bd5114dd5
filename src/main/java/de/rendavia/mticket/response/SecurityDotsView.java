/*
 * Animates a row of dots on a ticket header by drawing a fresh bitmap on every timer tick, with
 * one dot shown in the active colour and size. The constructor starts a Timer that fires at once
 * and then every speed seconds. Each tick posts to the hosting Activity's UI thread, draws all
 * dots and moves the highlight one step forward, or backward when reversed, wrapping at the ends.
 * Detaching the view from its window cancels the timer.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatImageView;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentSecurityDots;

import java.util.Timer;
import java.util.TimerTask;

public final class SecurityDotsView extends AppCompatImageView {
    /**
     * The highlighted dot, 1-based over 1..count; it starts at 1, or at count when the direction
     * is reversed.
     */
    int currentDot = 1;
    private Timer timer;

    public SecurityDotsView(Context context, TicketHeaderContentSecurityDots dotsSettings, int sizeDp) {
        super(context);
        if (dotsSettings.isDirectionReversed()) {
            this.currentDot = dotsSettings.getCount();
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer.purge();
        }
        this.timer = new Timer();
        // The period is speed seconds rounded to milliseconds, e.g. 0.75 gives 750 ms; a period of
        // zero or less makes Timer.schedule throw IllegalArgumentException.
        this.timer.schedule(new SecurityDotsView.DotsTimerTask(this, context, dotsSettings, sizeDp), 0, Math.round(dotsSettings.getSpeed() * 1000.0f));
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer.purge();
        }
    }

    final class DotsTimerTask extends TimerTask {
        final Context context;
        final TicketHeaderContentSecurityDots dots;
        final int heightDp;

        final SecurityDotsView view;

        DotsTimerTask(SecurityDotsView view, Context context, TicketHeaderContentSecurityDots dots, int heightDp) {
            this.view = view;
            this.context = context;
            this.dots = dots;
            this.heightDp = heightDp;
        }

        @Override
        public final void run() {
            // The cast requires the context to be an Activity; any other context throws
            // ClassCastException on the timer thread.
            Activity parentActivity = (Activity) this.context;
            // Drawing and the currentDot update run on the UI thread, so the timer thread never
            // touches the view itself.
            parentActivity.runOnUiThread(new DotAdvanceRunnable(this));
        }

        final class DotAdvanceRunnable implements Runnable {
            final DotsTimerTask timerTask;

            DotAdvanceRunnable(DotsTimerTask timerTask) {
                this.timerTask = timerTask;
            }

            @Override
            public final void run() {
                final SecurityDotsView view = this.timerTask.view;
                TicketHeaderContentSecurityDots dots = this.timerTask.dots;
                int resolvedDot = view.currentDot;
                Bitmap bitmap;
                int height = ColorUtils3.dpToPx(this.timerTask.heightDp, view.getContext());
                int distance = ColorUtils3.dpToPx(dots.getDistance(), view.getContext());
                int sizeDefault = ColorUtils3.dpToPx(dots.getSizeDefault(), view.getContext());
                int sizeActive = ColorUtils3.dpToPx(dots.getSizeActive(), view.getContext());
                // The width leaves room for count + 1 slots: 5 dots at 20 px distance give a 120
                // px bitmap with dot centres at 10, 30, 50, 70 and 90.
                bitmap = Bitmap.createBitmap((dots.getCount() + 1) * distance, height, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                for (int i = 1; i <= dots.getCount(); ++i) {
                    if (i == resolvedDot) {
                        paint.setColor(ColorUtils3.parseColor(dots.getColorActive()));
                        paint.setAntiAlias(true);
                        // The radius is half the size in pixels using integer division, so an odd
                        // size such as 9 px gives radius 4.
                        canvas.drawCircle(Math.round(distance * (i - 0.5)), height / 2, sizeActive / 2, paint);
                    } else {
                        paint.setColor(ColorUtils3.parseColor(dots.getColorDefault()));
                        paint.setAntiAlias(true);
                        canvas.drawCircle(Math.round(distance * (i - 0.5)), height / 2, sizeDefault / 2, paint);
                    }
                }
                view.setImageBitmap(bitmap);

                // With count 3 the highlight steps 1, 2, 3, 1 forward and 3, 2, 1, 3 when
                // reversed.
                if (dots.isDirectionReversed()) {
                    if (view.currentDot > 1) {
                        view.currentDot--;
                    } else {
                        view.currentDot = dots.getCount();
                    }
                } else if (dots.getCount() > view.currentDot) {
                    view.currentDot++;
                } else {
                    view.currentDot = 1;
                }
            }
        }
    }
}
