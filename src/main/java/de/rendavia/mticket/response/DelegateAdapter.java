package de.rendavia.mticket.response;

/**
 * A list adapter that hands each item to the first of its delegates that takes the item's class;
 * subclasses give the delegates and submit the items.
 */
public class DelegateAdapter extends DelegatingAdapter {
    public DelegateAdapter(ItemDiffAdapter<?, ?>... adapters) {
        super(adapters);
    }
}
