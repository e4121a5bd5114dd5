package de.rendavia.mticket.response;

public interface MarkerType extends Marker {
}
