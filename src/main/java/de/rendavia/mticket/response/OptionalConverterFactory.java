/*
 * Lets Retrofit return Optional<T> bodies by wrapping the converter that Retrofit already has for
 * T.
 */
package de.rendavia.mticket.response;

import java.util.Optional;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.Retrofit;

final class OptionalConverterFactory extends Converter4.Factory {
    static final Converter4.Factory FACTORY = new OptionalConverterFactory();

    @Override
    public Converter4<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit asks
        // the next factory.
        if (Converter4.Factory.getRawType(type) != Optional.class) {
            return null;
        }
        // The cast assumes Optional is written with a type argument. For example, Optional<?
        // extends Route> looks up the converter for Route.
        return new OptionalConverter(retrofit.responseBodyConverter(Converter4.Factory.getParameterUpperBound(0, (ParameterizedType) type), annotationArr));
    }

    static final class OptionalConverter<T> implements Converter4<ResponseBody, Optional<T>> {
        final Converter4<ResponseBody, T> delegate;

        OptionalConverter(Converter4<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Optional<T> convert(ResponseBody value) throws IOException {
            // A null result from the inner converter becomes Optional.empty() rather than null.
            return Optional.ofNullable(this.delegate.convert(value));
        }
    }
}
