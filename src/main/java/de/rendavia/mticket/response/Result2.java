/*
 * Java form of Kotlin's Result inline class. A result is either the successful value itself or a
 * Failure wrapping a Throwable, and instanceof tells the two apart. The wrapping methods return
 * their argument unchanged. exceptionOrNull also recognises kotlin.Result.Failure objects, so
 * isSuccess treats those as failures too.
 */
package de.rendavia.mticket.response;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Result2<T> implements Serializable {
    /**
     * Companion has no members; it only mirrors the Kotlin companion object.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Failure implements Serializable {

        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.f(exception, "exception");
            this.exception = exception;
        }

        public boolean equals(Object obj) {
            return (obj instanceof Failure) && Intrinsics.b(this.exception, ((Failure) obj).exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }

    public static final Throwable exceptionOrNullImpl(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        // Any non-Failure value, including null, gives null here, meaning success.
        return null;
    }

    public static final boolean isFailureImpl(Object obj) {
        return obj instanceof Failure;
    }

    public static final boolean isSuccessImpl(Object obj) {
        // Checks only this class's Failure: a kotlin.Result.Failure passed here counts as success.
        return !(obj instanceof Failure);
    }

    public static Object unboxImpl(Object obj) {
        return obj;
    }

    /** The result of a value: for this inline-class form the value itself (also box, of). */
    public static final Object constructorImpl(Object value) {
        return value;
    }

    public static final Object box(Object value) {
        return value;
    }

    public static final Object of(Object value) {
        return value;
    }

    /** Also reads failures made by kotlin.ResultKt.createFailure. */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) obj).exception;
        }
        // Anything that is not a kotlin.Result.Failure falls back to this class's own Failure
        // check.
        return exceptionOrNullImpl(obj);
    }

    public static final boolean isSuccess(Object obj) {
        // Unlike isSuccessImpl, this sees both failure types. For example, a kotlin.Result.Failure
        // gives true from isSuccessImpl but false here.
        return exceptionOrNull(obj) == null;
    }
}
