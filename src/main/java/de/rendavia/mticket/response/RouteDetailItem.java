/*
 * Combines three interfaces and adds a getter for the item's ClassDescriptor.
 */
package de.rendavia.mticket.response;

public interface RouteDetailItem extends ItemSource2, ClassLike, ScreenWithStateHolder {
    ClassDescriptor getItemDetails();
}
