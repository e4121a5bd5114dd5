/*
 * Keeps the state of the ticket activation screen and turns each screen event into a new state
 * through reduce, never changing the current one. The state holds the ticket UI data, an
 * activating flag, an optional progress message and an optional effect that asks the screen to
 * activate, show an error, info or success, close, retry, cancel or dismiss. Each branch of reduce
 * builds its successor with copy$default, whose bit mask picks which fields come from the current
 * state. writeToParcel and the nested Creator store and rebuild all four fields in the same order.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Ticket;
import com.vallato.tickets.activate.ActivateTicketState;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

@StabilityInferred(parameters = 0)
public final class ActivateState implements Reducer<ActivateState, ScreenEvent>, Parcelable {
    /**
     * Ticket UI data the screen edits; never null, because the constructor and copy both reject
     * null.
     */
    private final ActivateTicketUiData data;
    /**
     * Effect for the screen to act on, or null when there is none; it is typed Parcelable so
     * writeToParcel can store any effect with writeParcelable.
     */
    private final Parcelable effect;
    /**
     * Becomes true only on a StartEvent that sends the activation request, and false again only
     * when an ActivationResultReturned arrives; every other event keeps it.
     */
    private final boolean isActivating;
    /**
     * Set to ACTIVATING_TICKET together with isActivating, and cleared only by a returned result
     * or by WillEnterForeground.
     */
    private final ActivateTicketState progressMessage;
    public static final Parcelable.Creator<ActivateState> CREATOR = new Creator();

    /**
     * Parcel reader paired with writeToParcel; both must handle the same fields in the same order,
     * or every later field is read from the wrong bytes.
     */
    public static final class Creator implements Parcelable.Creator<ActivateState> {
        @Override // android.os.Parcelable.Creator
        public final ActivateState createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            ActivateTicketUiData createFromParcel = ActivateTicketUiData.CREATOR.createFromParcel(in);
            boolean z = false;
            if (in.readInt() != 0) {
                z = true;
            }
            // A zero marker means there is no progress message and no string follows; otherwise
            // valueOf looks the enum up by name and throws IllegalArgumentException for a name it
            // lacks. The effect is read last, with this class's class loader.
            return new ActivateState(createFromParcel, z, in.readInt() == 0 ? null : ActivateTicketState.valueOf(in.readString()), in.readParcelable(ActivateState.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        public final ActivateState[] newArray(int i) {
            return new ActivateState[i];
        }
    }

    /**
     * The screen's starting state: not activating, no progress message and no effect.
     */
    public ActivateState(ActivateTicketUiData uiData3) {
        this(uiData3, false, null, null);
    }

    /**
     * Only data must be non-null; the flag, progress message and effect may be false or null.
     */
    public ActivateState(ActivateTicketUiData uiData3, boolean z, ActivateTicketState activateTicketState, Parcelable parcelable) {
        Intrinsics.checkNotNullParameter(uiData3, "data");
        this.data = uiData3;
        this.isActivating = z;
        this.progressMessage = activateTicketState;
        this.effect = parcelable;
    }

    public final ActivateTicketUiData getData() {
        return this.data;
    }

    public final Parcelable getEffect() {
        return this.effect;
    }

    public final ActivateTicketState getProgressMessage() {
        return this.progressMessage;
    }

    @Override // de.rendavia.mticket.response.Reducer
    public ActivateState reduce(ScreenEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ActivateState state;
        if (Intrinsics.areEqual(event, ScreenEvent.StartEvent.instance)) {
            if (TicketActivationMappersKt.hasStopArgument(this.data)) {
                // Mask 7 keeps data, isActivating and progressMessage and replaces only the
                // effect, so a missing departure stop is reported first and activation starts only
                // on a later click.
                state = copy$default(this, null, false, null, ActivationResult.Close.INSTANCE, 7, null);
            } else {
                // Builds the request from the UI data, and the tracking data from the ticket's
                // product and provider ids and the current valid ticket count.
                ActivationResult.ActivateTickets activate = new ActivationResult.ActivateTickets(TicketActivationMappersKt.toActivateTicketRequest(this.data), new TrackTicketData(this.data.getTicket().getProductId(), this.data.getTicket().getProviderId(), this.data.getValidTicketCount()));
                // Mask 1 keeps only data, so the new state is activating, shows ACTIVATING_TICKET
                // and carries the ActivateTickets effect.
                state = copy$default(this, null, true, ActivateTicketState.ACTIVATING_TICKET, activate, 1, null);
            }
        } else if (event instanceof ScreenEvent.ActivationResultReturned) {
            ScreenEvent.ActivationResultReturned activationResult = (ScreenEvent.ActivationResultReturned) event;
            Result<List<Ticket>> result = activationResult.getResult();
            if (result instanceof Result.Failure) {
                Parcelable errorEffect = null;
                // A failure with a readable message becomes ShowGenericError. Otherwise it falls
                // back to ShowActivationError.
                if (StatusExtensionsKt.getMessageOrDefault$default(((Result.Failure) activationResult.getResult()).getError(), null, 1, null) != null) {
                    errorEffect = new ActivationResult.ShowGenericError(((Result.Failure) activationResult.getResult()).getError());
                }
                // Mask 1 resets isActivating to false and clears the progress message while it
                // sets the error effect.
                state = copy$default(this, null, false, null, errorEffect == null ? new ActivationResult.ShowActivationError(((Result.Failure) activationResult.getResult()).getError()) : errorEffect, 1, null);
            } else if (result instanceof Result.Success) {
                // The Success value is cast unchecked to a list of tickets for
                // ShowActivationSuccess; mask 1 ends the activating phase in the same way as a
                // failure.
                state = copy$default(this, null, false, null, new ActivationResult.ShowActivationSuccess((List) ((Result.Success) activationResult.getResult()).getValue()), 1, null);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (Intrinsics.areEqual(event, ScreenEvent.CancelEvent.instance) || Intrinsics.areEqual(event, ScreenEvent.RetryEvent.instance)) {
            // Cancel and Retry lead to the same Retry effect; isActivating and the progress
            // message stay as they were.
            state = copy$default(this, null, false, null, ActivationResult.Retry.INSTANCE, 7, null);
        } else if (event instanceof ScreenEvent.ResumeEvent) {
            // A ticket with information text shows it together with its title, product id and
            // original title; without it the current effect is passed back, so the new state
            // equals this one.
            String information = this.data.getTicket().getInformation();
            Parcelable infoEffect = null;
            if (information != null) {
                infoEffect = new ActivationResult.ShowInfo(getData().getTicket().getTitle(), getData().getTicket().getProductId(), getData().getTicket().getOriginalTitle(), information);
            }
            state = copy$default(this, null, false, null, infoEffect == null ? this.effect : infoEffect, 7, null);
        } else if (event instanceof ScreenEvent.PauseEvent) {
            state = copy$default(this, null, false, null, ActivationResult.Dismiss.INSTANCE, 7, null);
        } else if (event instanceof ScreenEvent.DidSetDepartureStop) {
            // Mask 15 on ActivateTicketUiData replaces only the departure stop. Mask 14 on the
            // state keeps everything but data.
            state = copy$default(this, ActivateTicketUiData.copy$default(this.data, null, null, null, 0, ((ScreenEvent.DidSetDepartureStop) event).getStop(), 15, null), false, null, null, 14, null);
        } else if (event instanceof ScreenEvent.DidChangeValidTicketCount) {
            ActivateTicketUiData uiData3 = this.data;
            // Increment adds one to the valid ticket count and otherwise subtracts one, with no
            // bound checked here, so a count of 0 decremented gives -1; only the count argument is
            // set in this copy of the UI data.
            state = copy$default(this, ActivateTicketUiData.copy$default(uiData3, null, null, null, ((ScreenEvent.DidChangeValidTicketCount) event).getIncrement() ? uiData3.getValidTicketCount() + 1 : uiData3.getValidTicketCount() - 1, null, 23, null), false, null, null, 14, null);
        } else if (event instanceof ScreenEvent.WillEnterForeground) {
            // keeps isActivating, clears the progress message
            boolean interrupted = !((ScreenEvent.WillEnterForeground) event).freshInstance() && this.isActivating;
            // Mask 3 keeps data and isActivating. A restored screen whose activation was still
            // running raises a ShowActivationError with no cause.
            state = copy$default(this, null, false, null, interrupted ? new ActivationResult.ShowActivationError(null) : this.effect, 3, null);
        } else if (Intrinsics.areEqual(event, ScreenEvent.ReloadEvent.instance)) {
            // With a stop argument the effect becomes Cancel; without one the effect is passed
            // back unchanged, so the new state equals this one.
            state = copy$default(this, null, false, null, TicketActivationMappersKt.hasStopArgument(this.data) ? ActivationResult.Cancel.INSTANCE : this.effect, 7, null);
        } else if (event instanceof ScreenEvent.ClosestStopFetched) {
            // A fetched closest stop replaces the departure stop in the same way as
            // DidSetDepartureStop, keeping every other field.
            state = copy$default(this, ActivateTicketUiData.copy$default(this.data, null, null, null, 0, ((ScreenEvent.ClosestStopFetched) event).getStop(), 15, null), false, null, null, 14, null);
        } else {
            if (!Intrinsics.areEqual(event, ScreenEvent.DismissEvent.instance)) {
                throw new NoWhenBranchMatchedException();
            }
            state = copy$default(this, null, false, null, null, 7, null);
        }
        return state;
    }

    /**
     * Bits 2, 4 and 8 of i replace isActivating, progressMessage and effect with false, null and
     * null; data is always taken as given.
     */
    public /* synthetic */ ActivateState(ActivateTicketUiData uiData3, boolean z, ActivateTicketState activateTicketState, Parcelable parcelable, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(uiData3, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : activateTicketState, (i & 8) != 0 ? null : parcelable);
    }

    /**
     * Each set bit of i takes that field from activateState instead of the argument: 1 data, 2
     * isActivating, 4 progressMessage, 8 effect. For example, mask 1 keeps only data, and mask 7
     * takes only the effect argument.
     */
    public static /* synthetic */ ActivateState copy$default(ActivateState activateState, ActivateTicketUiData uiData3, boolean z, ActivateTicketState activateTicketState, Parcelable parcelable, int i, Object obj) {
        if ((i & 1) != 0) {
            uiData3 = activateState.data;
        }
        if ((i & 2) != 0) {
            z = activateState.isActivating;
        }
        if ((i & 4) != 0) {
            activateTicketState = activateState.progressMessage;
        }
        if ((i & 8) != 0) {
            parcelable = activateState.effect;
        }
        return activateState.copy(uiData3, z, activateTicketState, parcelable);
    }

    public final ActivateState copy(ActivateTicketUiData uiData3, boolean z, ActivateTicketState activateTicketState, Parcelable parcelable) {
        Intrinsics.checkNotNullParameter(uiData3, "data");
        return new ActivateState(uiData3, z, activateTicketState, parcelable);
    }

    public String toString() {
        return "ActivateState(data=" + this.data + ", isActivating=" + this.isActivating + ", progressMessage=" + this.progressMessage + ", effect=" + this.effect + ")";
    }

    /**
     * Uses the same four fields as equals with the multiply-by-31 scheme; true counts as 1, while
     * false and a null progress message or effect count as 0.
     */
    public int hashCode() {
        int hashCode = this.data.hashCode();
        boolean z = this.isActivating;
        ActivateTicketState activateTicketState = this.progressMessage;
        int i2 = (((hashCode * 31) + (z ? 1 : 0)) * 31) + (activateTicketState == null ? 0 : activateTicketState.hashCode());
        Parcelable parcelable = this.effect;
        return (i2 * 31) + (parcelable == null ? 0 : parcelable.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivateState)) {
            return false;
        }
        ActivateState activateState = (ActivateState) obj;
        if (!Intrinsics.areEqual(this.data, activateState.data) || this.isActivating != activateState.isActivating || this.progressMessage != activateState.progressMessage || !Intrinsics.areEqual(this.effect, activateState.effect)) {
            return false;
        }
        return true;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        // Writes data, then 1 or 0 for isActivating, then a presence int followed by the enum name
        // when a progress message exists, then the effect; createFromParcel reads the same
        // sequence.
        Intrinsics.checkNotNullParameter(out, "out");
        this.data.writeToParcel(out, i);
        out.writeInt(this.isActivating ? 1 : 0);
        if (this.progressMessage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.progressMessage.name());
        }
        out.writeParcelable(this.effect, i);
    }
}
