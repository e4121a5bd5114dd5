package de.rendavia.mticket.response;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextOwner {
    CoroutineContext getCoroutineContext();
}
