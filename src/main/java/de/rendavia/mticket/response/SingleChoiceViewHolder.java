package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One row of a single-choice list: icon, title, subtitle and a radio button. A navigating list
 * (showDetails) shows the chevron instead of the radio button. A click hands the row's position
 * to the item's callback.
 */
public final class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
    private final PaymentMethodChoiceCellBinding binding;
    private final Function3<String, Integer, ImageView, Unit> imageLoader;

    public SingleChoiceViewHolder(PaymentMethodChoiceCellBinding binding, Function3<String, Integer, ImageView, Unit> imageLoader) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        this.imageLoader = imageLoader;
    }

    public SingleChoiceViewHolder(ViewGroup parent, Function3<String, Integer, ImageView, Unit> imageLoader) {
        this(PaymentMethodChoiceCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), imageLoader);
    }

    public final void bind(final SingleChoiceItem item, boolean showDetails) {
        Intrinsics.checkNotNullParameter(item, "item");
        binding.title.setText(item.h());
        CharSequence subtitle = item.g();
        binding.subtitle.setText(subtitle);
        binding.subtitle.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        binding.radio.setChecked(item.i());
        binding.radio.setVisibility(showDetails ? View.GONE : View.VISIBLE);
        // The row takes the click, so the radio button only shows the state.
        binding.radio.setClickable(false);
        binding.warning.setVisibility(View.GONE);
        // A resource icon wins over an icon name; a name needs the image loader.
        Integer iconRes = item.d();
        String iconName = item.c();
        if (iconRes != null) {
            binding.icon.setImageResource(iconRes.intValue());
            binding.icon.setVisibility(View.VISIBLE);
        } else if (iconName != null && imageLoader != null) {
            imageLoader.invoke(iconName, null, binding.icon);
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }
        binding.cell.setNavigating(showDetails);
        binding.cell.setDividerEnabled(item.b());
        binding.cell.setAnalytics(item.a());
        binding.cell.setOnClickListener(view -> item.e().invoke(Integer.valueOf(item.f())));
    }
}
