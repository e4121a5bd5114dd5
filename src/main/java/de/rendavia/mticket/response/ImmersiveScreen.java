package de.rendavia.mticket.response;

/**
 * A screen drawn behind the system bars: it gets no status bar style of its own and handles the
 * system insets itself.
 */
public interface ImmersiveScreen {
}
