/*
 * Declares two constants, Network and Empty, with no fields or behavior.
 */
package com.vallato.history;

public enum HistoryContentState {
    Network,
    Empty;
}
