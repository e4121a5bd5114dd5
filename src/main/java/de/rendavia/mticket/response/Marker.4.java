package de.rendavia.mticket.response;

public interface Marker {
}
