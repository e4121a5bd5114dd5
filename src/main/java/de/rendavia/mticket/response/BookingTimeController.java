/*
 * Keeps a clock of server time in milliseconds in shared preferences and moves it forward on a
 * one-thread scheduler once a second, telling each registered TickListener the new value. onStart
 * adds the uptime that passed since the last onStop to the stored time and restarts ticking. It
 * then hands a 30000 ms interval, a FetchServerTime and a ServerTimeResultHandler to
 * scheduleRefresh. The fetch stamps a shared holder with the send uptime, and the handler uses
 * that stamp to restart the ticks at the server's time plus the request delay. onStop cancels the
 * refresh and the ticks and saves the current uptime so the next onStart can cover the gap.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class BookingTimeController implements ActivityCallbacks {

    public interface TickListener {
        void onTick(long j);
    }

    /**
     * Property references handed to the preference delegates on every read and write. Index 0
     * belongs to currentTimeMillis and index 1 to lastEnterBackgroundUptimeMillis, so the getters
     * and setters below must use those same indexes.
     */
    static final KProperty[] propertyRefs = {ClassNameFormatter.propertyOf(new ClassPropertyReference(BookingTimeController.class, "currentTimeMillis", "getCurrentTimeMillis()J", 0)), ClassNameFormatter.propertyOf(new ClassPropertyReference(BookingTimeController.class, "lastEnterBackgroundUptimeMillis", "getLastEnterBackgroundUptimeMillis()Ljava/lang/Long;", 0))};
    private final NetworkMonitor networkStateReceiver;
    private final SharedPreferences preferences;
    private final List<TickListener> listeners = new ArrayList();
    /**
     * Main-looper handler passed to scheduleRefresh for the periodic server-time requests.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ReadWriteProperty lastEnterBackgroundUptimeMs;
    private final ReadWriteProperty lastServerTime;
    private Disposable updateSubscription;
    private ScheduledFuture<?> tickFuture;
    private final TicketRepository service;
	private ScheduledExecutorService scheduler;

    public BookingTimeController(Context context, NetworkMonitor networkStateReceiver2,
                                 TicketRepository ticketRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(networkStateReceiver2, "networkStateReceiver");
        Intrinsics.checkNotNullParameter(ticketRepository, "service");
        this.networkStateReceiver = networkStateReceiver2;
        this.service = ticketRepository;
        SharedPreferences sharedPreferences = context.getSharedPreferences("booking_timer_cache.xml", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        // If the key has never been written, reads return the wall-clock time taken here when the
        // controller was built, not the time of the read.
        ReadWriteProperty longPreference = SharedPreferencesDelegatesKt.longPreference(sharedPreferences, "last_server_time", System.currentTimeMillis());
        this.lastServerTime = longPreference;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        // Null until the first onStop stores an uptime, and onStart skips its catch-up step while
        // it is null.
        this.lastEnterBackgroundUptimeMs = SharedPreferencesDelegatesKt.nullableLongPreference(sharedPreferences, "last_enter_background_uptime_ms");
        // One thread, so ticks run one after another and never overlap.
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
        Intrinsics.checkNotNullExpressionValue(scheduledExecutorService, "newScheduledThreadPool(1)");
        this.scheduler = scheduledExecutorService;
    }

    /**
     * Lets FetchServerTime reach the private repository.
     */
    public static final TicketRepository access$getService$p(BookingTimeController controller) {
        return controller.service;
    }

    /**
     * Lets ServerTimeResultHandler restart ticking at a corrected server time.
     */
    public static final void startTicking(BookingTimeController controller, long j) {
        controller.scheduleTicks(j);
    }

    private final void subscribeToNetwork() {
        Disposable disposable = this.updateSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // Uptime at which the server time request was sent.
        Holder<Long> holder = new Holder<>();
        // A fresh holder is shared by this fetch and this handler, so each response is matched
        // with the send time its own request recorded.
        this.updateSubscription = PeriodicRefreshKt.scheduleRefresh(this.handler, this.networkStateReceiver, 30000L, new FetchServerTime(holder, this), new ServerTimeResultHandler(holder, this));
    }

    public final boolean addListener(TickListener tickListener) {
        Intrinsics.checkNotNullParameter(tickListener, "listener");
        return this.listeners.add(tickListener);
    }

    public final long getCurrentTimeMillis() {
        return ((Number) this.lastServerTime.getValue(this, propertyRefs[0])).longValue();
    }

    private final Long getLastEnterBackgroundUptimeMillis() {
        return (Long) this.lastEnterBackgroundUptimeMs.getValue(this, propertyRefs[1]);
    }

    public final boolean removeListener(TickListener tickListener) {
        Intrinsics.checkNotNullParameter(tickListener, "listener");
        return this.listeners.remove(tickListener);
    }

    public final void setCurrentTimeMillis(long j) {
        this.lastServerTime.setValue(this, propertyRefs[0], Long.valueOf(j));
    }

    private final void setLastEnterBackgroundUptimeMillis(Long l) {
        this.lastEnterBackgroundUptimeMs.setValue(this, propertyRefs[1], l);
    }

    /**
     * The refresh subscription is cleared, but tickFuture keeps the cancelled future; cancelling
     * it again later in scheduleTicks does no harm.
     */
    private final void stopTimer() {
        Disposable disposable = this.updateSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.updateSubscription = null;
        ScheduledFuture<?> scheduledFuture = this.tickFuture;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
    }

    /**
     * Cancels any running tick task, stores j as the current time, then schedules ticks 1000 ms
     * apart with the first one 1000 ms from now. Example: j = 1000000 gives listeners 1001000,
     * 1002000 and 1003000 over the next three seconds.
     */
    private final void scheduleTicks(long j) {
        ScheduledFuture<?> scheduledFuture = this.tickFuture;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
        setCurrentTimeMillis(j);
        ScheduledExecutorService scheduledExecutorService = this.scheduler;
        final BookingTimeController bookingTimeController = this;
        this.tickFuture = scheduledExecutorService.scheduleAtFixedRate(() -> tick(bookingTimeController), 1000, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Adds exactly 1000 per run whatever time really passed, writes the sum back to preferences,
     * then reads it again for each listener, so every listener in one run sees the same value.
     */
    private static final void tick(BookingTimeController bookingTimeController) {
        Intrinsics.checkNotNullParameter(bookingTimeController, "this$0");
        bookingTimeController.setCurrentTimeMillis(bookingTimeController.getCurrentTimeMillis() + 1000);
        for (TickListener onTick : CollectionUtils.toListIterable(bookingTimeController.listeners)) {
            onTick.onTick(bookingTimeController.getCurrentTimeMillis());
        }
    }

	/**
	 * Apart from onStart and onStop, each lifecycle callback only forwards to the interface's
	 * default behaviour.
	 */
	@Override
    public void onCreate() {
        ActivityCallbacks.DefaultImpls.onCreate(this);
    }

    @Override
    public void onAttach(FragmentActivity fragmentActivity) {
        ActivityCallbacks.DefaultImpls.onAttach(this, fragmentActivity);
    }

    @Override
    public void onDestroy() {
        ActivityCallbacks.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        ActivityCallbacks.DefaultImpls.onActivityResult(this, i, i2, intent);
    }

    @Override
    public void onPause() {
        ActivityCallbacks.DefaultImpls.onPause(this);
    }

	@Override
    public void onResume() {
        ActivityCallbacks.DefaultImpls.onResume(this);
    }

    @Override
    public void onStart() {
        // Example: stored time 5000000, background entered at uptime 100000, now uptime 160000;
        // elapsed is 60000, so ticking restarts at 5060000. If no uptime was stored, or elapsed is
        // not positive (uptime counts from boot, so it can be smaller after a reboot), ticking
        // waits for the server response.
        Long lastEnterBackgroundUptimeMillis = getLastEnterBackgroundUptimeMillis();
        if (lastEnterBackgroundUptimeMillis != null) {
            long longValue = lastEnterBackgroundUptimeMillis.longValue();
            long uptimeMillis = SystemClock.uptimeMillis() - longValue;
            if (uptimeMillis > 0) {
                scheduleTicks(getCurrentTimeMillis() + uptimeMillis);
            }
        }
        subscribeToNetwork();
    }

	@Override
    public void onStop() {
        // Stops the refresh and the ticks before saving the uptime, so no tick can move the stored
        // time after the background moment is recorded.
        stopTimer();
        setLastEnterBackgroundUptimeMillis(Long.valueOf(SystemClock.uptimeMillis()));
    }
}
