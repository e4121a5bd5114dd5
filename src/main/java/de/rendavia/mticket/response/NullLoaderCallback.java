/*
 * An ObjectLoader callback that answers every load request with null.
 */
package de.rendavia.mticket.response;

final class NullLoaderCallback implements ObjectLoader.Callback {
    @Override
    public final Object onLoad(LoadRequest request) {
        return null;
    }
}
