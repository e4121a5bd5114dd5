/*
 * Abstract countdown label: subclasses supply the remaining time, the display text, a time-source
 * refresh and a finished test. This class picks a template from a map of second thresholds and can
 * expand day, hour, minute and second placeholders. On attach it renders once and starts a Handler
 * loop that re-renders every second. After enableFastUpdates it ticks every 500 ms and alternates
 * between invisible and visible, so the text blinks. Detaching clears the handler, which ends the
 * loop at its next tick.
 */
package de.rendavia.mticket.response;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentCount;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class CountdownTextView extends AppCompatTextView {
    private static final String TAG = CountdownTextView.class.getSimpleName();
    /**
     * Set on attach and cleared on detach; the tick runnable only reschedules while this is
     * non-null.
     */
    private Handler handler;
    private String defaultText;
    /**
     * Keys are decimal strings of second thresholds, and values are the templates used below each
     * threshold.
     */
    private Map<String, String> schemata;
    /**
     * Numeric keys in ascending order, so getCurrentSchemaText can return on the first threshold
     * it finds above the remaining time.
     */
    private List<Long> schemataKeys;
    private boolean fastUpdate = false;
    /**
     * Flips on each fast tick to drive the blink.
     */
    private boolean hidden = false;
    private Runnable tickRunnable;

    /**
     * Pads single digits to two characters, so 7 becomes "07" and 12 stays "12".
     */
    private static String zeroPad(long src) {
        if (src <= 9) {
            return "0" + String.valueOf(src);
        } else {
            return String.valueOf(src);
        }
    }

    @TargetApi(9)
    protected static String formatTemplate(String text, Long millis) {
        Calendar c = Calendar.getInstance(Locale.getDefault());
        c.setTimeInMillis(millis);

        if (text.contains("%d%") || text.contains("%dd%")) {
            final long days = TimeUnit.MILLISECONDS.toDays(millis);
            final long daysAsMillis = days * 24 * 60 * 60 * 1000;
            millis -= daysAsMillis;
            // If both forms appear, only the unpadded %d% is replaced; the same rule holds for
            // hours, minutes and seconds.
            if (text.contains("%d%")) {
                text = text.replace("%d%", String.valueOf(days));
            } else {
                text = text.replace("%dd%", zeroPad(days));
            }
        }

        if (text.contains("%H%") || text.contains("%HH%")) {
            final long hours = TimeUnit.MILLISECONDS.toHours(millis);
            final long hoursAsMillis = hours * 60 * 60 * 1000;
            millis -= hoursAsMillis;
            if (text.contains("%H%")) {
                text = text.replace("%H%", String.valueOf(hours));
            } else {
                text = text.replace("%HH%", zeroPad(hours));
            }
        }

        if (text.contains("%m%") || text.contains("%mm%")) {
            final long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
            final long minutesAsMillis = minutes * 60 * 1000;
            millis -= minutesAsMillis;
            if (text.contains("%m%")) {
                text = text.replace("%m%", String.valueOf(minutes));
            } else {
                text = text.replace("%mm%", zeroPad(minutes));
            }
        }

        if (text.contains("%s%") || text.contains("%ss%")) {
            // Leftover milliseconds are truncated, not rounded, so 1,999 ms shows as 1 second.
            final long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
            if (text.contains("%s%")) {
                text = text.replace("%s%", String.valueOf(seconds));
            } else {
                text = text.replace("%ss%", zeroPad(seconds));
            }
        }

        return text;
    }

    public CountdownTextView(Context context, TicketHeaderContentCount endTimeCountdown) {
        super(context);
        defaultText = endTimeCountdown.getSchemataDefault();
        schemata = endTimeCountdown.getSchemata();
        // The keys must be sorted here, before any call to getCurrentSchemaText, which iterates
        // schemataKeys.
        sortSchemataKeys();

        tickRunnable = new Runnable() {
            @Override
            public final void run() {
                // A finished countdown or a detached view stops the loop, because nothing is
                // posted again.
                if (handler != null && !isFinished()) {
                    long updateDelay = 1000;
                    if (fastUpdate) {
                        updateDelay = 500;
                    }

                    // In fast mode, one tick hides the view and the next shows and refreshes it,
                    // so the text is visible for 500 ms of every second. In normal mode only the
                    // else branch runs.
                    if (fastUpdate && !hidden) {
                        hidden = true;
                        setVisibility(View.INVISIBLE);
                    } else {
                        hidden = false;
                        setVisibility(View.VISIBLE);
                        updateTimeSource();
                        setText(getDisplayText());
                    }

                    // The runnable reposts itself; this is the only thing that keeps the countdown
                    // running.
                    handler.postDelayed(tickRunnable, updateDelay);
                }
            }
        };
    }

    /**
     * Keys that do not parse as a long are logged and skipped, so their templates can never be
     * selected.
     */
    private void sortSchemataKeys() {
        if (schemata == null) {
            return;
        }

        schemataKeys = new ArrayList<Long>(schemata.size());
        for (String strkey : schemata.keySet()) {
            try {
                long key = Long.valueOf(strkey);
                schemataKeys.add(key);
            } catch (NumberFormatException ex) {
                LogCat.e(TAG, ex.getClass().getSimpleName() + " in orderSchemataKeys: " + ex.getMessage());
            }
        }
        Collections.sort(schemataKeys);
    }

    protected final String getCurrentSchemaText() {
        // Integer division truncates, so 59,999 ms counts as 59 seconds.
        final long currentSeconds = getRemainingMillis() / 1000;

        // With keys 60 and 3600: 45 s remaining selects the template for 60, 120 s selects the
        // template for 3600, and 4000 s falls through to defaultText.
        for (final long key : schemataKeys) {
            if (currentSeconds < key) {
                return schemata.get(String.valueOf(key));
            }
        }

        return defaultText;
    }

    protected abstract long getRemainingMillis();

    protected abstract String getDisplayText();

    protected abstract void updateTimeSource();

    protected abstract boolean isFinished();

    public final void enableFastUpdates() {
        fastUpdate = true;
    }

    @Override
    protected void onAttachedToWindow() {
        // Renders straight away so the text is not blank during the first second before the first
        // tick.
        updateTimeSource();
        setText(getDisplayText());

        // The no-argument Handler binds to the Looper of the thread running onAttachedToWindow, so
        // ticks run on that thread.
        handler = new Handler();
        final long tickDelay = 1000; //1 Second delays
        handler.postDelayed(tickRunnable, tickDelay);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The runnable already posted is not removed; it runs once more, sees the null handler and
        // stops.
        handler = null;
        System.gc();
        super.onDetachedFromWindow();
    }
}
