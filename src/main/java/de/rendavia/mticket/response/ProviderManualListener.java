package de.rendavia.mticket.response;

/**
 * Told by ProviderManualsStore, with no argument, whenever the stored provider manuals change.
 */
public interface ProviderManualListener {
    void onUpdated();
}
