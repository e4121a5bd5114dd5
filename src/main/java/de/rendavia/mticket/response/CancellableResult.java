/*
 * Immutable pair of a result value and the callback to run if it is cancelled, compared and hashed
 * by both fields.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancellableResult {
    public final Function1<Throwable, Unit> onCancellation;
    public final Object result;

    public CancellableResult(Object obj, Function1<? super Throwable, Unit> function1) {
        this.result = obj;
        this.onCancellation = (Function1<Throwable, Unit>) function1;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancellableResult)) {
            return false;
        }
        CancellableResult cancellableResult = (CancellableResult) obj;
        // areEqual handles null results, so two instances with a null result and the same callback
        // are equal.
        return Intrinsics.areEqual(this.result, cancellableResult.result) && Intrinsics.areEqual(this.onCancellation, cancellableResult.onCancellation);
    }

    public int hashCode() {
        Object obj = this.result;
        // 31 * hash(result) + hash(onCancellation), with a null result counted as 0; for example,
        // a null result gives just the callback's hash.
        return ((obj == null ? 0 : obj.hashCode()) * 31) + this.onCancellation.hashCode();
    }

    public String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
    }
}
