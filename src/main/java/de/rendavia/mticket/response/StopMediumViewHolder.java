/*
 * Shows a stop as a list cell with an icon, a title, an optional subtitle, badges and an optional
 * overflow action. bind writes all views from a CellStopMediumViewModel and stores the model's
 * overflow item listener in menuItemListener. Tapping the action icon runs the model's optional
 * overflow callback and opens a popup menu whose item clicks come back to onMenuItemClick, which
 * passes the item id to that stored listener. Because the field is replaced on each bind, the menu
 * reports to the listener of the model bound last.
 */
package de.rendavia.mticket.response;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.ui.R;
import com.vallato.ui.atom.IconStop;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A cell that displays a medium-sized stop.
 */
public final class StopMediumViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener {

    /**
     * Null when the bound model offers no overflow item handler; bind then hides the action icon.
     */
    private Function1<? super Integer, Unit> menuItemListener;

    public StopMediumViewHolder(ViewGroup parent) {
        super(ViewGroup2.inflateView(parent, R.layout.pt_cell_stop_medium, false, 2, null));
    }

    public final Unit bind(CellStopMediumViewModel model,
                                 Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage) {
        Intrinsics.f(model, "model");
        Intrinsics.f(loadStopImage, "loadStopImage");

        CellLayoutV2 itemView = (CellLayoutV2) this.itemView;

        itemView.setOnClickListener(v -> onItemClicked(model, v));

        ((IconStop) itemView.findViewById(R.id.icon))
                .bindModel(model.getIcon(), loadStopImage);

        ((TextView) itemView.findViewById(R.id.title))
                .setText(model.getTitleText());

        // The subtitle is hidden when its text is null, empty or only whitespace, so a blank
        // subtitle takes no visible place in the cell.
        int i = R.id.subtitle;
        ((TextView) itemView.findViewById(i)).setText(model.getSubtitleText());
        TextView findViewById = itemView.findViewById(i);
        Intrinsics.e(findViewById, "subtitle");
        CharSequence text = ((TextView) itemView.findViewById(i)).getText();
        ViewExtensionsKt2.setGoneIf(findViewById, text == null || kotlin.text.StringsKt.isBlank(text));

        ((FlexboxLayout) itemView.findViewById(R.id.badges_container)).removeAllViewsInLayout();
        // Badges from a previous bind were removed just above, so a recycled cell does not pile
        // them up; the container is then shown only when the model has badges.
        FlexboxLayout badges_container = itemView.findViewById(R.id.badges_container);
        Intrinsics.e(badges_container, "badges_container");
        ViewExtensionsKt2.setVisibleIf(badges_container, !model.getBadges().isEmpty(),
                null, 2, null);
        FlexboxLayout badges_container2 = itemView.findViewById(R.id.badges_container);
        Intrinsics.e(badges_container2, "badges_container");
        // Badge colors follow the resolved color of the stop icon, and their layout uses the
        // model's container width.
        FlexboxMeasurer.addBadges(badges_container2, model.getBadges(),
                ThemeColorKt.resolveColor(model.getIcon()),
                model.getBadgeContainerWidth(), 0, 0, 24, null);

        this.menuItemListener = model.getOnRecentOverflowItemClick();
        IconV2 actionIconView = itemView.findViewById(R.id.action_icon);
        Intrinsics.e(actionIconView, "action_icon");
        ViewExtensionsKt2.setVisibleIf(actionIconView, this.menuItemListener != null,
                null, 2, null);

        // Returns Unit.INSTANCE when an overflow listener was installed and null otherwise.
        Unit unitValue = null;
        // Without a listener no click handler is set on the icon here; the icon was already hidden
        // above.
        if (this.menuItemListener != null) {
            actionIconView.setOnClickListener(view ->
                    onActionIconClicked(model, itemView, this, view));
            unitValue = Unit.INSTANCE;
        }
        return unitValue;
    }

    private static void onItemClicked(CellStopMediumViewModel model, View view) {
        Intrinsics.f(model, "$model");

        model.getOnClick().invoke();
    }

    private static void onActionIconClicked(CellStopMediumViewModel model, CellLayoutV2 $this_run,
                                            StopMediumViewHolder this$0, View view) {
        Intrinsics.f(model, "$model");
        Intrinsics.f($this_run, "$this_run");
        Intrinsics.f(this$0, "this$0");

        // The model's overflow callback runs before the menu is shown and is skipped when the
        // model has none.
        Function0<Unit> onRecentOverflowClick = model.getOnRecentOverflowClick();
        if (onRecentOverflowClick != null) {
            onRecentOverflowClick.invoke();
        }

        PopupMenu popupMenu =
                new PopupMenu($this_run.getContext(),
                        (IconV2) $this_run.findViewById(R.id.action_icon));
        // The holder itself receives menu clicks, so they go through onMenuItemClick and reach the
        // listener stored by the latest bind.
        popupMenu.setOnMenuItemClickListener(this$0);
        popupMenu.inflate(R.menu.recent_locations_menu);
        // END aligns the menu with the trailing edge of the action icon, which flips in
        // right-to-left layouts.
        popupMenu.setGravity(GravityCompat.END);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intrinsics.f(item, "item");

        Function1<? super Integer, Unit> function1 = this.menuItemListener;
        // Both paths return true, so every menu click is reported as handled whether or not a
        // listener exists.
        if (function1 == null || function1.invoke(item.getItemId()) != null) {
            return true;
        }

        return true;
    }

}
