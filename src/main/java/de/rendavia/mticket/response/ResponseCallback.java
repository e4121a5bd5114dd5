package de.rendavia.mticket.response;

import java.io.IOException;

/**
 * Exactly one of the two methods is expected per call; onResponse may itself throw IOException.
 */
public interface ResponseCallback {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, Response response) throws IOException;
}
