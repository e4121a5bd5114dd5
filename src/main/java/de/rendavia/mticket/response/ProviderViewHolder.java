/*
 * RecyclerView row that shows one provider: its icon, name, status and an optional
 * missing-requirements note, plus clickable title, help, how-it-works, activate and disconnect
 * controls. bind fills every view from a ProviderAdapter2.ProviderItem and routes clicks to the
 * item's callbacks. Each optional view is hidden when its callback or text is null. The image
 * loader given at construction is reused for every icon this holder draws.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.account.R;
import com.vallato.core.model.Provider;
import com.vallato.ui.atom.Button;
import com.vallato.ui.atom.IconCircle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@StabilityInferred(parameters = 0)
public final class ProviderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Function taking an image URL, an Integer and the target ImageView; stored once and passed to
     * each IconCircle.loadIcon call.
     */
    private final Function3<String, Integer, ImageView, Unit> imageLoader;

    public ProviderViewHolder(ViewGroup parent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(ViewGroupKt.inflate$default(parent, R.layout.account_cell_provider, false, 2, null));
        Intrinsics.f(parent, "parent");
        Intrinsics.f(loadImage, "loadImage");
        this.imageLoader = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    /**
     * Holders are reused, so each visibility is set in both directions on every call; a row
     * recycled from one provider then shows the correct state for the next.
     */
    public final void bind(ProviderAdapter2.ProviderItem item) {
        Intrinsics.f(item, "item");
        View itemView = this.itemView;
        // The icon uses the size-M URL of the provider icon and its parsed colour. The accent
        // colour is parsed only when present and is passed as null otherwise.
        Provider provider = item.getProvider();
        ((IconCircle) itemView.findViewById(R.id.icon_circle)).loadIcon(this.imageLoader, ImageNameFactory.imageUrl(provider.getIcon(), ImageNameFactory.ImageSize.M), ColorUtils2.parseColor(provider.getColor(), 0, 1, null), provider.getAccentColor() == null ? null : Integer.valueOf(ColorUtils2.parseColor(provider.getAccentColor(), 0, 1, null)), false, null);
        ((TextView) itemView.findViewById(R.id.title)).setText(provider.getName());
        // The badge drawable is attached only for new integrations; otherwise null replaces any
        // badge left over from an earlier bind.
        TextView textView = itemView.findViewById(R.id.title);
        Intrinsics.e(textView, "title");
        ViewExtensionsKt2.setDrawables$default(textView, null, null, item.getNewIntegration() ? ViewExtensionsKt2.getDrawableRes(itemView, R.drawable.badges_vehicle_s) : null, null, 11, null);
        ((TextView) itemView.findViewById(R.id.status)).setText(item.getStatus());
        // The requirements group is hidden when there is no text; the text is written only when
        // present, because the group is not visible otherwise.
        Group group = itemView.findViewById(R.id.requirements_cell);
        Intrinsics.e(group, "requirements_cell");
        ViewExtensionsKt2.setGoneIf(group, item.getMissingRequirements() == null);
        if (item.getMissingRequirements() != null) {
            ((TextView) itemView.findViewById(R.id.missing_requirements_text)).setText(item.getMissingRequirements());
        }
        ((Layer) itemView.findViewById(R.id.title_cell)).setOnClickListener(view -> onTitleClick(item, view));
        // Listeners are attached even to hidden views, and the handlers below check their
        // callbacks for null.
        TextView textView2 = itemView.findViewById(R.id.help);
        Intrinsics.e(textView2, "help");
        ViewExtensionsKt2.setGoneIf(textView2, item.getHelpClick() == null);
        ((TextView) itemView.findViewById(R.id.help)).setOnClickListener(view -> onHelpClick(item, view));
        TextView textView3 = itemView.findViewById(R.id.how_it_works);
        Intrinsics.e(textView3, "how_it_works");
        ViewExtensionsKt2.setGoneIf(textView3, item.getHowItWorksClick() == null);
        ((TextView) itemView.findViewById(R.id.how_it_works)).setOnClickListener(view -> onHowItWorksClick(item, view));
        Button button = itemView.findViewById(R.id.activate_button);
        Intrinsics.e(button, "activate_button");
        ViewExtensionsKt2.setGoneIf(button, item.getActivateClick() == null);
        Button button2 = itemView.findViewById(R.id.activate_button);
        // The button label is a format string filled with the provider name, and
        // setTextWithAnalytics also receives the item's activate analytics value.
        String string = itemView.getContext().getString(R.string.ACCOUNTS_PROVIDERS_ACTIVATE_BUTTON, new Object[]{provider.getName()});
        Intrinsics.e(string, "context.getString(\n     \u2026ovider.name\n            )");
        button2.setTextWithAnalytics(string, item.getActivateClickAnalytics());
        ((Button) itemView.findViewById(R.id.activate_button)).setOnClickListener(view -> onActivateClick(item, view));
        ((Button) itemView.findViewById(R.id.disconnect_button)).setOnClickListener(view -> onDisconnectClick(item, view));
        ((Button) itemView.findViewById(R.id.disconnect_button)).setInProgress(item.getDisconnectInProgress());
        // The progress state is applied first, and the button is then hidden when there is no
        // disconnect callback.
        Button button3 = itemView.findViewById(R.id.disconnect_button);
        Intrinsics.e(button3, "disconnect_button");
        ViewExtensionsKt2.setGoneIf(button3, item.getDisconnectClick() == null);
    }

    /**
     * Unlike the other handlers, this one invokes the title callback without a null check, so
     * every ProviderItem must supply one.
     */
    private static final void onTitleClick(ProviderAdapter2.ProviderItem item, View view) {
        Intrinsics.f(item, "$item");
        item.getTitleClick().invoke();
    }

    /**
     * Each remaining handler invokes its callback only when it is present, so a click on a view
     * with no callback does nothing.
     */
    private static final void onHelpClick(ProviderAdapter2.ProviderItem item, View view) {
        Intrinsics.f(item, "$item");
        Function0<Unit> helpClick = item.getHelpClick();
        if (helpClick != null) {
            helpClick.invoke();
        }
    }

    private static final void onHowItWorksClick(ProviderAdapter2.ProviderItem item, View view) {
        Intrinsics.f(item, "$item");
        Function0<Unit> howItWorksClick = item.getHowItWorksClick();
        if (howItWorksClick != null) {
            howItWorksClick.invoke();
        }
    }

    private static final void onActivateClick(ProviderAdapter2.ProviderItem item, View view) {
        Intrinsics.f(item, "$item");
        Function0<Unit> activateClick = item.getActivateClick();
        if (activateClick != null) {
            activateClick.invoke();
        }
    }

    private static final void onDisconnectClick(ProviderAdapter2.ProviderItem item, View view) {
        Intrinsics.f(item, "$item");
        Function0<Unit> disconnectClick = item.getDisconnectClick();
        if (disconnectClick != null) {
            disconnectClick.invoke();
        }
    }
}
