package de.rendavia.mticket.response;

/**
 * The tone of the content drawn over a coloured bar: dark or light icons, or whichever contrasts
 * with the bar's colour.
 */
public enum ColorTheme {
    Contrast,
    Light,
    Dark
}
