/*
 * Keeps a single FqName for kotlin.internal.PlatformDependent, built once when the class loads;
 * the getter returns that same instance.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PlatformNames {
    private static final FqName platformDependent = new FqName("kotlin.internal.PlatformDependent");

    public static final FqName getPlatformDependent() {
        return platformDependent;
    }
}
