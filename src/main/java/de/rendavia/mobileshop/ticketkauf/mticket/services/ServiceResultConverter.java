/*
 * Rebuilds an HttpResponseStatus from a service result bundle. It falls back to UNKNOWN_ERROR, and
 * attaches the serialized exception only when the status has none yet.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.services;

import android.os.Bundle;

import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;

public class ServiceResultConverter {
    public static HttpResponseStatus convertToHttpResponseStatus(Bundle resultData) {
        HttpResponseStatus mHttpStatus = null;
        if (resultData.containsKey(BaseHttpService.HTTP_RESPONSE_STATUS)) {
            mHttpStatus = resultData.getParcelable(BaseHttpService.HTTP_RESPONSE_STATUS);
        }
        if (mHttpStatus == null) {
            // An error sent without a status, for example when HttpResponse yields none, still
            // produces a non-null status.
            mHttpStatus = new HttpResponseStatus(HttpResponseStatus.UNKNOWN_ERROR);
        }
        if (resultData.containsKey(BaseHttpService.EXCEPTION) && !mHttpStatus.hasException()) {
            mHttpStatus.setException((Exception) resultData.getSerializable(BaseHttpService.EXCEPTION));
        }
        return mHttpStatus;
    }
}
