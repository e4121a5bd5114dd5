/*
 * Extends StringList with methods to add extensions, read them by index or as a list, and get a
 * copy builder.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface ExtendableMessage extends StringList {
    ExtendableMessage copyBuilder();

    void addExtension(kotlin.reflect.jvm.internal.impl.protobuf.d extension);

    kotlin.reflect.jvm.internal.impl.protobuf.d getExtension(int index);

    List<?> getExtensions();
}
