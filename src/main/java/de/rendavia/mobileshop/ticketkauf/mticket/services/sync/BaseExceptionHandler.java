package de.rendavia.mobileshop.ticketkauf.mticket.services.sync;

import android.content.Intent;
import android.os.Bundle;

import de.rendavia.mobileshop.ticketkauf.mticket.services.BaseHttpService;

/**
 * Receives exceptions from service actions together with the processed result.
 */
public interface BaseExceptionHandler {

    /**
     * Callback method when an exception is thrown during an action.
     *
     * @param action The action that caused the exception.
     * @param intent The inbound intent for the dedicated action.
     * @param result The service result processed.
     * @param data   Additional data as {@code Bundle}.
     */
    void onExceptionThrown(String action, Intent intent, BaseHttpService.ServiceResult result, Bundle data);
}
