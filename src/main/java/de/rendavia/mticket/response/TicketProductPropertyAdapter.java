/*
 * RecyclerView adapter that shows ticket product properties, one row per list entry.
 * onCreateViewHolder inflates a PropertyDebugItemBinding row for the parent. onBindViewHolder
 * passes the item at that position to the holder, which writes its id, name and value id into
 * three text views. The adapter keeps the list it was given and reads it on every count and bind.
 * Later changes to that list show only after the adapter is notified.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.TicketProductProperty;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class TicketProductPropertyAdapter extends RecyclerView.Adapter<TicketProductPropertyAdapter.PropertyViewHolder> {
    private final List<TicketProductProperty> items;

    public TicketProductPropertyAdapter(List<TicketProductProperty> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // i comes from RecyclerView and stays below getItemCount as long as the list only changes
        // with a matching notification.
        holder.bind(items.get(i));
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PropertyViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Being a non-static inner class, each holder keeps a reference to its adapter.
     */
    public final class PropertyViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private final PropertyDebugItemBinding binding;

        public PropertyViewHolder(PropertyDebugItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(TicketProductProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            PropertyDebugItemBinding pdiBinding = this.binding;
            pdiBinding.propertyId.setText(property.getId());
            pdiBinding.propertyTitle.setText(property.getName());
            pdiBinding.propertyValue.setText(property.getValueId());
        }

        public PropertyViewHolder(ViewGroup parent) {
            // Inflates with the parent for layout params but does not attach, because RecyclerView
            // adds the row itself.
            this(PropertyDebugItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
