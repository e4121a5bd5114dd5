/*
 * Singleton factory that wraps an element in a JavaSourceElement. The wrapper reports no backing
 * source file and hands the element back through getSession. INSTANCE is the only instance,
 * because the constructor is private.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

public final class SourceElementFactory implements SourceElementProvider {
    public static final SourceElementFactory INSTANCE = new SourceElementFactory();

    private SourceElementFactory() {
    }

    @Override
    public BookingSession create(ListItem3 javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        // The cast throws ClassCastException when the element is not also a BaseModel.
        return new JavaSourceElement((BaseModel) javaElement);
    }

    public static final class JavaSourceElement implements BookingSession {
        private final BaseModel javaElement;

        public JavaSourceElement(BaseModel javaElement) {
            Intrinsics.checkNotNullParameter(javaElement, "javaElement");
            this.javaElement = javaElement;
        }

        @Override
        public SourceFile getSourceElement() {
            // Every wrapper returns the same shared NO_SOURCE_FILE constant, whatever element it
            // holds.
            SourceFile sourceFile = SourceFile.NO_SOURCE_FILE;
            Intrinsics.checkNotNullExpressionValue(sourceFile, "NO_SOURCE_FILE");
            return sourceFile;
        }

        @Override
        public BaseModel getSession() {
            return this.javaElement;
        }

        @Override
        public String toString() {
            // This prints the binary nested-class name, SourceElementFactory$JavaSourceElement,
            // then a colon and the wrapped element.
            return JavaSourceElement.class.getName() + ": " + getSession();
        }
    }
}
