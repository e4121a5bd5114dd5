/*
 * Stateless class whose private constructor leaves INSTANCE as the one instance created here.
 */
package de.rendavia.mticket.response;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder() {
    }
}
