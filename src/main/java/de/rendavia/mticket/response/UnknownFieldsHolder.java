/*
 * Exposes a holder's unknown protobuf fields and an isEmpty check.
 */
package de.rendavia.mticket.response;

public interface UnknownFieldsHolder {
    kotlin.reflect.jvm.internal.impl.protobuf.n getUnknownFields();

    boolean isEmpty();
}
