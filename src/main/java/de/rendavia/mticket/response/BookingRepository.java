/*
 * Runs a self-sustaining booking fetch loop on the main-thread Handler and fans the results out to
 * the registered screens and error predicates. pollNow posts the shared PollTask, which calls
 * requestBookings. The success and failure callbacks then post that same task again after 15
 * seconds, so one call keeps the loop alive. startPolling runs a separate one-second ticker that
 * resets every delegate, and stopPolling ends it. cancelPendingRequest cancels the last enqueued
 * call and drops any queued fetch.
 */
package de.rendavia.mticket.response;

import android.os.Handler;
import android.os.Looper;

import com.vallato.core.model.BookingsResponse;
import com.vallato.networking.Status;

import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BookingRepository {

    /**
     * Screens that receive each response, get a null reset, and are reset by the ticker. The set
     * is held by reference.
     */
    private final Set<ScreenContent<?>> delegates;

    /**
     * Predicates that receive the error list of each successful response.
     */
    private final Set<ErrorPredicate> errorHandlers;

    /**
     * Bound to the main looper, so the fetch task, the ticker and the reschedules from the
     * callbacks all run on the main thread.
     */
    private final Handler handler;

    private final BookingsApi service;

    /**
     * Only the most recent call is kept, because each fetch overwrites it.
     */
    private ResponseCall<?> currentCall;

    /**
     * A single shared instance, so removeCallbacks can find the copies that were posted, including
     * those posted by the callbacks.
     */
    private final PollTask pollTask = new PollTask(this);

    // Resets every delegate once a second and reschedules itself
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            Iterator it = BookingRepository.getDelegates(BookingRepository.this).iterator();
            while (it.hasNext()) {
                ((ScreenContent) it.next()).reset();
            }
            // The ticker keeps running until stopPolling removes it.
            BookingRepository.getHandler(BookingRepository.this).postDelayed(this, 1000L);
        }
    };

    public BookingRepository(BookingsApi service, Set<? extends ScreenContent<?>> delegates, Set<? extends ErrorPredicate> errorHandlers) {
        Intrinsics.f(service, "service");
        Intrinsics.f(delegates, "delegates");
        Intrinsics.f(errorHandlers, "errorHandlers");
        this.service = service;
        // The double cast widens the wildcard set type without copying it.
        this.delegates = (Set<ScreenContent<?>>) (Set) delegates;
        this.errorHandlers = (Set<ErrorPredicate>) errorHandlers;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * These static accessors let the callback classes reach private state and the private fetch.
     */
    public static final void requestBookings(BookingRepository repository, Function1 onSuccess, Function1 onError) {
        repository.fetchBookings(onSuccess, onError);
    }

    public static final Set getDelegates(BookingRepository repository) {
        return repository.delegates;
    }

    public static final Set getErrorHandlers(BookingRepository repository) {
        return repository.errorHandlers;
    }

    public static final Handler getHandler(BookingRepository repository) {
        return repository.handler;
    }

    /**
     * The request is enqueued asynchronously, and the callback built by ErrorParser sends the
     * outcome to one of the two functions.
     */
    private final void fetchBookings(Function1<? super BookingsResponse, Unit> function1, Function1<? super Status, Unit> function12) {
        final ResponseCall<BookingsResponse> bookings = this.service.getBookings();
        bookings.enqueue(ErrorParser.createCallback(function1, function12, null, 4, null));
        Unit unit = Unit.INSTANCE;
        // The call is stored so that cancelPendingRequest can cancel it.
        this.currentCall = bookings;
    }

    public final void resetDelegates() {
        Iterator<ScreenContent<?>> it = this.delegates.iterator();
        while (it.hasNext()) {
            it.next().showBookings(null);
        }
    }

    public final void pollNow() {
        // Removing first leaves at most one queued run, so repeated calls do not start parallel
        // loops.
        this.handler.removeCallbacks(this.pollTask);
        this.handler.post(this.pollTask);
    }

    public final void startPolling() {
        this.handler.removeCallbacks(this.pollRunnable);
        this.handler.postDelayed(this.pollRunnable, 1000L);
    }

    public final void cancelPendingRequest() {
        ResponseCall<?> responseCall = this.currentCall;
        if (responseCall != null) {
            responseCall.cancel();
        }
        // This also drops a scheduled 15-second repost, so the loop does not resume on its own.
        this.handler.removeCallbacks(this.pollTask);
    }

    public final void stopPolling() {
        this.handler.removeCallbacks(this.pollRunnable);
    }
}
