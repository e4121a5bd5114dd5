package de.rendavia.mticket.response;

/**
 * A reticle (crosshair) over the map that marks the point the map centres on: shown, hidden, and
 * disposed with its listeners.
 */
public interface MapReticle extends Disposable {
    void show();

    void hide();
}
