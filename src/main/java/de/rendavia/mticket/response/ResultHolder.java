/*
 * Keeps one ic1 value, stored as whatever xr2.j returns for the constructor argument.
 */
package de.rendavia.mticket.response;

public final class ResultHolder {
    private final ic1 result;

    ResultHolder(ic1 result) {
        this.result = xr2.j(result);
    }

    public final ic1 getResult() {
        return this.result;
    }
}
