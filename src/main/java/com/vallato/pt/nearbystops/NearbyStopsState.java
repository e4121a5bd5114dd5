/*
 * Three nearby-stops states: Network, NoLocation and Empty, without logic.
 */
package com.vallato.pt.nearbystops;

public enum NearbyStopsState {
    Network,
    NoLocation,
    Empty
}
