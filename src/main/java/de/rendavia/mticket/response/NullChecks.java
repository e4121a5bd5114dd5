package de.rendavia.mticket.response;

import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public final class NullChecks {
    @NonNullDecl
    public static <T> T checkNotNull(@NonNullDecl T object) {
        Objects.requireNonNull(object);
        return object;
    }

	public static <T> T checkNotNullWithMessage(T reference, String errorMessage) {
		return Objects.requireNonNull(reference, errorMessage);
	}

	// The template must hold exactly one %s, which is replaced by the argument in the thrown message.
	public static <T> T checkNotNullWithTemplate(T reference, String errorMessageTemplate,
	                                             Object errorMessageArg) {
		// The template is only checked when the reference is null, so a bad template goes
		// unnoticed while values are present.
		if (reference == null) {
			if (!errorMessageTemplate.contains("%s")) {
				throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
			}
			// The first and last positions differ only when "%s" occurs two or more times.
			if(errorMessageTemplate.indexOf("%s") != errorMessageTemplate.lastIndexOf("%s")) {
				throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
			}

			// For a Class argument the canonical name is used, which is null for anonymous and
			// local classes; other arguments pass through String.valueOf, so null becomes "null".
			String errorMessageArgString = errorMessageArg instanceof Class
					? ((Class<?>) errorMessageArg).getCanonicalName()
					: String.valueOf(errorMessageArg);

			String errorMessage = errorMessageTemplate.replace("%s", errorMessageArgString);
			throw new NullPointerException(errorMessage);
		}
		return reference;
	}

	/** Ensures that an object reference returned from a {@code @Provides} method is not null. */
	public static <T> T checkNotNullProvided(T reference) {
		return Objects.requireNonNull(reference, "Cannot return null from a non-@Nullable @Provides method");
	}
}
