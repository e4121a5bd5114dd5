/*
 * Retrofit converter that turns a response body into T with a Moshi adapter. It first drops a
 * UTF-8 byte order mark if the body starts with one, then parses exactly one JSON value and
 * rejects any trailing content.
 */
package de.rendavia.mticket.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;
import okio.ByteString;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Converter;

final class BomAwareJsonConverter<T> implements Converter<ResponseBody, T> {
    private static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
    private final JsonAdapter<T> adapter;

    BomAwareJsonConverter(JsonAdapter<T> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        try {
            ByteString byteString = UTF8_BOM;
            // Skip a leading UTF-8 byte order mark.
            if (source.rangeEquals(0L, byteString)) {
                // Skipping by the mark's own size removes exactly those three bytes, so the reader
                // starts at the first JSON character.
                source.skip(byteString.size());
            }
            JsonReader reader = JsonReader.of(source);
            T result = this.adapter.fromJson(reader);
            // After one value is read, anything other than the end of the document, such as a
            // second JSON value, causes a JsonDataException.
            if (reader.peek() == JsonReader.Token.END_DOCUMENT) {
                return result;
            }
            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            // The body is closed on success and on every exception, so callers never need to close
            // it themselves.
            responseBody.close();
        }
    }
}
