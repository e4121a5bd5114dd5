/*
 * RecyclerView view holder for a ticket search route row. It wraps a view binding, shows the
 * departure and destination names, and sets the radius of the dotted line.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.tickets.search.DottedLineView;

@StabilityInferred(parameters = 0)
public final class TicketSearchViewHolder extends RecyclerView.ViewHolder {
    private final BuyTicketRouteBinding binding;

    public TicketSearchViewHolder(BuyTicketRouteBinding binding) {
        // The null check must happen inside the super call, since no statement may come before
        // super.
        super(requireBinding(binding).getRoot());
        this.binding = binding;
    }

    private static BuyTicketRouteBinding requireBinding(BuyTicketRouteBinding buyTicketRouteBinding) {
        Intrinsics.checkNotNullParameter(buyTicketRouteBinding, "binding");
        return buyTicketRouteBinding;
    }

    public final void bind(TicketRouteCellModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        BuyTicketRouteBinding buyTicketRouteBinding = this.binding;
        DottedLineView dottedLineView = buyTicketRouteBinding.dottedLine;
        Context context = buyTicketRouteBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        // 0.33 dp is converted to pixels with the root view's context on every bind, so the radius
        // follows the device density.
        dottedLineView.setLineRadius(DimensionUtils.dpToPx(context, 0.33f));
        buyTicketRouteBinding.fromText.setText(model.getDepartureName());
        buyTicketRouteBinding.toText.setText(model.getDestinationName());
    }

    private static BuyTicketRouteBinding inflateBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        BuyTicketRouteBinding inflate = BuyTicketRouteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay\u2026          false\n        )");
        return inflate;
    }

    public TicketSearchViewHolder(ViewGroup parent) {
        // Inflates with the parent's context and hands the binding to the main constructor.
        this(inflateBinding(parent));
    }
}
