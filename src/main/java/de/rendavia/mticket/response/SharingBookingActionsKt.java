/*
 * Adapts SharingBookingController methods that report through a success and a failure callback to
 * a single onResult callback taking a Result. Each public method checks its required arguments,
 * builds one local success object that wraps the SharingBooking in Result.Success and one failure
 * object that wraps the Status in Result.Failure, and passes both to one controller method:
 * startBooking to cancelReservation, startBookingWithOption to endLease, stopBooking to
 * pauseLease, pauseBooking to resumeLease, performBookingAction to startReservationWithAction,
 * cancelBooking to startLease and performBookingActionWithOption to reserveVehicle. No state is
 * kept here; when, how often and on which thread onResult runs is up to the controller.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingBookingAction;
import com.vallato.networking.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only static methods; each takes the controller it acts on as its first parameter, returns
 * nothing and delivers its outcome through onResult.
 */
public final class SharingBookingActionsKt {

    /**
     * Calls {@code cancelReservation} and reports its outcome as a {@link Result}.
     *
     * @param providerId Provider id.
     * @param vehicle Shared vehicle.
     * @param onResult Result{@code <SharingBooking>} holding Success or Failure result.
     */
    public static final void startBooking(@NotNull final SharingBookingController $this$startBooking, @NotNull final String providerId, @NotNull final String bookingId, @Nullable final SharedVehicle vehicle, @Nullable final LatLng location, @NotNull final Function1<? super Result<SharingBooking>, Unit> onResult) {
        // The checks run before anything else, so a null controller, providerId, bookingId or
        // onResult throws at once and no controller call is made; vehicle and location are
        // nullable and pass through unchecked.
        Intrinsics.checkNotNullParameter($this$startBooking, "<this>");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Local class capturing onResult; super(1) records that the function takes one argument.
        // invoke casts its argument to SharingBooking, so a value of another type makes the cast
        // throw before onResult runs.
        final class StartBookingSuccess extends Lambda implements Function1 {
            StartBookingSuccess() {
                super(1);
            }
            public final void handleSuccess(SharingBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A new Result.Success is made per call, so if the controller reports success
                // twice, onResult also runs twice.
                onResult.invoke(new Result.Success<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleSuccess((SharingBooking) o);
                // Unit.INSTANCE is returned because Function1.invoke must return an object;
                // handleSuccess itself returns nothing.
                return Unit.INSTANCE;
            }
        }
        // Failure counterpart: the Status handed over by the controller is cast and wrapped in
        // Result.Failure, so the caller gets both outcomes through the same single callback.
        final class StartBookingFailure extends Lambda implements Function1 {
            StartBookingFailure() {
                super(1);
            }
            public final void handleFailure(Status it) {
                // The Status is checked for null before wrapping, so a null failure value throws
                // instead of producing a Result.Failure that holds null.
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Failure<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleFailure((Status) o);
                return Unit.INSTANCE;
            }
        }
        // Fresh callback objects are made on each call and given in success-then-failure order;
        // with the order swapped, each object would receive the other path's value and fail in its
        // cast.
        $this$startBooking.cancelReservation(providerId, bookingId, vehicle, location, new StartBookingSuccess(), new StartBookingFailure());
    }

    /**
     * Calls {@code endLease} and reports its outcome as a {@link Result}.
     *
     * @param providerId Provider id.
     * @param vehicle Shared vehicle.
     * @param onResult Result{@code <SharingBooking>} holding Success or Failure result.
     */
    public static final void startBookingWithOption(@NotNull final SharingBookingController $this$startBooking, @NotNull final String providerId, @NotNull final String bookingId, @Nullable final SharedVehicle vehicle, @Nullable final LatLng location, @Nullable final String option, @NotNull final Function1<? super Result<SharingBooking>, Unit> onResult) {
        // Same checks as startBooking; option is nullable and forwarded unchecked, so a null
        // option reaches endLease as is.
        Intrinsics.checkNotNullParameter($this$startBooking, "<this>");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        final class StartBookingWithOptionSuccess extends Lambda implements Function1 {
            StartBookingWithOptionSuccess() {
                super(1);
            }
            public final void handleSuccess(SharingBooking it) {
                // A null booking from endLease's success path throws here rather than reaching
                // onResult as a Success with no booking.
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Success<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleSuccess((SharingBooking) o);
                return Unit.INSTANCE;
            }
        }
        final class StartBookingWithOptionFailure extends Lambda implements Function1 {
            StartBookingWithOptionFailure() {
                super(1);
            }
            public final void handleFailure(Status it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Failure<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleFailure((Status) o);
                return Unit.INSTANCE;
            }
        }
        // option goes between location and the callbacks, the only argument this call adds to the
        // pattern used by startBooking.
        $this$startBooking.endLease(providerId, bookingId, vehicle, location, option, new StartBookingWithOptionSuccess(), new StartBookingWithOptionFailure());
    }

    /**
     * Calls {@code pauseLease} and reports its outcome as a {@link Result}.
     *
     * @param providerId Provider id.
     * @param vehicle Shared vehicle.
     * @param onResult Result{@code <SharingBooking>} holding Success or Failure result.
     */
    public static final void stopBooking(@NotNull final SharingBookingController $this$stopBooking, @NotNull final String providerId, @NotNull final String bookingId, @Nullable final SharedVehicle vehicle, @Nullable final LatLng location, @NotNull final Function1<? super Result<SharingBooking>, Unit> onResult) {
        Intrinsics.checkNotNullParameter($this$stopBooking, "<this>");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Both local classes share the same onResult, so the caller can tell the two paths apart
        // only by the Result subtype it receives.
        final class StopBookingSuccess extends Lambda implements Function1 {
            StopBookingSuccess() {
                super(1);
            }
            public final void handleSuccess(SharingBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Success<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleSuccess((SharingBooking) o);
                return Unit.INSTANCE;
            }
        }
        final class StopBookingFailure extends Lambda implements Function1 {
            StopBookingFailure() {
                super(1);
            }
            public final void handleFailure(Status it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Failure<>(it));
            }
            @Override
            public Object invoke(Object o) {
                // Cast before handing on: an argument that is not a Status throws
                // ClassCastException inside invoke.
                handleFailure((Status) o);
                return Unit.INSTANCE;
            }
        }
        // Forwards to pauseLease; the location passed in, possibly null, is handed on without
        // change.
        $this$stopBooking.pauseLease(providerId, bookingId, vehicle, location, new StopBookingSuccess(), new StopBookingFailure());
    }

    /**
     * Calls {@code resumeLease} and reports its outcome as a {@link Result}.
     *
     * @param providerId Provider id.
     * @param vehicle Shared vehicle.
     * @param onResult Result{@code <SharingBooking>} holding Success or Failure result.
     */
    public static final void pauseBooking(@NotNull final SharingBookingController $this$pauseBooking, @NotNull final String providerId, @NotNull final String bookingId, @Nullable final SharedVehicle vehicle, @Nullable final LatLng location, @NotNull final Function1<? super Result<SharingBooking>, Unit> onResult) {
        Intrinsics.checkNotNullParameter($this$pauseBooking, "<this>");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        final class PauseBookingSuccess extends Lambda implements Function1 {
            PauseBookingSuccess() {
                // super(1) gives the function object an arity of one, matching the single booking
                // argument.
                super(1);
            }
            public final void handleSuccess(SharingBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Success<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleSuccess((SharingBooking) o);
                return Unit.INSTANCE;
            }
        }
        // Built anew for each pauseBooking call and capturing only onResult, so separate calls do
        // not share callback state.
        final class PauseBookingFailure extends Lambda implements Function1 {
            PauseBookingFailure() {
                super(1);
            }
            public final void handleFailure(Status it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Failure<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleFailure((Status) o);
                return Unit.INSTANCE;
            }
        }
        // Forwards to resumeLease with the same five data arguments as stopBooking, so the two
        // differ only in the controller method they reach.
        $this$pauseBooking.resumeLease(providerId, bookingId, vehicle, location, new PauseBookingSuccess(), new PauseBookingFailure());
    }

    /**
     * Calls {@code startReservationWithAction} with the given
     * {@link SharingBookingAction} and reports its outcome as a {@link Result}.
     *
     * @param providerId Provider id.
     * @param vehicle Shared vehicle.
     * @param onResult Result<SharingBooking> holding Success or Failure result.
     */
    public static final void performBookingAction(@NotNull SharingBookingController $this$performBookingAction, @NotNull String providerId, @NotNull SharedVehicle vehicle, @NotNull SharingBookingAction bookingAction, @Nullable String option, @Nullable LatLng location, @NotNull final Function1<? super Result<SharingBooking>, Unit> onResult, @Nullable String tenantId, @Nullable String stationId, @Nullable String tariffIds) {
        // Unlike the bookingId-based methods, this one has no bookingId and requires a non-null
        // vehicle and bookingAction; option, location, tenantId, stationId and tariffIds may be
        // null.
        Intrinsics.checkNotNullParameter($this$performBookingAction, "<this>");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(bookingAction, "bookingAction");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // The local classes capture only onResult; providerId, vehicle and the other arguments are
        // used once in the forwarding call and not kept.
        final class PerformBookingActionSuccess extends Lambda implements Function1 {
            PerformBookingActionSuccess() {
                super(1);
            }
            public final void handleSuccess(SharingBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Success<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleSuccess((SharingBooking) o);
                return Unit.INSTANCE;
            }
        }
        final class PerformBookingActionFailure extends Lambda implements Function1 {
            PerformBookingActionFailure() {
                super(1);
            }
            public final void handleFailure(Status it) {
                // A failure from startReservationWithAction arrives as a Status; the null check
                // keeps Result.Failure from holding null.
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Failure<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleFailure((Status) o);
                return Unit.INSTANCE;
            }
        }
        // The callback pair takes the place of onResult in the argument list, with tenantId,
        // stationId and tariffIds following it.
        $this$performBookingAction.startReservationWithAction(providerId, vehicle, bookingAction, option, location, new PerformBookingActionSuccess(), new PerformBookingActionFailure(), tenantId, stationId, tariffIds);
    }

    /**
     * Calls {@code startLease} and reports its outcome as a {@link Result}.
     *
     * @param providerId Provider id.
     * @param vehicle Shared vehicle.
     * @param onResult Result{@code <SharingBooking>} holding Success or Failure result.
     */
    public static final void cancelBooking(@NotNull final SharingBookingController $this$cancelBooking, @NotNull final String providerId, @NotNull final String bookingId, @Nullable final SharedVehicle vehicle, @Nullable final LatLng location, @NotNull final Function1<? super Result<SharingBooking>, Unit> onResult) {
        // Required arguments match startBooking; vehicle and location may be null.
        Intrinsics.checkNotNullParameter($this$cancelBooking, "<this>");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        final class CancelBookingSuccess extends Lambda implements Function1 {
            CancelBookingSuccess() {
                super(1);
            }
            public final void handleSuccess(SharingBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Success<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleSuccess((SharingBooking) o);
                return Unit.INSTANCE;
            }
        }
        final class CancelBookingFailure extends Lambda implements Function1 {
            CancelBookingFailure() {
                super(1);
            }
            public final void handleFailure(Status it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Failure<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleFailure((Status) o);
                return Unit.INSTANCE;
            }
        }
        // Forwards to startLease; any outcome reaches onResult only through the two callback
        // objects made here.
        $this$cancelBooking.startLease(providerId, bookingId, vehicle, location, new CancelBookingSuccess(), new CancelBookingFailure());
    }

    /**
     * Calls {@code reserveVehicle} and reports its outcome as a {@link Result}.
     *
     * @param providerId Provider id.
     * @param vehicle Shared vehicle.
     * @param onResult Result of callback is a [SharingBooking] or [Status].
     */
    public static final void performBookingActionWithOption(@NotNull final SharingBookingController $this$performBookingActionWithOption, @NotNull final String providerId, @NotNull final SharedVehicle vehicle, @Nullable final String option, @Nullable final LatLng location, @NotNull final Function1<? super Result<SharingBooking>, Unit> onResult, @Nullable final String tenantId, @Nullable final String stationId, @Nullable final String tariffIds) {
        // Requires a non-null vehicle but takes no bookingId or bookingAction; option, location,
        // tenantId, stationId and tariffIds are nullable.
        Intrinsics.checkNotNullParameter($this$performBookingActionWithOption, "<this>");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Both objects are passed to reserveVehicle below; neither holds a reference to the
        // controller.
        final class PerformBookingActionWithOptionSuccess extends Lambda implements Function1 {
            PerformBookingActionWithOptionSuccess() {
                super(1);
            }
            public final void handleSuccess(SharingBooking it) {
                // The booking reported by reserveVehicle reaches the caller as Result.Success; a
                // null one throws here instead.
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Success<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleSuccess((SharingBooking) o);
                return Unit.INSTANCE;
            }
        }
        final class PerformBookingActionWithOptionFailure extends Lambda implements Function1 {
            PerformBookingActionWithOptionFailure() {
                super(1);
            }
            public final void handleFailure(Status it) {
                // Every failure status from reserveVehicle, whatever its content, maps to
                // Result.Failure; no status is inspected or filtered here.
                Intrinsics.checkNotNullParameter(it, "it");
                onResult.invoke(new Result.Failure<>(it));
            }
            @Override
            public Object invoke(Object o) {
                handleFailure((Status) o);
                return Unit.INSTANCE;
            }
        }
        // Calls reserveVehicle with the callback pair in onResult's place and the three optional
        // ids after it, as performBookingAction does for startReservationWithAction.
        $this$performBookingActionWithOption.reserveVehicle(providerId, vehicle, option, location, new PerformBookingActionWithOptionSuccess(), new PerformBookingActionWithOptionFailure(), tenantId, stationId, tariffIds);
    }

    /**
     * Calls {@link #performBookingActionWithOption} with {@code null} for each optional
     * argument whose bit is set in {@code mask}.
     */
    public static void performBookingActionWithOption$default(SharingBookingController controller, String providerId, SharedVehicle vehicle, String option, LatLng location, Function1 onResult, String tenantId, String stationId, String tariffIds, int mask, Object marker) {
        // Each set mask bit replaces one argument with null: 4 clears option, 8 clears location
        // and 0x20 clears tenantId, while stationId and tariffIds always pass through. For mask
        // 0x0C (4 + 8) option and location become null and tenantId is kept; for mask 0x24 (4 +
        // 0x20) option and tenantId become null and location is kept. Other bits have no effect
        // here.
        performBookingActionWithOption(controller, providerId, vehicle, (mask & 4) != 0 ? null : option, (mask & 8) != 0 ? null : location, onResult, (mask & 0x20) != 0 ? null : tenantId, stationId, tariffIds);
    }
}
