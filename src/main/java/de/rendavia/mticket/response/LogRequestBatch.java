/*
 * Abstract batch of non-null PlanResult items; create wraps the list in LogRequestBatchImpl, and
 * jsonEncoder builds a JsonEncoder configured by BatchEncoderConfig.INSTANCE.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A data class to prepare batch for requesting log request
 */
public abstract class LogRequestBatch {
    @NonNull
    public abstract List<PlanResult> getItems();

    @NonNull
    public static LogRequestBatch create(@NonNull List<PlanResult> items) {
        return new LogRequestBatchImpl(items);
    }

    @NonNull
    public static JsonEncoder jsonEncoder() {
        return new com.google.firebase.encoders.json.a().j(BatchEncoderConfig.INSTANCE).k(true).i();
    }
}
