package de.rendavia.mticket.response;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A delegate of a {@link DelegateAdapter} for the items of one class: the view-holder creation,
 * binding and identity of {@link ItemDiffAdapter}.
 */
public abstract class AdapterDelegate<ItemType, ViewHolderType extends RecyclerView.ViewHolder> extends ItemDiffAdapter<ItemType, ViewHolderType> {
    public AdapterDelegate(Class<ItemType> clazz) {
        super(clazz);
    }
}
