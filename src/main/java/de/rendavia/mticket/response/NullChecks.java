package de.rendavia.mticket.response;

import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public final class NullChecks {
    @NonNullDecl
    public static <T> T checkNotNull(@NonNullDecl T object) {
        Objects.requireNonNull(object);
        return object;
    }
}
