/*
 * Fills a modal button row from an item whose data is either a primary or a secondary button kind.
 * Primary data supplies its own colors, state and description. Secondary data uses fixed resource
 * colors. The text and an optional icon come from the data, and a click passes the data's tag
 * string to the given callback.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.modal.PrimaryModalButtonItem;
import com.vallato.modal.R;
import com.vallato.modal.SecondaryModalButtonItem;
import com.vallato.ui.atom.Button;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;

@StabilityInferred(parameters = 0)
public final class ModalButtonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fallback content color, used when primary data gives a null content color.
     */
    private final int defaultContentColor;

    /**
     * Fallback background color, used when primary data gives a null color.
     */
    private final int defaultColor;

    public ModalButtonViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView(parent, R.layout.modal_cell_button, false, 2, null));
        // Resolved once from the parent, so every bind of this holder reuses the same fallbacks.
        this.defaultColor = ViewExtensionsKt2.getColorRes(parent, R.color.primary2);
        this.defaultContentColor = ViewExtensionsKt2.getColorRes(parent, R.color.light1);
    }

    /**
     * Passes only the tag string to the callback, not the item or the view.
     */
    private static final void onButtonClick(Function1 onClick, ModalButtonDelegate.ModalButtonItem item, View view) {
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        Intrinsics.checkNotNullParameter(item, "$item");
        onClick.invoke(item.getData().getTag());
    }

    public final void bind(ModalButtonDelegate.ModalButtonItem item, Function1<? super String, Unit> onClick) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        View itemView = this.itemView;

        Integer color;
        Integer contentColor;
        boolean inverse;
        boolean enabled;
        String contentDescription;
        boolean iconWithOriginalColors;
        // Primary data may return null colors, and then the defaults are used when setting colors.
        if (item.getData() instanceof PrimaryModalButtonItem) {
            color = ((PrimaryModalButtonItem) item.getData()).getColor();
            contentColor = ((PrimaryModalButtonItem) item.getData()).getContentColor();
            inverse = ((PrimaryModalButtonItem) item.getData()).getInverse();
            enabled = ((PrimaryModalButtonItem) item.getData()).isEnabled();
            contentDescription = ((PrimaryModalButtonItem) item.getData()).getContentDescription();
            iconWithOriginalColors = ((PrimaryModalButtonItem) item.getData()).isIconWithOriginalColors();
        } else if (item.getData() instanceof SecondaryModalButtonItem) {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            color = ContextUtilsKt.getColor(context, R.color.secondary_button_bg_color);

            Context context2 = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            contentColor = ContextUtilsKt.getColor(context2, R.color.secondary_button_content_color);

            inverse = false;
            enabled = true;
            contentDescription = null;
            iconWithOriginalColors = false;
        } else {
            // Any other data type throws, so each new button kind needs its own branch.
            throw new NoWhenBranchMatchedException();
        }

        ((Button) itemView.findViewById(R.id.button)).setContentDescription(contentDescription);
        ((Button) itemView.findViewById(R.id.button)).setColors(color != null ? color.intValue() : this.defaultColor, contentColor != null ? contentColor.intValue() : this.defaultContentColor, inverse);
        ((Button) itemView.findViewById(R.id.button)).setEnabled(enabled);
        ((Button) itemView.findViewById(R.id.button)).setTextWithInfo(item.getData().getText() == null ? "" : item.getData().getText(), item.getData().getAnalyticsInfo());

        // The icon is set only when the data gives a resource id.
        Number iconRes = item.getData().getIconRes();
        if (iconRes != null) {
            int resId = iconRes.intValue();
            ((Button) itemView.findViewById(R.id.button)).setIcon(resId, iconWithOriginalColors);
        }
        ((Button) itemView.findViewById(R.id.button)).setOnClickListener(view -> onButtonClick(onClick, item, view));
    }
}
