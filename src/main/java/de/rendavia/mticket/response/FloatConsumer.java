package de.rendavia.mticket.response;

/**
 * Callback taking a primitive float, so values are passed without boxing.
 */
public interface FloatConsumer {
    void accept(float f);
}
