package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.AccountActivationItem;
import com.vallato.home.R;
import com.vallato.ui.atom.IconCircle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One account of the activation screen: the provider's icon in its colour (the accent colour, when
 * given, tints the icon) and its title; an account that is not available yet is shown dimmed.
 */
public final class AccountActivationViewHolder extends RecyclerView.ViewHolder {
    public AccountActivationViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView$default(parent, R.layout.home_cell_account_activation, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    public final void bind(AccountActivationItem item, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        IconCircle iconCircle = this.itemView.findViewById(R.id.icon_circle);
        String accentColor = item.getAccentColor();
        iconCircle.loadIcon(loadImage, ImageNameFactory.imageUrl(item.getIcon(), ImageNameFactory.ImageSize.M), ColorUtils.parseColor(item.getColor()), accentColor == null ? null : Integer.valueOf(ColorUtils.parseColor(accentColor)), false, null);
        ((TextView) this.itemView.findViewById(R.id.title)).setText(item.getTitle());
        this.itemView.setAlpha(item.isAvailable() ? 1.0f : 0.5f);
    }
}
