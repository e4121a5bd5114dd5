/*
 * Two stop-departures states, Network and Empty, with no logic attached.
 */
package com.vallato.pt.stopdepartures;

public enum StopDeparturesState {
    Network,
    Empty
}
