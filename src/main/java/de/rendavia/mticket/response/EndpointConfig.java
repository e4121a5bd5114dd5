/*
 * Holds an endpoint string and its header map, exposed through two getters. The map reference is
 * stored as passed, with no copy made here, so later changes to the caller's map show through
 * getHeaders.
 */
package de.rendavia.mticket.response;

import java.util.Map;

public final class EndpointConfig {

    private final String endpoint;

    private final Map<String, String> headers;

    public EndpointConfig(String endpoint, Map<String, String> headers) {
        Intrinsics.g(endpoint, "endpoint");
        Intrinsics.g(headers, "headers");
        this.endpoint = endpoint;
        this.headers = headers;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }
}
