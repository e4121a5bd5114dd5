/*
 * Turns a PendingCall<R> into a value of type T and reports the Type of that value. The nested
 * ConverterFactory creates such converters from a Type, its annotations and a Retrofit instance,
 * and its two static helpers hand type inspection to ArrayUtils.
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.Retrofit;

public interface Converter3<R, T> {
    T convert(PendingCall<R> pendingCall);

    Type resultType();

    /**
     * Creates {@link Converter3} instances based on a type.
     */
    abstract class ConverterFactory {
        public abstract Converter3<?, ?> create(Type type, Annotation[] annotations, Retrofit retrofit);

        protected static Type getParameterType(int index, ParameterizedType type) {
            return ArrayUtils.getParameterType(index, type);
        }

        protected static Class<?> getRawType(Type type) {
            return ArrayUtils.getRawType(type);
        }
    }
}
