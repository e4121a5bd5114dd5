package de.rendavia.mticket.response;

/**
 * A decoded piece of a bit stream, with the position just after it.
 */
abstract class PositionedResult {
    private final int newPosition;

    PositionedResult(int newPosition) {
        this.newPosition = newPosition;
    }

    final int getNewPosition() {
        return newPosition;
    }
}
