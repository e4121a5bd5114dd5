/*
 * Looks up a class by fully qualified name through a given ClassLoader and returns null instead of
 * throwing when the class is not found.
 */
package de.rendavia.mticket.response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassLoaderKt {
    @Nullable
    public static final Class<?> loadClassOrNull(@NotNull ClassLoader loadClassOrNull, @NotNull String fqName) {
        Intrinsics.checkNotNullParameter(loadClassOrNull, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        try {
            // Passing false loads the class without running its static initializers.
            return Class.forName(fqName, false, loadClassOrNull);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
