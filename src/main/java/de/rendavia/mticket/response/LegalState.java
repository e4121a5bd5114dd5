/*
 * Models a closed set of three states: loading, empty, and loaded with a list of LegalItem. The
 * private constructor limits subclasses to those nested here. The first two are singletons, while
 * LoadedState compares by its list.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LegalItem;

import java.util.List;

public abstract class LegalState {

    private LegalState() {
    }

    public final static class LoadingState extends LegalState {

        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
        }
    }

    public final static class EmptyState2 extends LegalState {
        public static final EmptyState2 INSTANCE = new EmptyState2();
        private EmptyState2() {
        }
    }

    public final static class LoadedState extends LegalState {

        private final List<LegalItem> legalItems;

        /**
         * A null list is rejected, but an empty one is accepted, so an empty result can appear as
         * either EmptyState2 or a LoadedState with no items.
         */
        public LoadedState(List<LegalItem> legalItems) {
            Intrinsics.checkNotNullParameter(legalItems, "legalItems");
            this.legalItems = legalItems;
        }

        public final List<LegalItem> getLegalItems() {
            return this.legalItems;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadedState)) {
                return false;
            }

            var that = (LoadedState) other;
            // Uses list equality, so two states holding equal items in the same order are equal.
            return Intrinsics.areEqual(this.legalItems, that.legalItems);
        }

        @Override
        public int hashCode() {
            return this.legalItems.hashCode();
        }

        @Override
        public String toString() {
            return "Loaded(legalItems=" + this.legalItems + ')';
        }
    }
}
