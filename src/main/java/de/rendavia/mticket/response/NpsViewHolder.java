/*
 * A recycler view holder for the score prompt. bind disables the send button and installs a
 * NpsScoreListener that enables it when the slider is first touched. It also sets a click handler
 * that records a submit analytics event and then passes the slider's progress to the item's score
 * callback.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.analytics.Analytics;

public final class NpsViewHolder extends RecyclerView.ViewHolder {
    private final NpsSelectionBinding binding;

    public NpsViewHolder(NpsSelectionBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public NpsViewHolder(ViewGroup parent) {
        this(NpsSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private static final void onNpsClick(NpsSelectionDelegate.NpsSelectionItem item, NpsSelectionBinding binding, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Analytics.INSTANCE.track(AnalyticsEvents.createNpsSubmitEvent(AnalyticsEvents.INSTANCE, null, null, 3, null));
        // Reads the slider position at click time, so the submitted score is whatever progress the
        // seek bar shows when send is pressed.
        item.getOnSelectedScore().invoke(Integer.valueOf(binding.seekBar.getProgress()));
    }

    public final void bind(final NpsSelectionDelegate.NpsSelectionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        final NpsSelectionBinding npsSelectionBinding = this.binding;
        // Reset on every bind because holders are reused. Without the reset, a recycled row could
        // show up with the button already enabled.
        npsSelectionBinding.sendButton.setEnabled(false);
        npsSelectionBinding.seekBar.setOnSelectedNpsScoreListener(new NpsScoreListener(npsSelectionBinding));
        npsSelectionBinding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NpsViewHolder.onNpsClick(item, npsSelectionBinding, view);
            }
        });
    }
}
