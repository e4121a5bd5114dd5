/*
 * Two list kinds, Network and Generic, with no behavior attached.
 */
package com.vallato.ondemand.sharing.list;

public enum ListKind {
    Network,
    Generic
}
