/*
 * Base for Throwable callbacks usable as a Kotlin Function1; subclasses implement handle.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ErrorHandler implements Function1<Throwable, Unit> {

    public abstract void handle(Throwable errorResponse);
}
