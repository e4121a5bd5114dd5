/*
 * RecyclerView holder that renders a CellModel into a cell layout with a primary cell, an optional
 * route cell and an optional membership row. bind picks colors from the model, tints the icon,
 * wires both click areas to the model's handlers and shows or hides the optional parts; it must
 * run again for each model the holder is reused for, since listeners and texts are set there.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.tickets.R;
import com.vallato.ui.atom.Divider;
import com.vallato.ui.molecule.CellLayoutV2;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 0)
public final class TicketCellViewHolder extends RecyclerView.ViewHolder {

    /**
     * View binding of the inflated cell; its root is the holder's itemView.
     */
    private final CellBinding binding;

    /**
     * Context of the root view, used to resolve colors and the icon drawable in bind.
     */
    private final Context context;

    /**
     * Runs the model's click handler when one is set; a null handler makes the tap a no-op.
     */
    private static final void onPrimaryClick(CellModel $model, View it) {
        Intrinsics.f($model, "$model");
        Function0<Unit> action = $model.getClickHandler();
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Same pattern for the route cell, using the route click handler.
     */
    private static final void onSecondaryClick(CellModel $model, View it) {
        Intrinsics.f($model, "$model");
        Function0<Unit> action = $model.getRouteClickHandler();
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Inflates without attaching to parent, as RecyclerView attaches item views itself.
     */
    public TicketCellViewHolder(ViewGroup parent) {
        this(CellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public TicketCellViewHolder(CellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        View root = binding.getRoot();
        this.context = root.getContext();
    }

    public final Unit bind(CellModel model) {
        Intrinsics.f(model, "model");
        CellBinding binding = this.binding;
        Context context = this.context;
        Intrinsics.e(context, "context");
        // Title, subtitle, icon tint and primary chevron use light1 on dark model backgrounds and
        // dark1 otherwise.
        int textColor = ContextUtilsKt.getColor(context, ThemeUtils.hasDarkBackground(model) ? R.color.light1 : R.color.dark1);
        Context context2 = this.context;
        Intrinsics.e(context2, "context");
        // The route cell always uses dark1, independent of the model's background.
        int secondaryColor = ContextUtilsKt.getColor(context2, R.color.dark1);
        Context context3 = this.context;
        Intrinsics.e(context3, "context");
        // mutate() gives this drawable its own state so tinting does not change other users of the
        // same resource drawable.
        Drawable drawable = ContextUtilsKt.getDrawableOrThrow(context3, model.getIconRes()).mutate();
        Intrinsics.e(drawable, "context.drawable(model.iconRes).mutate()");
        DrawableCompat.setTint(drawable, textColor);
        CellLayoutV2 cellLayoutV2 = binding.frame;
        cellLayoutV2.setClipToOutline(true);
        cellLayoutV2.setClicking(true);
        cellLayoutV2.setBorderColor(model.getBorderColor());
        // Listeners are replaced on every bind and capture the current model, so a recycled holder
        // dispatches to the newly bound model.
        binding.primaryCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TicketCellViewHolder.onPrimaryClick(model, view);
            }
        });
        CellLayoutV2 cellLayoutV22 = binding.primaryCell;
        cellLayoutV22.setColor(model.getBackgroundColor());
        cellLayoutV22.setNavigating(true);
        cellLayoutV22.setChevronColor(textColor);
        Divider divider = binding.divider;
        Intrinsics.e(divider, "divider");
        // Divider and route cell are shown only when the model has a route click handler.
        ViewExtensionsKt2.setVisible$default(divider, model.getRouteClickHandler() != null, null, 2, null);
        binding.icon.setImageDrawable(drawable);
        binding.title.setText(model.getTitle());
        binding.title.setTextColor(textColor);
        binding.subtitle.setTextColor(textColor);
        binding.subtitle.setText(model.getSubtitle());
        TextView textView = binding.subtitle;
        Intrinsics.e(textView, "subtitle");
        CharSequence subtitle = model.getSubtitle();
        // Subtitle is gone when null, empty or only whitespace.
        ViewExtensionsKt2.setGoneIf(textView, subtitle == null || StringsKt.isBlank(subtitle));
        CellLayoutV2 secondaryCell = binding.secondaryCell;
        secondaryCell.setClipToOutline(true);
        Intrinsics.e(secondaryCell, "");
        ViewExtensionsKt2.setVisible$default(secondaryCell, model.getRouteClickHandler() != null, null, 2, null);
        secondaryCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TicketCellViewHolder.onSecondaryClick(model, view);
            }
        });
        secondaryCell.setNavigating(true);
        secondaryCell.setChevronColor(secondaryColor);
        binding.secondaryTitle.setTextColor(secondaryColor);
        binding.secondaryIcon.setImageTintList(ColorStateList.valueOf(secondaryColor));
        String secondary = model.getRouteText();
        if (secondary != null) {
            binding.secondaryTitle.setText(secondary);
        }
        CellLayoutV2 cellLayoutV24 = binding.membershipCell;
        Intrinsics.e(cellLayoutV24, "membershipCell");
        // Membership cell and its divider are visible only when the model carries membership info.
        ViewExtensionsKt2.setVisible$default(cellLayoutV24, model.getMembership() != null, null, 2, null);
        Divider divider2 = binding.membershipDivider;
        Intrinsics.e(divider2, "membershipDivider");
        ViewExtensionsKt2.setVisible$default(divider2, model.getMembership() != null, null, 2, null);
        // Returns the unit value only when a membership icon was applied.
        Unit result = null;
        MembershipInfo membership = model.getMembership();
        if (membership != null) {
            binding.membershipTitle.setText(membership.getText());
            Integer iconRes = membership.getDrawableRes();
            if (iconRes != null) {
                AppCompatImageView membershipIcon = binding.membershipIcon;
                membershipIcon.setImageResource(iconRes.intValue());
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
