/*
 * A list delegate that draws one row with two text actions, help and how-it-works, each driven by
 * an optional callback held in an ActionsItem. createViewHolder inflates the row through
 * ProviderHelpBinding, and bindItem hands the item to HelpViewHolder.bind. That method attaches
 * the click listeners and sets each action's visibility by whether its callback is null.
 * isSameItem returns true for any pair, so whether an old and a new item count as the same row
 * never depends on their callbacks.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionsSection extends AdapterDelegate<ActionsSection.ActionsItem, ActionsSection.HelpViewHolder> {
    public ActionsSection() {
        super(ActionsItem.class);
    }

    /**
     * Either callback may be null; bind uses a null callback to hide the matching text view.
     */
    public static final class ActionsItem {
        private final Function0<Unit> helpClick;
        private final Function0<Unit> howItWorksClick;

        public ActionsItem(Function0<Unit> function0, Function0<Unit> function02) {
            this.helpClick = function0;
            this.howItWorksClick = function02;
        }

        public final Function0<Unit> getHelpClick() {
            return this.helpClick;
        }

        public final Function0<Unit> getHowItWorksClick() {
            return this.howItWorksClick;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionsItem)) {
                return false;
            }
            ActionsItem actionsItem = (ActionsItem) other;
            return Intrinsics.areEqual(this.helpClick, actionsItem.helpClick) && Intrinsics.areEqual(this.howItWorksClick, actionsItem.howItWorksClick);
        }

        @Override
        public int hashCode() {
            Function0<Unit> function0 = this.helpClick;
            // Uses the usual 31 multiplier, with a null callback adding 0; for example, both
            // callbacks null gives a hash of 0.
            int hashCode = (function0 == null ? 0 : function0.hashCode()) * 31;
            Function0<Unit> function02 = this.howItWorksClick;
            return hashCode + (function02 != null ? function02.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Item(helpClick=" + this.helpClick + ", howItWorksClick=" + ((Object) this.howItWorksClick) + ')';
        }
    }

    public final class HelpViewHolder extends RecyclerView.ViewHolder {
        private final ProviderHelpBinding binding;

        public HelpViewHolder(ViewGroup viewGroup) {
            this(ProviderHelpBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        public HelpViewHolder(ProviderHelpBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void onHelpClick(ActionsItem item, View view) {
            Function0<Unit> helpClick;
            Intrinsics.checkNotNullParameter(item, "$item");
            // Does nothing when the callback is null; bind attaches this listener even in that
            // case.
            if (item.getHelpClick() == null || (helpClick = item.getHelpClick()) == null) {
                return;
            }
            helpClick.invoke();
        }

        private static final void onHowItWorksClick(ActionsItem item, View view) {
            Function0<Unit> howItWorksClick;
            Intrinsics.checkNotNullParameter(item, "$item");
            if (item.getHowItWorksClick() == null || (howItWorksClick = item.getHowItWorksClick()) == null) {
                return;
            }
            howItWorksClick.invoke();
        }

        public final void bind(ActionsItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ProviderHelpBinding providerHelpBinding = this.binding;
            // Listeners are set again on every bind, so a recycled holder calls the current item's
            // callbacks and not those of an item it showed earlier.
            providerHelpBinding.help.setOnClickListener(view -> onHelpClick(item, view));
            TextView help = providerHelpBinding.help;
            Intrinsics.checkNotNullExpressionValue(help, "help");
            // Help is visible only when a help callback exists; the mask 2 and the trailing null
            // leave the remaining parameter at its default.
            ViewVisibility.setVisibleIf$default(help, item.getHelpClick() != null, null, 2, null);
            providerHelpBinding.howItWorks.setOnClickListener(view -> onHowItWorksClick(item, view));
            TextView howItWorks = providerHelpBinding.howItWorks;
            Intrinsics.checkNotNullExpressionValue(howItWorks, "howItWorks");
            ViewVisibility.setVisibleIf$default(howItWorks, item.getHowItWorksClick() != null, null, 2, null);
        }
    }

    @Override
    public boolean isSameItem(ActionsItem oldItem, ActionsItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Always true: any old and new ActionsItem are treated as the same row.
        return true;
    }

    @Override
    public void bindItem(HelpViewHolder holder, ActionsItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public HelpViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new HelpViewHolder(parent);
    }
}
