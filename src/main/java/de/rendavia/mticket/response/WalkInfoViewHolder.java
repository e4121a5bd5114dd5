/*
 * Binds one shared-vehicle group row. It shows the provider icon in a coloured circle, the group
 * name, an optional walk time and the free-spot details, and sets a click handler on the whole
 * row. The image loader passed to bind is used for both the icon and the free-spot rendering.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.WalkDuration;
import com.vallato.ui.atom.IconCircle;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class WalkInfoViewHolder extends RecyclerView.ViewHolder {
    private final SharedVehicleCellBinding binding;

    public WalkInfoViewHolder(SharedVehicleCellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    public WalkInfoViewHolder(ViewGroup parent) {
        this(SharedVehicleCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private static final void handleClick(VehicleGroupItem item, View view) {
        item.getOnClick().invoke();
    }

    public final void bind(VehicleGroupItem item, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {

        SharedVehicleCellBinding binding = this.binding;

        IconCircle iconCircle = binding.iconCircle;
        // The icon URL is built from the provider's icon name at size M.
        String iconUrl = ImageNameFactory.imageUrl(item.getProvider().getIcon(), ImageNameFactory.Size.M);
        // The provider colour fills the circle. The accent colour is optional, and a missing one
        // is passed on as null.
        int color = ColorUtils2.parseColor(item.getProvider().getColor(), 0, 1, null);
        String accentColor = item.getProvider().getAccentColor();
        iconCircle.loadIcon(loadImage, iconUrl, color,
                accentColor == null ? null : Integer.valueOf(ColorUtils2.parseColor(accentColor, 0, 1, null)), true, null);
        // The provider name serves as the icon's accessibility label.
        iconCircle.setContentDescription(item.getProvider().getName());

        binding.groupTitle.setText(item.getVehicleGroup().getName());

        WalkDuration walkDuration = item.getWalkDuration();
        // Both a missing walk duration and blank walk text leave the walk info hidden.
        String walkInfo = null;
        if (walkDuration != null) {
            walkInfo = walkDuration.getText();
        }
        binding.walkInfo.setText(walkInfo);

        TextView textView = binding.walkInfo;
        ViewVisibility.setGoneIf(textView, walkInfo == null || StringsKt.isBlank(walkInfo));

        // The free-spot views are bound from their row in the cell, the LinearLayout the binding expects.
        FreeSpotsBinding bind = FreeSpotsBinding.bind(binding.getRoot().findViewById(com.vallato.ondemand.sharing.R.id.free_spots_container));
        // The renderer gets the same loader used for the provider icon.
        FreeSpotsRenderer.bind(bind, item.getProvider(), item.getVehicleGroup(), loadImage);

        // Clicking anywhere on the row runs the item's onClick; the clicked view is ignored.
        binding.getRoot().setOnClickListener(view -> handleClick(item, view));
    }

}
