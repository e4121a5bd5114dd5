/*
 * Fills a RecyclerView row for one public transport step from a PtStepViewModel. bind sets the
 * title, direction, time and realtime flag, then rebuilds the accessibility tag icons and the
 * alternative-connection badges from scratch. It ties row clickability and link visibility to
 * whether the model carries an onClick action. Because holders are recycled, every dynamic
 * container is cleared before new children are added.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.routesearch.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeSize;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.atom.IconSize;
import com.vallato.ui.atom.Link;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionItemViewHolder extends RecyclerView.ViewHolder {
    private final ConnectionItemBinding binding;
    private final Context context;

    public ConnectionItemViewHolder(ConnectionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Cached so bind can create the prefix TextView and the Badge views without fetching the
        // context each time.
        this.context = this.itemView.getContext();
    }

    /**
     * Invokes the model's click action if there is one; when onClick is null, a tap does nothing.
     */
    private static final void bind$onRowClicked(PtStepViewModel model, View view) {
        Intrinsics.checkNotNullParameter(model, "$model");
        Function0<Unit> onClickAction = model.getOnClick();
        if (onClickAction != null) {
            onClickAction.invoke();
        }
    }

    public final void bind(final PtStepViewModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ConnectionItemBinding $this$apply = this.binding;
        $this$apply.cellLayout.setPrefixMinWidth(model.getPrefixMinWidth());
        $this$apply.title.setText(model.getTitle());
        $this$apply.direction.setText(model.getDirection());
        TextView direction = $this$apply.direction;
        Intrinsics.checkNotNullExpressionValue(direction, "direction");
        // The direction line is hidden only when the model's direction is null; an empty string
        // still leaves it visible.
        ViewExtensionsKt2.setGoneIf(direction, model.getDirection() == null);
        $this$apply.time.setText(model.getTime());
        $this$apply.time.setRealtime(model.isRealtime());
        LinearLayout tagsContainer = $this$apply.tagsContainer;
        Iterable<String> tags = model.getTags();
        List<IconTag> tagItems = new ArrayList<>();
        // Tags that AccessibilityTagUtils cannot map return null and are dropped, so only
        // recognised tags get icons.
        for (String it : tags) {
            IconTag tagFromString = AccessibilityTagUtils.tagFromString(it);
            if (tagFromString != null) {
                tagItems.add(tagFromString);
            }
        }
        // Clearing is required on every bind, since a recycled holder would otherwise keep the
        // icons of an earlier row.
        tagsContainer.removeAllViews();
        for (IconTag tag : tagItems) {
            Context context = tagsContainer.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Icon icon = new Icon(context, null, 0, IconSize.SMALL);
            AccessibilityTagUtils.applyTag(icon, tag);
            tagsContainer.addView(icon);
        }
        // Depends on the recognised tags, not the raw ones: tags that all fail to map leave the
        // container hidden.
        ViewExtensionsKt2.setGoneIf(tagsContainer, tagItems.isEmpty());
        $this$apply.alternatives.removeAllViews();
        FlexboxLayout alternatives = $this$apply.alternatives;
        Intrinsics.checkNotNullExpressionValue(alternatives, "alternatives");
        // Visibility depends only on the alternatives list; the prefix label below is added either
        // way and just stays hidden when the list is empty.
        ViewExtensionsKt2.setVisible$default(alternatives, !model.getAlternatives().isEmpty(), null, 2, null);
        // Added before the badges so that it is always the first child and reads as a label in
        // front of them.
        TextView prefixView = new TextView(this.context);
        prefixView.setText(R.string.TRIP_ALTERNATIVE_CONNECTIONS_PREFIX);
        TextViewCompat.setTextAppearance(prefixView, R.style.Appearance_Subtitle);
        $this$apply.alternatives.addView(prefixView);
        for (SmallScheduleBadge badgeData : model.getAlternatives()) {
            Intrinsics.checkNotNullExpressionValue(this.context, "context");
            Badge badge = new Badge(this.context, null, 0, BadgeSize.SMALL);
            // The colour string is parsed with the helper's default arguments.
            int backgroundColor = ColorUtils2.parseColor(badgeData.getColor(), 0, 1, null);
            Integer textColor = badgeData.getTextColor();
            String text = badgeData.getText();
            badge.bind(new BadgeViewModel(backgroundColor, text, null, null, null, null, null, null, false, 0, false, textColor, false, 0, 14332, null), null);
            $this$apply.alternatives.addView(badge);
        }
        $this$apply.link.setTextColor(model.getLinkColor());
        // The row's clicking state and the link's visibility both follow the same test, so a row
        // without an action shows no link.
        $this$apply.cellLayout.setClicking(model.getOnClick() != null);
        Link link = $this$apply.link;
        Intrinsics.checkNotNullExpressionValue(link, "link");
        ViewExtensionsKt2.setVisible$default(link, model.getOnClick() != null, null, 2, null);
        // The listener is installed on every bind, even when onClick is null; bind$onRowClicked
        // handles that case by doing nothing.
        $this$apply.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConnectionItemViewHolder.bind$onRowClicked(model, view);
            }
        });
    }

    public ConnectionItemViewHolder(ViewGroup parent) {
        // Inflates without attaching, because RecyclerView adds the item view to the parent
        // itself.
        this(ConnectionItemBinding.bind(ConnectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()));
    }
}
