/*
 * ListItem3 that additionally exposes its state holder as a Name.
 */
package de.rendavia.mticket.response;

public interface ScreenWithStateHolder extends ListItem3 {
    Name getStateHolder();
}
