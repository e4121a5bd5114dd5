/*
 * Abstract base whose only public constructor takes a DefaultConstructorMarker and ignores it.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ResponseBase {

    private ResponseBase() {
    }

    public ResponseBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }


}
