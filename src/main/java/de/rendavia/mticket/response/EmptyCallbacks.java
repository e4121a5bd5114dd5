/*
 * Callbacks for string, flag, int and int-array values; each ignores its argument.
 */
package de.rendavia.mticket.response;

public final class EmptyCallbacks {
    public void acceptString(String arg) { }
    public void acceptFlag(boolean arg) { }
    public void acceptInt(int arg) { }
    public void acceptArray(int[] arg) { }
}
