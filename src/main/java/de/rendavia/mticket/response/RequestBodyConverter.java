/*
 * Retrofit converter that writes a request value as JSON with the given Moshi adapter into an
 * in-memory Okio buffer. It then wraps the bytes in a request body labelled application/json with
 * UTF-8 charset. Any IOException from the adapter propagates to the caller.
 */
package de.rendavia.mticket.response;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.squareup.moshi.JsonWriter;
import okio.Buffer;
import retrofit2.Converter;

final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final JsonAdapter<T> adapter;

    RequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter writer = JsonWriter.of(buffer);
        this.adapter.toJson(writer, value);
        return RequestBody.create(RequestBodyConverter.MEDIA_TYPE, buffer.readByteString());
    }
}
