package de.rendavia.mticket.response;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Header fields of a request or response, looked up without regard to case; a field with several
 * values reads as the values joined by ", ". Kept in a Bundle when a response is parcelled.
 */
public final class HttpHeaders {

    private final Map<String, String> fields = new HashMap<>();

    public HttpHeaders(Map<String, List<String>> headerFields) {
        if (headerFields != null) {
            for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                // HttpURLConnection lists the status line under a null key.
                if (entry.getKey() != null && entry.getValue() != null) {
                    fields.put(entry.getKey().toLowerCase(Locale.US), join(entry.getValue()));
                }
            }
        }
    }

    public HttpHeaders(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                fields.put(key, bundle.getString(key));
            }
        }
    }

    private static String join(List<String> values) {
        StringBuilder builder = new StringBuilder();
        for (String value : new ArrayList<>(values)) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(value);
        }
        return builder.toString();
    }

    public boolean contains(String name) {
        return name != null && fields.containsKey(name.toLowerCase(Locale.US));
    }

    public String get(String name) {
        return name == null ? null : fields.get(name.toLowerCase(Locale.US));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
