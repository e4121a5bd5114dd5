/*
 * Presents an enum constant as a response value: its status is the constant's name and its summary
 * identifies the constant's declaring enum class.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class EnumValueResponse extends ValueResponse implements BookingOverview {

    private final Enum<?> value;

    /**
     * The parent receives null as its second argument; value must be non-null or the check throws.
     */
    public EnumValueResponse(Name status, Enum<?> value) {
        super(status, null);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public ClassIdentifier getSummary() {
        Class<?> anonymousClass = value.getClass();
        // constants with their own body are subclasses of the enum
        if (!anonymousClass.isEnum()) {
            anonymousClass = anonymousClass.getEnclosingClass();
        }
        Intrinsics.checkNotNullExpressionValue(anonymousClass, "enumClass");
        return ClassIdentifiers.of(anonymousClass);
    }

    @Override
    public Name getStatus() {
        return Name.of(value.name());
    }
}
