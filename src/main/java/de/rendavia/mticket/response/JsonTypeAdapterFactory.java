package de.rendavia.mticket.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * The app's name for Moshi's KotlinJsonAdapterFactory (which is final): hands every request on to
 * it, so the Kotlin models are read with their constructor defaults and `@Json` names.
 */
public final class JsonTypeAdapterFactory implements JsonAdapter.Factory {
    private final KotlinJsonAdapterFactory factory = new KotlinJsonAdapterFactory();

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        return this.factory.create(type, annotations, moshi);
    }
}
