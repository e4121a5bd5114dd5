/*
 * Shows one subscription row in a RecyclerView list. The constructor inflates the subscription
 * cell layout into the parent. bind then fills icon, title, price and subtitle from a
 * HistorySubscriptionModel and routes clicks to the model's callback.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.history.R;
import com.vallato.ui.atom.IconV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    public SubscriptionViewHolder(ViewGroup viewGroup) {
        super(ViewGroupKt.inflate$default(viewGroup, R.layout.history_cell_trip_history_subscription, false, 2, null));
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
    }

    private static final void bind$onCellClicked(HistorySubscriptionModel model, View view) {
        Intrinsics.checkNotNullParameter(model, "$model");
        model.getOnClick().invoke();
    }

    /**
     * Views are looked up by id on each call. Rebinding a recycled holder overwrites every field
     * and replaces the click listener, so no data from an earlier model remains. loadImage
     * receives the icon URL, a null second argument and the target icon view.
     */
    public final void bind(final HistorySubscriptionModel model, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        View view = this.itemView;
        String iconUrl = model.getIconUrl();
        IconV2 icon = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        loadImage.invoke(iconUrl, null, icon);
        ((TextView) view.findViewById(R.id.title)).setText(model.getTitle());
        int priceId = R.id.price;
        ((TextView) view.findViewById(priceId)).setText(model.getPrice());
        TextView price = view.findViewById(priceId);
        Intrinsics.checkNotNullExpressionValue(price, "price");
        // The price view is hidden when the price is null or only whitespace, and shown again
        // otherwise. A recycled row therefore shows the price again when the next model has one.
        ViewExtensionsKt2.setGoneIf(price, model.getPrice() == null || kotlin.text.StringsKt.isBlank(model.getPrice()));
        ((TextView) view.findViewById(R.id.subtitle)).setText(model.getSubtitle());
        // The listener captures the model of this bind call, so a click runs the onClick of the
        // row's current model.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                SubscriptionViewHolder.bind$onCellClicked(model, view2);
            }
        });
    }
}
