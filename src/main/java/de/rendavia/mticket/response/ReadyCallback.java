package de.rendavia.mticket.response;

public interface ReadyCallback<T> extends Function0<T> {
    boolean isReady();
}
