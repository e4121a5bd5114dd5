package de.rendavia.mticket.response;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One source of the main activity's snackbar list (network state, active trip, bookings):
 * SnackbarPresenter shows the items of every source with the delegates they bring, and each
 * source tells the listener when its items change.
 */
public interface RecyclerDataSource {

    /** The rows this source shows now; null or empty shows none. */
    List<Object> getItems();

    List<? extends ItemDiffAdapter<? extends Object, ? extends RecyclerView.ViewHolder>> getDelegates();

    /** Told to rebuild the list when the items change. */
    void setListener(Dismissible listener);

    void onStop();

    /** The place of this source's items in the list: lower values come first. */
    int getItemCount();
}
