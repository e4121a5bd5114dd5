/*
 * Displays the add-payment row of a payment-method list. The constructor inflates the cell into
 * the parent, and bind fills it from a PaymentMethodItem each time the row is bound. The body text
 * comes from formatting the item's payment type with the view's context.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.PaymentMethodType;
import com.vallato.payments.generic.R;

public final class AddPaymentViewHolder extends RecyclerView.ViewHolder {
    public AddPaymentViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView(parent, R.layout.payments_cell_add_payment, false, 2, null));
    }

    private static final void onItemClicked(PaymentMethodItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        item.getClickHandler().invoke();
    }

    public final void bind(PaymentMethodItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        View view = this.itemView;
        // The listener is replaced on every bind, so a reused row invokes the handler of the item
        // it currently shows.
        view.setOnClickListener(clicked -> {
            onItemClicked(item, clicked);
        });
        TextView textView = view.findViewById(R.id.body);
        PaymentMethodType type = item.getType();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        textView.setText(PaymentMethodFormatter.format(type, context));
        TextView subtitle = view.findViewById(R.id.subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
        ViewExtensionsKt2.setVisibleOr(subtitle, item.getSubtitle() != null, null, 2, null);
        // A missing subtitle becomes an empty string, so text left from a previously bound item is
        // cleared as well as hidden.
        String subtitleText = item.getSubtitle();
        ((TextView) view.findViewById(R.id.subtitle)).setText(subtitleText == null ? "" : subtitleText);
    }
}
