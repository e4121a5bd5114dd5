/*
 * Supplies a map of request headers; DEFAULT is created once, when the interface is initialized.
 */
package de.rendavia.mticket.response;

import java.util.Collections;
import java.util.Map;

public interface HeaderSource {

    HeaderSource DEFAULT = createDefault();

    Map<String, String> getHeaders();

    static HeaderSource createDefault() {
        new HeaderSource() {

            @Override
            public Map<String, String> getHeaders() {
                return Collections.emptyMap();
            }

        };
        // The default is whatever a fresh, unconfigured HeaderSourceBuilder.Builder builds.
        return new HeaderSourceBuilder.Builder().build();
    }

}
