/*
 * Shows the happiness question as one list row. The adapter is keyed to RatingItem, which has a
 * single instance and no data. createViewHolder inflates the feedback selection layout into a
 * holder. bindItem wires the good, meh and sad buttons so that each click passes GOOD, MEH or BAD
 * to the onSelect callback given to the constructor.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.HappinessFeedbackRating;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row of the happiness question: one button per answer, each handing its rating to onSelect.
 */
public final class RatingDelegate extends ItemDiffAdapter<RatingDelegate.RatingItem, RatingDelegate.RatingViewHolder> {

    /**
     * The single rating row; it carries no data.
     */
    public static final class RatingItem {
        public static final RatingItem INSTANCE = new RatingItem();

        private RatingItem() {
        }
    }

    public static final class RatingViewHolder extends RecyclerView.ViewHolder {
        final FeedbackSelectionBinding binding;

        RatingViewHolder(FeedbackSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Function1<HappinessFeedbackRating, Unit> onSelect;

    public RatingDelegate(Function1<? super HappinessFeedbackRating, Unit> onSelect) {
        super(RatingItem.class);
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.onSelect = (Function1<HappinessFeedbackRating, Unit>) onSelect;
    }

    @Override
    public boolean isSameItem(RatingItem oldItem, RatingItem newItem) {
        // RatingItem has only INSTANCE, so the old and new items are always the same row.
        return true;
    }

    @Override
    public void bindItem(RatingViewHolder holder, RatingItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Listeners are set again on every bind. Each new listener replaces the previous one on
        // the same button, so a recycled holder never fires twice for one click.
        holder.binding.good.setOnClickListener(view -> this.onSelect.invoke(HappinessFeedbackRating.GOOD));
        holder.binding.meh.setOnClickListener(view -> this.onSelect.invoke(HappinessFeedbackRating.MEH));
        holder.binding.sad.setOnClickListener(view -> this.onSelect.invoke(HappinessFeedbackRating.BAD));
    }

    @Override
    public RatingViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new RatingViewHolder(FeedbackSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
