/*
 * Supplies the adapter delegate for a settings row that offers an update. UpdateItem holds a title
 * resource, an UpdateState and an optional click action, and UpdateViewHolder renders it. In the
 * Available state the row allows clicking, is tinted primary2 and shows its icon. In the
 * Downloading state clicking is off, the text is dark1 and a progress indicator replaces the icon.
 * The delegate is tied to UpdateItem by class, creates holders by inflating the cell binding, and
 * passes binding on to the holder.
 */
package com.vallato.settings.update;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.settings.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.atom.Progress;
import com.vallato.ui.molecule.CellLayoutV2;

import de.rendavia.mticket.response.AdapterDelegate;
import de.rendavia.mticket.response.ContextUtilsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.SettingsCellUpdateBinding;
import kotlin.Unit;
import de.rendavia.mticket.response.ViewVisibility;

public final class UpdateAdapter extends AdapterDelegate<UpdateAdapter.UpdateItem, UpdateAdapter.UpdateViewHolder> {
    /**
     * Equality covers the title, the state and the click object's own equals. Two items with the
     * same title and state are unequal when their click objects are not equal.
     */
    public static final class UpdateItem {
        private final int titleRes;
        private final UpdateState state;
        /**
         * May be null. The holder then clears any click listener on the row.
         */
        private final Function0<Unit> onClick;

        /**
         * Only state is checked for null. onClick may be null.
         */
        public UpdateItem(@StringRes int i, UpdateState state, Function0<Unit> function0) {
            Intrinsics.checkNotNullParameter(state, "state");
            this.titleRes = i;
            this.state = state;
            this.onClick = function0;
        }

        // Default-argument constructor: bit 4 of the mask means onClick was omitted.
        public UpdateItem(int i, UpdateState updateState, Function0 function0, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            // With mask 4 the passed function0 is ignored and onClick becomes null. With mask 0 it
            // is kept.
            this(i, updateState, (i2 & 4) != 0 ? null : function0);
        }

        public final Function0<Unit> getOnClick() {
            return this.onClick;
        }

        public final UpdateState getState() {
            return this.state;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateItem)) {
                return false;
            }
            UpdateItem updateItem = (UpdateItem) obj;
            if (this.titleRes != updateItem.titleRes) {
                return false;
            }
            if (this.state != updateItem.state) {
                return false;
            }
            return Intrinsics.areEqual(this.onClick, updateItem.onClick);
        }

        @Override
        public int hashCode() {
            // Example: titleRes 7, state hash h and no click action give (7*31 + h)*31 + 0.
            int iHashCode = ((this.titleRes * 31) + this.state.hashCode()) * 31;
            Function0<Unit> function0 = this.onClick;
            return iHashCode + (function0 == null ? 0 : function0.hashCode());
        }

        @Override
        public String toString() {
            return "UpdateItem(titleRes=" + this.titleRes + ", state=" + this.state + ", onClick=" + this.onClick + ')';
        }
    }

    public enum UpdateState {
        Available,
        Downloading
    }

    public static final class UpdateViewHolder extends RecyclerView.ViewHolder {
        private final SettingsCellUpdateBinding binding;

        /**
         * Runs the captured click action when the row's cell is tapped.
         */
        private static final void invokeOnClick(Function0 function0, View view) {
            Intrinsics.checkNotNullParameter(function0, "$onClick");
            function0.invoke();
        }

        public final void bind(UpdateItem model) {
            Unit unit;
            Intrinsics.checkNotNullParameter(model, "model");
            SettingsCellUpdateBinding binding = this.binding;
            CellLayoutV2 cellLayout = binding.cellLayout;
            final Function0<Unit> onClick = model.getOnClick();
            // The listener is set or cleared on every bind. Without that, a recycled holder would
            // keep the previous item's action.
            if (onClick == null) {
                unit = null;
            } else {
                cellLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        UpdateAdapter.UpdateViewHolder.invokeOnClick(onClick, view);
                    }
                });
                unit = Unit.INSTANCE;
            }
            // unit stays null only when onClick was null, and that is the case that clears the
            // listener.
            if (unit == null) {
                cellLayout.setOnClickListener(null);
            }
            // Clicking depends on the state alone, not on whether a click action exists.
            cellLayout.setClicking(model.getState() == UpdateState.Available);
            binding.title.setText(model.getTitleRes());
            TextView textView = binding.title;
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            int colorRes;
            // Only Available gets primary2. Downloading falls through to the default and gets
            // dark1.
            switch (model.getState()) {
                case Available:
                    colorRes = R.color.primary2;
                    break;
                default:
                    colorRes = R.color.dark1;
                    break;
            }
            textView.setTextColor(ContextUtilsKt.getColor(context, colorRes));
            IconV2 icon = binding.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "icon");
            // The icon and the progress indicator use opposite conditions, so for either state
            // exactly one of them is visible.
            ViewVisibility.setVisible(icon, model.getState() != UpdateState.Downloading, null, 2, null);
            Progress progress = binding.progress;
            Intrinsics.checkNotNullExpressionValue(progress, "progress");
            ViewVisibility.setVisible(progress, model.getState() == UpdateState.Downloading, null, 2, null);
        }

        public UpdateViewHolder(SettingsCellUpdateBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final SettingsCellUpdateBinding inflateBinding(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflates without attaching to the parent (false), because the RecyclerView attaches
            // item views itself.
            SettingsCellUpdateBinding settingsCellUpdateBindingInflate = SettingsCellUpdateBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(settingsCellUpdateBindingInflate, "inflate(\n               …      false\n            )");
            return settingsCellUpdateBindingInflate;
        }

        public UpdateViewHolder(ViewGroup parent) {
            this(inflateBinding(parent));
        }
    }

    /**
     * Returns true for every pair, so two update items are never told apart as different rows.
     */
    @Override
    public boolean isSameItem(UpdateItem oldItem, UpdateItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public void bindItem(UpdateViewHolder holder, UpdateItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public UpdateViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new UpdateViewHolder(parent);
    }

    public UpdateAdapter() {
        // Ties this delegate to items of class UpdateItem.
        super(UpdateItem.class);
    }
}
