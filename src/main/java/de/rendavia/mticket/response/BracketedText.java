/*
 * Holds a string and prints it wrapped in angle brackets.
 */
package de.rendavia.mticket.response;

public final class BracketedText {

    private final String text;

    public BracketedText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "<" + this.text + ">";
    }
}
