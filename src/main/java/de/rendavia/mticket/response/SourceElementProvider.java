/*
 * Declares a single SourceFile lookup, with NO_SOURCE as a shared default instance that returns
 * SourceFile.NO_SOURCE_FILE and prints as "NO_SOURCE".
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

public interface SourceElementProvider {
    public static final SourceElementProvider NO_SOURCE = new SourceElementProvider() {
        @Override
        public SourceFile getSourceElement() {
            SourceFile sourceFile = SourceFile.NO_SOURCE_FILE;
            // Keeps the non-null contract: a null constant throws IllegalStateException instead of
            // reaching callers.
            if (sourceFile == null) {
                reportNullReturn(0);
            }
            return sourceFile;
        }

        private static void reportNullReturn(int i) {
            String message = String.format("@NotNull method %s.%s must not return null", "kotlin/reflect/jvm/internal/impl/descriptors/SourceElement$1", "getContainingFile");
            throw new IllegalStateException(message);
        }

        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    SourceFile getSourceElement();
}
