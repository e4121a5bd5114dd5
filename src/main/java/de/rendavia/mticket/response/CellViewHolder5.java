/*
 * Binds a sharing entry to a list cell: brand and model, remaining range, gearbox and price texts,
 * plus a link and click handling that exist only when the model has a click callback. The
 * view-group constructor inflates the layout and hands it to the binding constructor. bind is then
 * called for each model shown.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.atom.Link;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CellViewHolder5 extends RecyclerView.ViewHolder {
    private final SharingCellBinding binding;

    public CellViewHolder5(SharingCellBinding binding) {
        super(binding.getRoot());
        Intrinsics.f(binding, "binding");
        this.binding = binding;
    }

    /**
     * Reads the callback at click time, so a model whose callback is null does nothing when
     * clicked.
     */
    private static void onCellClick(SharingViewModel sharingViewModel, View view) {
        Intrinsics.f(sharingViewModel, "$model");
        Function0<Unit> onClick = sharingViewModel.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
    }

    private static SharingCellBinding inflateBinding(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        // Inflated without attaching to the parent, then bound again through the inflated root
        // view.
        SharingCellBinding binding = SharingCellBinding.bind(SharingCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        Intrinsics.e(binding, "bind(it.root)");
        return binding;
    }

    public final void bind(final SharingViewModel sharingViewModel) {
        Intrinsics.f(sharingViewModel, "model");
        SharingCellBinding binding = this.binding;
        binding.cell.setPrefixMinWidth(sharingViewModel.getPrefixWidth());
        binding.brandAndModel.setText(sharingViewModel.getBrandAndModel());
        binding.rangeRemaining.setText(sharingViewModel.getRangeRemaining());
        TextView rangeRemainingView = binding.rangeRemaining;
        Intrinsics.e(rangeRemainingView, "rangeRemaining");
        String rangeRemaining = sharingViewModel.getRangeRemaining();
        boolean z = true;
        // Null or blank text hides the view entirely instead of leaving an empty line; the same
        // rule follows for gearbox and price.
        ViewExtensions.setGone(rangeRemainingView, rangeRemaining == null || kotlin.text.StringsKt.isBlank(rangeRemaining));
        binding.gearbox.setText(sharingViewModel.getGearbox());
        TextView gearboxView = binding.gearbox;
        Intrinsics.e(gearboxView, "gearbox");
        String gearbox = sharingViewModel.getGearbox();
        ViewExtensions.setGone(gearboxView, gearbox == null || kotlin.text.StringsKt.isBlank(gearbox));
        binding.price.setText(sharingViewModel.getPrice());
        TextView priceView = binding.price;
        Intrinsics.e(priceView, "price");
        String price = sharingViewModel.getPrice();
        ViewExtensions.setGone(priceView, price == null || kotlin.text.StringsKt.isBlank(price));
        // The click effect and the link's visibility both follow whether a callback exists; z
        // starts true and is cleared when the callback is null.
        binding.cell.setClicking(sharingViewModel.getOnClick() != null);
        Link link = binding.link;
        Intrinsics.e(link, "link");
        if (sharingViewModel.getOnClick() == null) {
            z = false;
        }
        ViewExtensions.setVisible(link, z, null, 2, null);
        binding.link.setTextColor(sharingViewModel.getColor());
        // The listener is set on every bind, so a reused holder always points at its current
        // model.
        binding.cell.setOnClickListener(view -> onCellClick(sharingViewModel, view));
    }

    public CellViewHolder5(ViewGroup parent) {
        this(inflateBinding(parent));
    }
}
