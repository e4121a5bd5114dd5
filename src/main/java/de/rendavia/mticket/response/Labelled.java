package de.rendavia.mticket.response;

/**
 * Implemented by anything that can supply a text label through getLabel.
 */
public interface Labelled {

    String getLabel();
}
