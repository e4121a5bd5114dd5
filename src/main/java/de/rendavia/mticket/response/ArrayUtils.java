/*
 * Static helpers with no state. They reduce generic reflection types to plain classes or to single
 * type arguments, test annotation arrays for a type, and copy response bodies into memory.
 * getRawType calls itself on array components and wildcard bounds, so nested types are unwrapped
 * one layer at a time.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Type and body helpers of the converters and call adapters.
 */
final class ArrayUtils {
    private ArrayUtils() {
    }

    static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Creates an empty array of the component's raw class just to get its array class. For
            // example, List<String>[] gives the component List, and then List[].class.
            return Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable has no single class, so it falls back to Object.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound is used. ? extends Number gives Number, and ? super
            // Integer gives Object, because that is its upper bound.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + type.getClass().getName());
    }

    /**
     * The type argument at index; a wildcard gives its upper bound.
     */
    static Type getParameterType(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // Example: Map<K,V> has two type arguments, so index 2 throws with the range [0,2).
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the whole body into memory, so the copy stays readable after the original is closed.
     */
    static ResponseBody buffer(ResponseBody body) throws IOException {
        Buffer buffer = new Buffer();
        // readAll drains the original source, so the original body cannot be read again after
        // this. A failing read throws IOException before any copy is returned.
        body.source().readAll(buffer);
        return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
    }
}
