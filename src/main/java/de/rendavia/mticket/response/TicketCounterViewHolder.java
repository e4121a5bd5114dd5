/*
 * Shows a ticket type with a count that the user raises or lowers with two buttons. bind fills the
 * title and subtitle and installs click listeners that change the count on the model itself. Each
 * click redraws through updateCounter and reports the direction to onSelectTicket: true for an
 * increment, false for a decrement. The count stays within the model's min and max because the
 * click handlers check the bounds and updateCounter disables the button at each bound.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class TicketCounterViewHolder extends RecyclerView.ViewHolder {
    static {
        new TicketCounterCompanion(null);
    }

    private final TicketCounterBinding binding;

    public TicketCounterViewHolder(TicketCounterBinding binding2) {
        super(binding2.getRoot());
        Intrinsics.checkNotNullParameter(binding2, "binding");
        this.binding = binding2;
    }

    public final void bind(final TicketCounterModel model, final Function1<? super Boolean, Unit> onSelectTicket) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(onSelectTicket, "onSelectTicket");
        final TicketCounterViewHolder ticketCounterViewHolder = this;
        final TicketCounterBinding ticketCounterBinding = this.binding;
        ticketCounterBinding.title.setText(model.getTitle());
        ticketCounterBinding.subtitle.setText(model.getSubtitle());
        TextView textView = ticketCounterBinding.subtitle;
        Intrinsics.checkNotNullExpressionValue(textView, "subtitle");
        ViewExtensionsKt2.setGoneIf(textView, model.getSubtitle() == null);
        // Listeners are replaced on each bind and capture this model, so a recycled holder edits
        // only the item it currently shows.
        ticketCounterBinding.decrementButton.setOnClickListener(view ->
                onDecrementClicked(model, ticketCounterViewHolder, onSelectTicket, ticketCounterBinding, view));
        ticketCounterBinding.incrementButton.setOnClickListener(view ->
                onIncrementClicked(model, ticketCounterViewHolder, onSelectTicket, ticketCounterBinding, view));
        updateCounter(ticketCounterBinding, model);
    }

    private static final void onDecrementClicked(TicketCounterModel model, TicketCounterViewHolder holder, Function1 onSelectTicket, TicketCounterBinding thisRun, View view) {
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(onSelectTicket, "$onSelectTicket");
        Intrinsics.checkNotNullParameter(thisRun, "$this_run");
        // Both checks must pass: the count must be above the minimum, and the holder must still
        // have an adapter position, since -1 is RecyclerView.NO_POSITION, as for a row being
        // removed.
        if (model.getCount() > model.getMinCount() && holder.getAdapterPosition() != -1) {
            // The model is changed in place, so the new count survives rebinding as long as the
            // same model object is passed again.
            model.setCount(model.getCount() - 1);
            updateCounter(thisRun, model);
            onSelectTicket.invoke(Boolean.FALSE);
        }
    }

    private static final void onIncrementClicked(TicketCounterModel model, TicketCounterViewHolder holder, Function1 onSelectTicket, TicketCounterBinding thisRun, View view) {
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(onSelectTicket, "$onSelectTicket");
        Intrinsics.checkNotNullParameter(thisRun, "$this_run");
        // Mirrors the decrement: at maxCount nothing changes and the callback is not invoked.
        if (model.getCount() < model.getMaxCount() && holder.getAdapterPosition() != -1) {
            model.setCount(model.getCount() + 1);
            updateCounter(thisRun, model);
            onSelectTicket.invoke(Boolean.TRUE);
        }
    }

    private static final void updateCounter(TicketCounterBinding binding2, TicketCounterModel ticketCounterModel) {
        binding2.countText.setText(String.valueOf(ticketCounterModel.getCount()));
        // Alpha and enabled state follow the same bounds; for example, with min 0, max 3 and count
        // 3, the decrement shows at 1.0 and is enabled, while the increment drops to 0.35 and is
        // disabled.
        binding2.decrementButton.setAlpha(ticketCounterModel.getCount() > ticketCounterModel.getMinCount() ? 1.0f : 0.35f);
        binding2.decrementButton.setEnabled(ticketCounterModel.getCount() > ticketCounterModel.getMinCount());
        binding2.incrementButton.setAlpha(ticketCounterModel.getCount() >= ticketCounterModel.getMaxCount() ? 0.35f : 1.0f);
        binding2.incrementButton.setEnabled(ticketCounterModel.getCount() < ticketCounterModel.getMaxCount());
    }

    public TicketCounterViewHolder(ViewGroup parent) {
        // Inflates without attaching to the parent, since RecyclerView adds item views itself.
        this(TicketCounterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static final class TicketCounterCompanion {
        private TicketCounterCompanion() {
        }

        public TicketCounterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
