package de.rendavia.mticket.response;

/**
 * Receives only the new value; callers cannot tell what the previous state was.
 */
public interface BooleanStateListener {
    /**
     * Invoked when a state changes
     * @param state The new state.
     */
    void onStateChanged(boolean state);
}
