/*
 * Tells whether a Kotlin reflection callable descriptor has no containing declaration.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class ResponseExtensionsKt
{
    /**
     * A null descriptor throws NullPointerException.
     */
    public static final boolean isMissing(CallableDescriptor callableDescriptor) {

        return callableDescriptor.getContainingDeclaration() == null;
    }
}
