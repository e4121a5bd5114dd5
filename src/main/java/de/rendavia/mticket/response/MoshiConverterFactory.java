/*
 * Plugs Moshi into Retrofit: for each request or response type it asks Moshi for an adapter,
 * filtered to qualifier annotations, and wraps that adapter in a converter. The three flags
 * decorate each adapter in the fixed order lenient, failOnUnknown, nullSafe. create sets all three
 * flags to false.
 */
package de.rendavia.mticket.response;

import com.squareup.moshi.JsonAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * A converter factory which uses Moshi to read and write JSON.
 */
public final class MoshiConverterFactory extends Converter.Factory {
    /**
     * Create an instance using the supplied {@link com.squareup.moshi.Moshi} instance.
     */
    public static MoshiConverterFactory create(com.squareup.moshi.Moshi moshi) {
        // Fails at once with a NullPointerException carrying "moshi == null", rather than at the
        // first conversion.
        return new MoshiConverterFactory(
            Objects.requireNonNull(moshi, "moshi == null"),
            /* lenient= */ false, /* failOnUnknown= */ false, /* nullSafe= */ false
        );
    }

    private final com.squareup.moshi.Moshi moshi;
    private final boolean lenient;
    private final boolean failOnUnknown;
    private final boolean nullSafe;

    private MoshiConverterFactory(
            com.squareup.moshi.Moshi moshi, boolean lenient, boolean failOnUnknown, boolean nullSafe) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
        this.nullSafe = nullSafe;
    }

    /**
     * Looks the adapter up with the parameter's annotations; methodAnnotations play no part in the
     * choice.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        JsonAdapter<?> adapter = moshi.adapter(type, qualifierAnnotations(annotations));
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        if (nullSafe) {
            adapter = adapter.nullSafe();
        }
        return new RequestBodyConverter<>(adapter);
    }

    /**
     * Mirrors requestBodyConverter with the same flag chain, but wraps the adapter in
     * BomAwareJsonConverter for reading.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] parameterAnnotations, Retrofit retrofit) {
        JsonAdapter<?> adapter = moshi.adapter(type, qualifierAnnotations(parameterAnnotations));
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        if (nullSafe) {
            adapter = adapter.nullSafe();
        }
        return new BomAwareJsonConverter<>(adapter);
    }

    private static Set<? extends Annotation> qualifierAnnotations(
            Annotation[] annotations) {
        Set<Annotation> result = null;
        for (int i = 0; i < annotations.length; i++) {
            Annotation annotation = annotations[i];
            if (annotation.annotationType().isAnnotationPresent(AppActionMarker.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        // Both possible results reject modification.
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.<Annotation>emptySet();
    }
}
