/*
 * Adapter delegate for PaymentMethodItemModel items. createViewHolder builds a
 * PaymentMethodViewHolder that is given the image loader and the placeholder text. isSameItem
 * matches items by payment method id. bindItem passes each item to the holder's bind.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Delegate that binds {@link PaymentMethodItemModel} items to {@link PaymentMethodViewHolder}s.
 */
public final class PaymentMethodDelegate extends ItemDiffAdapter<PaymentMethodItemModel, PaymentMethodViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> loadImage;
    private final String placeholderText;

    public PaymentMethodDelegate(
            final Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage,
            final String placeholderText
    ) {
        super(PaymentMethodItemModel.class);
        Intrinsics.f(loadImage, "loadImage");
        // The wildcard-typed function is cast to exact type arguments so it can be stored in the
        // field and handed unchanged to each new view holder.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        this.placeholderText = placeholderText;
    }

    @Override
    public PaymentMethodViewHolder createViewHolder(final ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new PaymentMethodViewHolder(parent, loadImage, placeholderText);
    }

    @Override
    public boolean isSameItem(final PaymentMethodItemModel oldItem, final PaymentMethodItemModel newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Only the payment method ids are compared, so two items with equal ids count as the same
        // item even when their other fields differ.
        return Intrinsics.b(oldItem.getPaymentMethod().getId(), newItem.getPaymentMethod().getId());
    }

    @Override
    public void bindItem(final PaymentMethodViewHolder viewHolder, final PaymentMethodItemModel item) {
        Intrinsics.f(viewHolder, "holder");
        Intrinsics.f(item, "item");
        viewHolder.bind(item);
    }
}
