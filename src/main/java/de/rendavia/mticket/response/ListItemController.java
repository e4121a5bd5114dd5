/*
 * Adapter delegate that shows InputModalData items in InputModalViewHolder rows. Each item wraps
 * one InputModalData. createViewHolder gives the stored callback to every new holder, and bindItem
 * passes the item's data on. isSameItem decides identity from four chosen fields instead of full
 * equality, while equals compares the whole data object.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.analytics.Analytics;
import com.vallato.modal.InputModalData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@StabilityInferred(parameters = 0)
public final class ListItemController extends AdapterDelegate<ListItemController.ListItemControllerItem, InputModalViewHolder> {
    /**
     * Passed unchanged to every view holder this delegate creates, so all rows share one callback.
     */
    private final Function1<String, Unit> onButtonClick;

    @StabilityInferred(parameters = 0)
    public static final class ListItemControllerItem {
        private final InputModalData data;

        public ListItemControllerItem(InputModalData data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final InputModalData getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ListItemControllerItem)) {
                return false;
            }
            // Equality and hashing rest solely on the wrapped data.
            if (!Intrinsics.areEqual(this.data, ((ListItemControllerItem) other).data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            // The printed label is LocalInputFieldItem, not the class name.
            return "LocalInputFieldItem(data=" + this.data + ")";
        }
    }

    public ListItemController(Function1<? super String, Unit> onButtonClick) {
        super(ListItemControllerItem.class);
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        // The unchecked cast only narrows the generic wildcard; because of erasure it does nothing
        // at runtime.
        this.onButtonClick = (Function1<String, Unit>) onButtonClick;
    }

    @Override
    public boolean isSameItem(ListItemControllerItem oldItem, ListItemControllerItem newItem) {
        String id;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two items count as the same when the input text, input hint, button text and button
        // analytics ID all match; other parts of the data are ignored here.
        boolean areEqual = Intrinsics.areEqual(oldItem.getData().getInputFieldItem().getText(), newItem.getData().getInputFieldItem().getText());
        boolean areEqual2 = Intrinsics.areEqual(oldItem.getData().getInputFieldItem().getHint(), newItem.getData().getInputFieldItem().getHint());
        boolean areEqual3 = Intrinsics.areEqual(oldItem.getData().getActionButton().getText(), newItem.getData().getActionButton().getText());
        Analytics.Info analyticsInfo2 = oldItem.getData().getActionButton().getAnalyticsInfo();
        // A missing analytics info on either side becomes a null ID instead of causing a failure.
        String str = null;
        if (analyticsInfo2 == null) {
            id = null;
        } else {
            id = analyticsInfo2.getId();
        }
        Analytics.Info analyticsInfo3 = newItem.getData().getActionButton().getAnalyticsInfo();
        if (analyticsInfo3 != null) {
            str = analyticsInfo3.getId();
        }
        // For example, if text, hint and button text match but the analytics IDs are "a" and "b",
        // the result is false.
        return areEqual && areEqual2 && areEqual3 && Intrinsics.areEqual(id, str);
    }

    @Override
    public void bindItem(InputModalViewHolder holder, ListItemControllerItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item.getData());
    }

    @Override
    public InputModalViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new InputModalViewHolder(parent, this.onButtonClick);
    }
}
