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

/**
 * Row showing a sharing provider group with its icon, walking time and free spots.
 */
public final class WalkInfoViewHolder extends RecyclerView.ViewHolder {
    private final SharedVehicleCellBinding binding;

    public WalkInfoViewHolder(SharedVehicleCellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    public WalkInfoViewHolder(ViewGroup parent) {
        this(SharedVehicleCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, (boolean) false));
    }

    private static final void handleClick(WalkInfoItem item, View view) {
        item.getOnClick().invoke();
    }

    public final void bind(WalkInfoItem item, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {

        SharedVehicleCellBinding binding = this.binding;

        IconCircle iconCircle = binding.iconCircle;
        String iconUrl = IconUrlBuilder.Companion.build(item.getProvider().getIcon(), IconUrlBuilder.Size.M);
        // Parses the provider color, falling back to the default argument on failure; an accent
        // color is passed only when one exists.
        int color = ColorParser.parseColor(item.getProvider().getColor(), 0, 1, null);
        String accentColor = item.getProvider().getAccentColor();
        IconCircle.loadIcon$default(iconCircle, loadImage, iconUrl, color,
                accentColor == null ? null : Integer.valueOf(ColorParser.parseColor(accentColor, 0, 1, null)), true, null, 32, null);
        iconCircle.setContentDescription(item.getProvider().getName());

        binding.groupTitle.setText(item.getGroup().getName());

        WalkDuration walkDuration = item.getWalkDuration();
        String walkInfo = null;
        // A missing duration leaves walkInfo null, and both null and blank text hide the view.
        if (walkDuration != null) {
            walkInfo = walkDuration.getText();
        }
        binding.walkInfo.setText(walkInfo);

        TextView textView = binding.walkInfo;
        ViewVisibility.setGoneIf(textView, walkInfo == null || StringsKt.isBlank(walkInfo));

        // Free-spot views are bound from the same root view, so that layout has to contain them.
        FreeSpotsBinding bind = FreeSpotsBinding.bind(binding.getRoot());
        FreeSpotsRenderer.bind(bind, item.getProvider(), item.getGroup(), loadImage);

        // Each bind sets a new listener, so a recycled row always calls the current item's
        // callback.
        binding.getRoot().setOnClickListener(view -> handleClick(item, view));
    }

}
