/*
 * Declares a list screen's contract: item adapters, its items and their count, a dismiss listener
 * and a stop hook.
 */
package de.rendavia.mticket.response;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface BookingFlow {
    List<ItemDiffAdapter<? extends Object, ? extends RecyclerView.ViewHolder>> getDelegates();

    List<Object> getItems();

    void setListener(Dismissible listener);

    void onStop();

    int getItemCount();
}
