/*
 * Item contract adding Modality details plus enabled, visible and external flags.
 */
package de.rendavia.mticket.response;

public interface TransitItem extends ServiceMarker, ItemDescriptor {
  Modality getDetails();
  boolean isEnabled();
  boolean isVisible();

  boolean isExternal();

  @Override
  DisplayItem getDisplayItem();
}
