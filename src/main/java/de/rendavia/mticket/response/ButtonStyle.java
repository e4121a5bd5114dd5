package de.rendavia.mticket.response;

/**
 * How a booking action button is drawn: the filled primary button, the outlined secondary one,
 * and a variant of each for actions that end or cancel something.
 */
public enum ButtonStyle {
    PRIMARY,
    PRIMARY_VARIANT,
    SECONDARY,
    SECONDARY_VARIANT
}
