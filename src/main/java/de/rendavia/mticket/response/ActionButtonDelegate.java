/*
 * Adapter for rows of action buttons. createViewHolder inflates one button layout per row, and
 * bindItem hands each ActionButtonItem to its holder, which sets the colors, texts, progress,
 * enabled state and both click listeners anew on every bind. isSameItem matches rows by id alone,
 * while ActionButtonItem.equals compares only the shown fields. A list rebuilt with fresh lambdas
 * therefore keeps its rows and sees no change unless a title, style, progress or enabled flag
 * differs.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.analytics.Analytics;
import com.vallato.ui.R;
import com.vallato.ui.atom.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The booking and provider screens' action buttons (lease, reserve, finish, ...), one row each,
 * in the button layout. A button shows its progress title while its action runs; a button that
 * is not enabled is dimmed and takes no click.
 */
public final class ActionButtonDelegate extends ItemDiffAdapter<ActionButtonDelegate.ActionButtonItem, ActionButtonDelegate.ActionButtonViewHolder> {

    public ActionButtonDelegate() {
        super(ActionButtonItem.class);
    }

    @Override
    public boolean isSameItem(ActionButtonItem oldItem, ActionButtonItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A button whose title, progress or enabled flag changes is still the same row as long as
        // its id is unchanged.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public void bindItem(ActionButtonViewHolder holder, ActionButtonItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public ActionButtonViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView adds the row view itself; attaching
        // here would add it twice.
        return new ActionButtonViewHolder(ButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static final class ActionButtonViewHolder extends RecyclerView.ViewHolder {
        private final ButtonBinding binding;

        public ActionButtonViewHolder(ButtonBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Holders are reused, so every property is set on each bind, including the listeners
         * cleared for items that have none.
         */
        public final void bind(ActionButtonItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            Button button = this.binding.button;
            Context context = button.getContext();
            // Primary styles are the app's filled button, secondary ones the light secondary
            // button; each variant is drawn inverse.
            boolean primary = item.getButtonStyle() == ButtonStyle.PRIMARY || item.getButtonStyle() == ButtonStyle.PRIMARY_VARIANT;
            // Style decides two independent flags: PRIMARY_VARIANT gives primary=true and
            // variant=true, SECONDARY gives primary=false and variant=false, and SECONDARY_VARIANT
            // gives primary=false and variant=true.
            boolean variant = item.getButtonStyle() == ButtonStyle.PRIMARY_VARIANT || item.getButtonStyle() == ButtonStyle.SECONDARY_VARIANT;
            int color = context.getColor(primary ? R.color.primary2 : R.color.secondary_button_bg_color);
            int contentColor = context.getColor(primary ? R.color.light1 : R.color.secondary_button_content_color);
            button.setColors(color, contentColor, Boolean.valueOf(variant));
            button.setTextWithAnalytics(item.getTitle(), item.getOnClickAnalytics());
            // A null inProgressTitle falls back to the normal title, so the label stays the same
            // while the action runs.
            button.setInProgressText(item.getInProgressTitle() == null ? item.getTitle() : item.getInProgressTitle());
            button.setInProgress(item.getInProgress());
            // While in progress, the item's enabled flag is not applied, so the button keeps
            // whatever enabled state it already had.
            if (!item.getInProgress()) {
                button.setEnabled(item.isEnabled());
            }
            // The click reads onClick from the bound item, so a recycled holder always calls the
            // current item's action.
            button.setOnClickListener(view -> item.getOnClick().invoke());
            Function0<Unit> onSecondaryClick = item.getOnSecondaryClick();
            // Clearing the long click matters on recycled holders; without it, an earlier item's
            // secondary action would stay attached.
            if (onSecondaryClick == null) {
                button.setOnLongClickListener(null);
            } else {
                button.setOnLongClickListener(view -> {
                    onSecondaryClick.invoke();
                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    return true;
                });
            }
        }
    }

    /**
     * One action button. id tells the buttons apart; enabled is false for the other buttons while
     * one action runs; onSecondaryClick, when given, is the button's long click.
     */
    public static final class ActionButtonItem {
        private final String id;
        private final String title;
        private final String inProgressTitle;
        private final boolean inProgress;
        private final ButtonStyle buttonStyle;
        private final Function0<Unit> onClick;
        private final Function0<Analytics.Event> onClickAnalytics;
        private final boolean enabled;
        private final Function0<Unit> onSecondaryClick;

        public ActionButtonItem(String id, String title, String inProgressTitle, boolean inProgress, ButtonStyle buttonStyle, Function0<Unit> onClick, Function0<Analytics.Event> onClickAnalytics, boolean enabled, Function0<Unit> onSecondaryClick) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(buttonStyle, "buttonStyle");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            Intrinsics.checkNotNullParameter(onClickAnalytics, "onClickAnalytics");
            this.id = id;
            this.title = title;
            this.inProgressTitle = inProgressTitle;
            this.inProgress = inProgress;
            this.buttonStyle = buttonStyle;
            this.onClick = onClick;
            this.onClickAnalytics = onClickAnalytics;
            this.enabled = enabled;
            this.onSecondaryClick = onSecondaryClick;
        }

        /**
         * Bit 128 of mask leaves enabled at true, bit 256 leaves onSecondaryClick out.
         */
        public ActionButtonItem(String id, String title, String inProgressTitle, boolean inProgress, ButtonStyle buttonStyle, Function0<Unit> onClick, Function0<Analytics.Event> onClickAnalytics, boolean enabled, Function0<Unit> onSecondaryClick, int mask, DefaultConstructorMarker marker) {
            // Worked example: mask 384 (128 + 256) yields enabled=true and no long click whatever
            // was passed; with mask 0, passing enabled=false keeps the button disabled.
            this(id, title, inProgressTitle, inProgress, buttonStyle, onClick, onClickAnalytics, (mask & 128) != 0 || enabled, (mask & 256) != 0 ? null : onSecondaryClick);
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getInProgressTitle() {
            return this.inProgressTitle;
        }

        public final boolean getInProgress() {
            return this.inProgress;
        }

        public final ButtonStyle getButtonStyle() {
            return this.buttonStyle;
        }

        public final Function0<Unit> getOnClick() {
            return this.onClick;
        }

        public final Function0<Analytics.Event> getOnClickAnalytics() {
            return this.onClickAnalytics;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final Function0<Unit> getOnSecondaryClick() {
            return this.onSecondaryClick;
        }

        /**
         * The click handlers are left out, so a rebuilt list with new lambdas does not rebind
         * unchanged buttons.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionButtonItem)) {
                return false;
            }
            ActionButtonItem item = (ActionButtonItem) other;
            // onClickAnalytics and onSecondaryClick are left out as well, so changing only a
            // callback never counts as a content change.
            return Intrinsics.areEqual(this.id, item.id) && Intrinsics.areEqual(this.title, item.title)
                    && Intrinsics.areEqual(this.inProgressTitle, item.inProgressTitle) && this.inProgress == item.inProgress
                    && this.buttonStyle == item.buttonStyle && this.enabled == item.enabled;
        }

        @Override
        public int hashCode() {
            // Uses the same six fields as equals, so equal items hash alike; only inProgressTitle
            // may be null and then adds 0.
            int result = this.id.hashCode();
            result = (result * 31) + this.title.hashCode();
            result = (result * 31) + (this.inProgressTitle == null ? 0 : this.inProgressTitle.hashCode());
            result = (result * 31) + (this.inProgress ? 1 : 0);
            result = (result * 31) + this.buttonStyle.hashCode();
            return (result * 31) + (this.enabled ? 1 : 0);
        }

        @Override
        public String toString() {
            // The callbacks are left out because lambdas print no useful text.
            return "ActionButtonItem(id=" + this.id + ", title=" + this.title + ", inProgressTitle=" + this.inProgressTitle + ", inProgress=" + this.inProgress + ", buttonStyle=" + this.buttonStyle + ", enabled=" + this.enabled + ")";
        }
    }
}
