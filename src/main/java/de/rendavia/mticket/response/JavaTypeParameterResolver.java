/*
 * Maps a Java type parameter to TypeParameterInfo; NoneResolver is a shared singleton that
 * resolves nothing.
 */
package de.rendavia.mticket.response;

public interface JavaTypeParameterResolver {
    TypeParameterInfo resolveTypeParameter(CellSource javaTypeParameter);

    final class NoneResolver implements JavaTypeParameterResolver {
        public static final NoneResolver INSTANCE = new NoneResolver();

        private NoneResolver() {
        }

        @Override
        public TypeParameterInfo resolveTypeParameter(CellSource javaTypeParameter) {
            Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
            // Always null, so no parameter is ever resolved through this instance.
            return null;
        }
    }
}
