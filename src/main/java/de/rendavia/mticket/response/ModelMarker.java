package de.rendavia.mticket.response;

/** Marker type for list models; ItemMarker (and through it ViewItemContract) extends it. */
public interface ModelMarker {}
