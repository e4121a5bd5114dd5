/*
 * Two transport data states, Network and Empty, carrying no behavior.
 */
package com.vallato.pt.publictransport;

public enum TransportDataState {
    Network,
    Empty
}
