package de.rendavia.mticket.response;

/**
 * A shared stateless counter whose count is always 0 and whose onCreated does nothing.
 */
public final class EmptyCounter implements CountableView {
    public static final EmptyCounter INSTANCE = new EmptyCounter();
    private static final int value = 0;

    private EmptyCounter() {
    }

    @Override
    public int getCount() {
        return value;
    }

    @Override
    public void onCreated() {
    }
}
