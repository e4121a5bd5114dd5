package de.rendavia.mticket.response;

public interface CoroutineContextOwner {
    ExecutionContext getCoroutineContext();
}
