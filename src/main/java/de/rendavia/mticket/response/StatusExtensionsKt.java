/*
 * Reads error details out of a networking Status. getError maps each known subtype to the Error it
 * carries, and the message and status-code helpers build on it. Failure carries a Throwable
 * instead of an Error, so getError returns null for it. getErrorMessage then falls back to that
 * Throwable's message. getMessageOrDefault and getMessageOrResource use only the Error's user
 * message and substitute a caller-supplied string or string resource when it is absent.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.StringRes;

import com.vallato.networking.Status;
import kotlin.NoWhenBranchMatchedException;

public final class StatusExtensionsKt {
    /**
     * Failure is checked first and yields null. Each other subtype below returns its own error.
     */
    public static final com.vallato.core.model.Error getError(Status status) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        if (status instanceof Status.Failure) {
            return null;
        }
        if (status instanceof Status.Canceled) {
            return ((Status.Canceled) status).getError();
        }
        if (status instanceof Status.GenericError) {
            return ((Status.GenericError) status).getError();
        }
        if (status instanceof Status.BadRequest) {
            return ((Status.BadRequest) status).getError();
        }
        if (status instanceof Status.NotFound) {
            return ((Status.NotFound) status).getError();
        }
        if (status instanceof Status.Timeout) {
            return ((Status.Timeout) status).getError();
        }
        if (status instanceof Status.Unauthorized) {
            return ((Status.Unauthorized) status).getError();
        }
        if (status instanceof Status.InternalError) {
            return ((Status.InternalError) status).getError();
        }
        if (status instanceof Status.Throttled) {
            return ((Status.Throttled) status).getError();
        }
        if (status instanceof Status.NoInternet) {
            return ((Status.NoInternet) status).getError();
        }
        // Conflict is the last known subtype. A Status of any type not listed here throws
        // NoWhenBranchMatchedException instead of returning null.
        if (!(status instanceof Status.Conflict)) {
            throw new NoWhenBranchMatchedException();
        }
        return ((Status.Conflict) status).getError();
    }

    public static final boolean isCanceled(Status status) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        if (status instanceof Status.Canceled) {
            return true;
        }
        return false;
    }
    /**
     * Prefers the Error's developer message. A Failure has no Error, so it always takes the
     * fallback to its Throwable's message. Any other subtype whose Error lacks a developer message
     * yields null.
     */
    public static final String getErrorMessage(Status status) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        com.vallato.core.model.Error error = getError(status);
        String errorMessage = error == null ? null : error.getDeveloperMessage();
        if (errorMessage == null) {
            Status.Failure failure = status instanceof Status.Failure ? (Status.Failure) status : null;
            if (failure != null) {
                errorMessage = failure.getT().getMessage();
            } else {
                errorMessage = null;
            }
        }
        return errorMessage;
    }

    public static final String getMessageOrResource(Status status, Context context, @StringRes int fallback) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Mask 1 makes the helper pass null as the fallback, so message stays null exactly when
        // the Error has no user message, and the string resource is used.
        String message = getMessageOrDefault$default(status, null, 1, null);
        if (message == null) {
            String string = context.getString(fallback);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(fallback)");
            message = string;
        }
        return message;
    }

    public static final String getMessageOrDefault(Status status, String fallback) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        com.vallato.core.model.Error error = getError(status);
        String message = error == null ? null : error.getMessage();
        if (message == null) {
            message = fallback;
        }
        return message;
    }

    /**
     * Default-argument bridge: when bit 0 of i is set, str is replaced by null before delegating.
     * obj is not read.
     */
    public static String getMessageOrDefault$default(Status status, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return getMessageOrDefault(status, str);
    }

    /**
     * Unlike getError, Conflict returns null here even though it carries an Error. Failure,
     * Canceled and NoInternet also give null. The remaining known subtypes return their own code,
     * and any unknown subtype throws.
     */
    public static final Integer getHttpStatusCode(Status status) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        if (status instanceof Status.Failure) {
            return null;
        } else if (status instanceof Status.Canceled) {
            return null;
        } else if (status instanceof Status.GenericError) {
            return ((Status.GenericError) status).getHttpStatusCode();
        } else if (status instanceof Status.BadRequest) {
            return ((Status.BadRequest) status).getHttpStatusCode();
        } else if (status instanceof Status.NotFound) {
            return ((Status.NotFound) status).getHttpStatusCode();
        } else if (status instanceof Status.Timeout) {
            return ((Status.Timeout) status).getHttpStatusCode();
        } else if (status instanceof Status.Unauthorized) {
            return ((Status.Unauthorized) status).getHttpStatusCode();
        } else if (status instanceof Status.InternalError) {
            return ((Status.InternalError) status).getHttpStatusCode();
        } else if (status instanceof Status.Throttled) {
            return ((Status.Throttled) status).getHttpStatusCode();
        } else if (status instanceof Status.NoInternet) {
            return null;
        } else if (status instanceof Status.Conflict) {
            return null;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
