/*
 * Finds a type declaration's resolution anchor. It looks up a ResolutionAnchorProvider capability
 * under a fixed key and returns null when the declaration has none. Otherwise it returns whatever
 * that provider reports for the declaration.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.resolve.ResolutionAnchorProvider;

public final class ResolutionAnchors {
    private static final CapabilityKey<ResolutionAnchorProvider> ANCHOR_KEY = new CapabilityKey<>("ResolutionAnchorProvider");

    public static final TypeDeclaration findAnchor(TypeDeclaration typeDeclaration) {
        Intrinsics.f(typeDeclaration, "<this>");
        ResolutionAnchorProvider capability = typeDeclaration.getCapability(ANCHOR_KEY);
        if (capability == null) {
            return null;
        }
        return capability.getResolutionAnchor(typeDeclaration);
    }
}
