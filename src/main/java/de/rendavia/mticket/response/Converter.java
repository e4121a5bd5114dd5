/*
 * Declares a converter from a Kotlin qualified name to a value of type T. Its singleton companion
 * holds one shared default converter, which is built over an empty map and returned by
 * getDefaultConverter.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface Converter<T> {

    final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final Converter defaultConverter = new MapConverter<>(Maps.emptyMap());

        private Companion() {
        }

        public final Converter getDefaultConverter() {
            return defaultConverter;
        }
    }

    T convert(FqName fqName);

    Companion companion = Companion.INSTANCE;
}
