package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The shared vehicle row of the route details list, in the same cell as the ride hailing row: the
 * name as title, range and gearbox on the second line, the pricing, and the provider-coloured link
 * to the vehicle when the item has a click.
 */
public final class SharingRouteViewHolder extends RecyclerView.ViewHolder {
    private final RideHailingItemBinding binding;

    public SharingRouteViewHolder(ViewGroup parent) {
        this(RideHailingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public SharingRouteViewHolder(RideHailingItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(SharingRouteItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.binding.cellLayout.setPrefixMinWidth(item.getPrefixWidth());
        this.binding.title.setText(item.getName());
        CharSequence details = OnDemandFunctionsKt.joinWithDefaultSeparator(new CharSequence[]{item.getRangeRemaining(), item.getGearboxText()}, " · ");
        this.binding.wait.setText(details);
        this.binding.wait.setVisibility(details.length() == 0 ? View.GONE : View.VISIBLE);
        this.binding.price.setText(item.getPricingText());
        this.binding.price.setVisibility(item.getPricingText() == null ? View.GONE : View.VISIBLE);
        this.binding.link.setTextColor(item.getColor());
        Function0<Unit> onClick = item.getOnClick();
        this.binding.link.setVisibility(onClick == null ? View.GONE : View.VISIBLE);
        this.binding.link.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.invoke();
            }
        });
    }
}
