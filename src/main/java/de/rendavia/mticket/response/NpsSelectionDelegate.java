/*
 * List delegate for one kind of row: an item that holds a score-selection callback. The delegate
 * registers NpsSelectionItem as its item class, creates NpsViewHolder rows and binds each item to
 * its holder. Item identity is plain equality, which rests entirely on the callback instance.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NpsSelectionDelegate extends ItemDiffAdapter<NpsSelectionDelegate.NpsSelectionItem, NpsViewHolder> {

    public static final class NpsSelectionItem {
        /**
         * The only state, so it alone drives equals, hashCode and toString.
         */
        private final Function1<Integer, Unit> onSelectedScore;

        public NpsSelectionItem(Function1<? super Integer, Unit> onSelectedScore) {
            Intrinsics.checkNotNullParameter(onSelectedScore, "onSelectedScore");
            this.onSelectedScore = (Function1<Integer, Unit>) onSelectedScore;
        }

        public final Function1<Integer, Unit> getOnSelectedScore() {
            return this.onSelectedScore;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NpsSelectionItem)) {
                return false;
            }
            // Equality uses the function object's own equals; for a lambda that is reference
            // identity, so two items built from different lambda instances differ even if they
            // behave the same.
            if (!Intrinsics.areEqual(this.onSelectedScore, ((NpsSelectionItem) other).onSelectedScore)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.onSelectedScore.hashCode();
        }

        @Override
        public String toString() {
            return "NpsSelectionItem(onSelectedScore=" + this.onSelectedScore + ')';
        }
    }
    public NpsSelectionDelegate() {
        super(NpsSelectionItem.class);
    }

    @Override
    public boolean isSameItem(NpsSelectionItem oldItem, NpsSelectionItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is the same test as content equality here. When the diff consults this method,
        // a new callback instance makes the row count as removed and reinserted rather than
        // changed.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public void bindItem(NpsViewHolder holder, NpsSelectionItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public NpsViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new NpsViewHolder(parent);
    }
}
