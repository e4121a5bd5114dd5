/*
 * Pairs one decoded character with its position, and reports whether that character is a dollar
 * sign.
 */
package de.rendavia.mticket.response;

final class CharResult extends PositionedResult {
    private final char character;

    CharResult(int position, char character) {
        super(position);
        this.character = character;
    }

    char getCharacter() {
        return character;
    }

    boolean isDollar() {
        return character == '$';
    }
}
