/*
 * Renders one action row in a RecyclerView list. ActionRowDelegate handles ActionRowModel items,
 * creates an ActionRowViewHolder for each row and passes each model to that holder's bind method.
 * Binding writes the model's prefix width and action text into the row. Only when the model has a
 * click handler does it show a show/hide link, whose label and icon follow the expanded flag, and
 * make the whole row container run that handler. Rows are matched across list updates by action
 * text alone, while content equality uses all five model fields.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.routesearch.R;
import com.vallato.ui.atom.Link;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRowDelegate extends AdapterDelegate<ActionRowDelegate.ActionRowModel, ActionRowDelegate.ActionRowViewHolder> {

    /**
     * Holds the inflated row binding and the item view's context, which bind uses to look up the
     * localized link labels.
     */
    public final class ActionRowViewHolder extends RecyclerView.ViewHolder {

        private final ActiveTripCellRideBinding binding;
        private final Context context;

        /**
         * Runs the model's click handler. The View argument is there only to fit the
         * click-listener lambda shape.
         */
        private static final void invokeOnClick(Function0<Unit> valueProvider, View view) {
            Intrinsics.checkNotNullParameter(valueProvider, "$onClick");
            valueProvider.invoke();
        }

        /**
         * Binds one row. It returns null when the model has no click handler, because the link is
         * then hidden and the row click is cleared. Otherwise it returns UnitValue.INSTANCE.
         */
        public final Unit bind(ActionRowModel actionRowModel) {
            Unit unitValue;
            Intrinsics.checkNotNullParameter(actionRowModel, "model");
            ActiveTripCellRideBinding activeTripCellRideBinding = this.binding;
            // Aligns the row's leading part, so rows given the same prefix width line up with each
            // other.
            activeTripCellRideBinding.containerView.setPrefixMinWidth(actionRowModel.getPrefixWidth());
            activeTripCellRideBinding.actionView.setText(actionRowModel.getAction());
            TextView textView = activeTripCellRideBinding.actionView;
            Intrinsics.checkNotNullExpressionValue(textView, "action");
            // Empty or whitespace-only action text removes the action view from the layout instead
            // of leaving a blank line.
            ViewExtensions.setGoneIf(textView, kotlin.text.StringsKt.isBlank(actionRowModel.getAction()));
            Function0<Unit> onClick = actionRowModel.getOnClick();
            Unit result = null;
            // A link label exists only when there is a click handler: an expanded row gets the
            // hide label, a collapsed one the show label, and with no handler the label is null.
            String string = onClick == null ? null : actionRowModel.isExpanded() ? this.context.getString(R.string.TRIP_ACTION_HIDE) : this.context.getString(R.string.TRIP_ACTION_SHOW);
            // The icon follows the same expanded flag, collapsing when expanded and expanding
            // otherwise. It is chosen even when the link stays hidden.
            com.vallato.ui.atom.LinkIcon lVar = actionRowModel.isExpanded() ? com.vallato.ui.atom.LinkIcon.COLLAPSING : com.vallato.ui.atom.LinkIcon.EXPANDING;
            Link link = activeTripCellRideBinding.linkView;
            Intrinsics.checkNotNullExpressionValue(link, "link");
            // The link is hidden when there is no handler or when the looked-up label is blank.
            ViewExtensions.setGoneIf(link, string == null || kotlin.text.StringsKt.isBlank(string));
            if (string != null) {
                activeTripCellRideBinding.linkView.setText(string);
                activeTripCellRideBinding.linkView.setTextColor(actionRowModel.getColor());
                activeTripCellRideBinding.linkView.setIcon(lVar);
                Function0<Unit> valueProvider = onClick;
                if (valueProvider == null) {
                    unitValue = null;
                } else {
                    // The listener sits on the whole container, not only on the link, so tapping
                    // anywhere on the row runs the handler.
                    activeTripCellRideBinding.containerView.setOnClickListener(view -> invokeOnClick(valueProvider, view));
                    unitValue = Unit.INSTANCE;
                }
                if (unitValue == null) {
                    activeTripCellRideBinding.containerView.setOnClickListener(null);
                }
                result = Unit.INSTANCE;
            } else {
                // Clears any listener left from an earlier model, because RecyclerView reuses
                // holders across rows.
                activeTripCellRideBinding.containerView.setOnClickListener(null);
            }
            return result;
        }

        /**
         * Reads the context from the item view after super() has stored it, so the context belongs
         * to the inflated row.
         */
        public ActionRowViewHolder(ActiveTripCellRideBinding activeTripCellRideBinding) {
            super(activeTripCellRideBinding.getRoot());
            this.binding = activeTripCellRideBinding;
            this.context = this.itemView.getContext();
        }

        /**
         * Inflates the row layout with the parent's layout params but without attaching it;
         * RecyclerView attaches the view itself.
         */
        public ActionRowViewHolder(ViewGroup viewGroup) {
            this(ActiveTripCellRideBinding.bind(ActiveTripCellRideBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot()));
        }
    }

    /**
     * Value for one row. Equality and hashing cover all five fields, so a change to any of them,
     * including the handler, counts as new content.
     */
    public static final class ActionRowModel {
        private final String action;
        private final int color;
        private boolean expanded;
        private Function0<Unit> onClick;
        private final int prefixWidth;

        /**
         * action must be non-null. onClick may be null, which hides the link and leaves the row
         * unclickable. color is a packed ARGB int.
         */
        public ActionRowModel(int prefixWidth, String action, @ColorInt int color, boolean expanded, Function0<Unit> onClick) {
            Intrinsics.checkNotNullParameter(action, "action");
            this.prefixWidth = prefixWidth;
            this.action = action;
            this.color = color;
            this.expanded = expanded;
            this.onClick = onClick;
        }

        @Override
        public final boolean equals(Object obj) {
            ActionRowModel actionRowModel;
            if (this == obj) {
                return true;
            }
            // The click handler takes part as well and is compared with Intrinsics.areEqual, so a
            // null handler equals only another null handler.
            if (!(obj instanceof ActionRowModel) || this.prefixWidth != (actionRowModel = (ActionRowModel) obj).prefixWidth || !Intrinsics.areEqual(this.action, actionRowModel.action) || this.color != actionRowModel.color || this.expanded != actionRowModel.expanded || !Intrinsics.areEqual(this.onClick, actionRowModel.onClick)) {
                return false;
            }
            return true;
        }

        public final String getAction() {
            return this.action;
        }

        public final int getColor() {
            return this.color;
        }

        public final Function0<Unit> getOnClick() {
            return this.onClick;
        }

        public final int getPrefixWidth() {
            return this.prefixWidth;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in order with multiplier 31, and ints wrap on overflow. Example:
            // prefixWidth 2, action hash 5, color 7, expanded true and no handler give
            // ((((2*31+5)*31+7)*31)+1)*31+0 = 2002755.
            int hash = ((((this.prefixWidth * 31) + this.action.hashCode()) * 31) + this.color) * 31;
            boolean isExpanded = this.expanded;
            // The next steps simply map expanded to 1 and not expanded to 0.
            boolean expandedFlag = true;
            if (!isExpanded) {
                expandedFlag = isExpanded;
            }
            int hashWithExpanded = (hash + (expandedFlag ? 1 : 0)) * 31;
            Function0<Unit> valueProvider = this.onClick;
            return hashWithExpanded + (valueProvider == null ? 0 : valueProvider.hashCode());
        }

        public final boolean isExpanded() {
            return this.expanded;
        }

        @Override
        public final String toString() {
            // The logged form starts with "ViewModel(" and lists the fields in declaration order.
            return "ViewModel(prefixWidth=" + this.prefixWidth + ", action=" + this.action + ", color=" + this.color + ", expanded=" + this.expanded + ", onClick=" + this.onClick + ')';
        }
    }

    public ActionRowDelegate() {
        super(ActionRowModel.class);
    }

    @Override
    public void bindItem(ActionRowViewHolder actionRowViewHolder, ActionRowModel actionRowModel) {
        Intrinsics.checkNotNullParameter(actionRowViewHolder, "holder");
        Intrinsics.checkNotNullParameter(actionRowModel, "item");
        // All row rendering happens in the holder's bind, and its return value is ignored here.
        actionRowViewHolder.bind(actionRowModel);
    }

    @Override
    public ActionRowViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each call inflates a fresh row view.
        return new ActionRowViewHolder(viewGroup);
    }

    @Override
    public boolean isSameItem(ActionRowModel actionRowModel, ActionRowModel actionRowModel2) {
        Intrinsics.checkNotNullParameter(actionRowModel, "oldItem");
        Intrinsics.checkNotNullParameter(actionRowModel2, "newItem");
        // Only the action text identifies a row across updates. Two rows with the same text are
        // treated as the same item, and a change to the text looks like one removal plus one
        // insertion.
        return Intrinsics.areEqual(actionRowModel.getAction(), actionRowModel2.getAction());
    }
}
