package de.rendavia.mticket.response;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

final class RequestBodyConverter<T> implements BodyConverter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final JsonAdapter<T> adapter;

    RequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        com.squareup.moshi.i writer = com.squareup.moshi.i.C(buffer);
        this.adapter.i(writer, value);
        return RequestBody.create(RequestBodyConverter.MEDIA_TYPE, buffer.readByteString());
    }
}
