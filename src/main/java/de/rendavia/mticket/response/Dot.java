package de.rendavia.mticket.response;

public final class Dot extends Token {
    public Dot() {
        // A dot token is always of kind 1 and carries no value.
        super(1, null);
    }

    @Override
    public String toString() {
        return "[Dot]";
    }
}
