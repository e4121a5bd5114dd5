/*
 * Shows a login or activation card in a RecyclerView list. bind swaps the card's progress spinner
 * for a shimmer drawable, fills the title and subtitle strings according to the item's button
 * type, and wires a card click to the item's own onClick callback. The holder keeps no state of
 * its own beyond its inflated view, so each bind resets the spinner drawable and the click
 * listener.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.account.R;
import com.vallato.account.providers.ButtonId;

@StabilityInferred(parameters = 0)
public final class AccountLoginViewHolder extends RecyclerView.ViewHolder {

    public AccountLoginViewHolder(ViewGroup parent) {
        super(ViewGroup2.inflateView(parent, R.layout.account_providers_cell_login, false, 2, null));
    }

    /**
     * Returns the bound card so a caller can use it directly; if the inflated layout's root is not
     * a CardView, the cast below throws ClassCastException.
     */
    public final CardView bind(GradientButtonItem item) {
        Intrinsics.f(item, "item");

        CardView itemView = (CardView) this.itemView;

        int i = R.id.progress;
        ProgressBar progressBar = itemView.findViewById(i);
        // The 50 is in dp and is converted to pixels for this view before the shimmer drawable is
        // built with that size.
        float size = DimensionUtils.dpToPx(itemView, 50.0f);
        Drawable drawable = new ShimmerDrawable(size, itemView.getContext());
        // keep the bounds of the drawable that is being replaced
        Drawable indeterminateDrawable = ((ProgressBar) itemView.findViewById(i)).getIndeterminateDrawable();
        // Copying the old bounds makes the shimmer occupy the same area as the drawable it
        // replaces; when the spinner has no indeterminate drawable yet, the shimmer keeps its own
        // default bounds.
        if (indeterminateDrawable != null) {
            drawable.setBounds(indeterminateDrawable.getBounds());
        }
        progressBar.setIndeterminateDrawable(drawable);

        ButtonId buttonId = item.getButtonType();
        // Only three button types set text; any other type leaves title and subtitle with whatever
        // a previous bind wrote, since a recycled cell keeps its views.
        switch (buttonId) {
            // Both login types format the app name into the same title string and differ only in
            // their fixed subtitle.
            case PROVIDERS_LOGIN_BUTTON:
                ((TextView) itemView.findViewById(R.id.title)).setText(
                        itemView.getContext().getString(R.string.ACCOUNT_GRADIENT_LOGIN_TITLE,
                                item.getAppName()));
                ((TextView) itemView.findViewById(R.id.subtitle)).setText(
                        itemView.getContext().getString(R.string.PROVIDERS_GRADIENT_LOGIN_SUBTITLE));
                break;
            case ACCOUNT_LOGIN_BUTTON:
                ((TextView) itemView.findViewById(R.id.title)).setText(
                        itemView.getContext().getString(R.string.ACCOUNT_GRADIENT_LOGIN_TITLE,
                                item.getAppName()));
                ((TextView) itemView.findViewById(R.id.subtitle)).setText(
                        itemView.getContext().getString(R.string.ACCOUNT_GRADIENT_LOGIN_SUBTITLE));
                break;
            // Activation reverses the placement: the title is a fixed string and the app name is
            // formatted into the subtitle.
            case ACTIVATION_BUTTON:
                ((TextView) itemView.findViewById(R.id.title)).setText(
                        itemView.getContext().getString(R.string.ACCOUNT_GRADIENT_ACTIVATION_TITLE));
                ((TextView) itemView.findViewById(R.id.subtitle)).setText(
                        itemView.getContext().getString(R.string.ACCOUNT_GRADIENT_ACTIVATION_SUBTITLE,
                                item.getAppName()));
                break;
            default:
                break;
        }

        // Replaced on every bind, so a recycled cell invokes the callback of the item it currently
        // shows.
        itemView.setOnClickListener(view -> onCellClicked(item, view));

        return itemView;
    }

    private static void onCellClicked(GradientButtonItem item, View view) {
        Intrinsics.f(item, "$item");

        item.getOnClick().invoke();
    }
}
