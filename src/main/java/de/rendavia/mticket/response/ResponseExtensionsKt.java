package de.rendavia.mticket.response;

public final class ResponseExtensionsKt
{
    /**
     * True when the descriptor has no containing declaration; a null descriptor throws.
     */
    public static final boolean isMissing(CallableDescriptor callableDescriptor) {

        return callableDescriptor.getContainingDeclaration() == null;
    }
}
