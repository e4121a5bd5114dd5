/*
 * RecyclerView row holder for a comment item with an optional checkbox and a send button. bind
 * shows or hides the checkbox according to the item and records an analytics event on each toggle
 * and on each send. On send it also hands the typed text and the current checkbox state to the
 * item's onSend callback.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.analytics.Analytics;

public final class CheckboxViewHolder extends RecyclerView.ViewHolder {

    private final FeedbackNpsCommentBinding binding;

    /**
     * Inflates the row layout from the parent's context without attaching it to the parent; the
     * RecyclerView attaches the holder's root view itself.
     */
    public CheckboxViewHolder(ViewGroup parent) {
        this(FeedbackNpsCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public CheckboxViewHolder(FeedbackNpsCommentBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(FeedbackListItem.Comment item) {
        Intrinsics.checkNotNullParameter(item, "item");
        FeedbackNpsCommentBinding binding = this.binding;
        final FeedbackListItem.Comment currentItem = item;
        CheckBox checkBox = binding.checkBox;
        Intrinsics.checkNotNullExpressionValue(checkBox, "checkbox");
        ViewVisibility.setVisible(checkBox, currentItem.isCheckboxVisible(), null, 2, null);
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                Analytics.INSTANCE.track(AnalyticsEvents.checkboxToggled(AnalyticsEvents.INSTANCE, isChecked, null, 2, null));
            }
        });
        // A new click listener is set on every bind, replacing the one from an earlier bind.
        // Because the closure captures currentItem, sends from a recycled holder go to the item it
        // was last bound to.
        binding.sendButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                Analytics.INSTANCE.track(AnalyticsEvents.sendClicked(AnalyticsEvents.INSTANCE, null, null, 3, null));
                // Text and checked state are read when the button is clicked, not when the row is
                // bound, so the callback receives the user's current input.
                currentItem.getOnSend().invoke(String.valueOf(binding.input.getText()), Boolean.valueOf(binding.checkBox.isChecked()));
            }
        });
    }
}
