/*
 * Runs HTTP work from subclasses on an IntentService worker and reports each intent's outcome to a
 * ResultReceiver. onHandleIntent builds a result bundle holding the service name and calls the
 * subclass's handleIntent. It turns any exception into an ERROR result carrying an
 * HttpResponseStatus, plus the exception itself for exceptions that are not HttpResponseException.
 * It then sends the ServiceResult key and bundle to the receiver. The database helper is fetched
 * in onCreate and closed after every intent and again in onDestroy.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.services;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponse;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;
import de.rendavia.mobileshop.ticketkauf.mticket.services.sync.BaseExceptionHandler;
import de.rendavia.mticket.response.HttpResponseException;
import de.rendavia.mticket.response.TicketDatabaseHelper;

import java.util.List;

/**
 * Superclass for all services where the main task is to get data over HTTP.
 */
public abstract class BaseHttpService extends IntentService implements BaseExceptionHandler {
    private static final String TAG = BaseHttpService.class.getSimpleName();

    public static final String SERVICE_NAME = "service_name";
    public static final String HTTP_RESPONSE_STATUS = "http_response_status";
    public static final String EXCEPTION = "exception";
    protected static final String RESULT_RECEIVER = "result_receiver";

    protected TicketDatabaseHelper mDatabaseProvider;

    private ResultReceiver mResultReceiver;

    /**
     * The keys are the result codes passed to ResultReceiver.send, which ServiceResultReceiver
     * compares against.
     */
    public enum ServiceResult {
        OK(1),
        PROGRESS(0),
        ERROR(-1);

        public int key;

        ServiceResult(int key) {
            this.key = key;
        }
    }

    public BaseHttpService(String name) {
        super(name);
    }

    /**
     * Matches on the full class name of each running service entry.
     */
    protected static boolean isRunning(Context ctx, String pkgClassName) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(Integer.MAX_VALUE);

        if (serviceList.size() <= 0) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            String serviceClassName = serviceList.get(i).service.getClassName();
            if (serviceClassName.equals(pkgClassName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false only when a matching service is running in the foreground. It returns true
     * otherwise, including when no entry matches or the manager is null.
     */
    public static boolean isServiceRunningInBackground(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    if (service.foreground) {
                        return false;
                    }
                }
            }
        }
        return true;

    }

    /**
     * Puts the exception into the given bundle. Can be overridden by every sub service.
     */
    protected Bundle doInCaseofException(Exception exception, Bundle errorExtras) {
        // A null exception leaves the bundle untouched; the same bundle is returned for chaining.
        if (exception != null) {
            errorExtras.putSerializable(EXCEPTION, exception);
        }
        return errorExtras;

    }

    /**
     * The receiver from the latest intent that carries one is cached and reused for later intents.
     */
    protected ResultReceiver getReceiver(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Intents without a receiver extra keep the previously cached receiver, so later
            // results still reach the earlier caller.
            if (extras != null && extras.containsKey(RESULT_RECEIVER)) {
                mResultReceiver = (ResultReceiver) extras.get(RESULT_RECEIVER);
            }
        }
        return mResultReceiver;
    }

    /**
     * Builds the Bundle which will be returned to the receiver, containing the service name.
     * Subclasses may override this method to add more data to the result Bundle.
     * 
     * @return returned Bundle
     */
    public Bundle getServiceResultBundle() {
        Bundle result = new Bundle();
        result.putString(SERVICE_NAME, getServiceName());
        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mDatabaseProvider = TicketDatabaseHelper.getInstance(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        mDatabaseProvider.close();
        super.onDestroy();
    }

    @Override
    public void onExceptionThrown(String serviceName, Intent intent, ServiceResult serviceResult,
            Bundle resultData) {
        LogCat.e(serviceName, "Exception thrown in " + serviceName + ": " + serviceResult
                + " " + resultData.toString());
        sendResult(intent, serviceResult, resultData);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ServiceResult serviceResult = ServiceResult.OK;
        // Built before the work runs, so the service name is present in error results as well.
        Bundle resultData = getServiceResultBundle();
        try {
            handleIntent(intent);
        } catch (HttpResponseException e) {
            serviceResult = ServiceResult.ERROR;
            HttpResponseStatus httpStatus = e.getStatus();
            if (httpStatus != null) {
                resultData.putParcelable(BaseHttpService.HTTP_RESPONSE_STATUS, httpStatus);
            }
        } catch (Exception e) {
            serviceResult = ServiceResult.ERROR;
            // Other exceptions get their status derived through HttpResponse, and the exception is
            // also serialized into the bundle.
            HttpResponse httpResponse = new HttpResponse(this, e);
            HttpResponseStatus httpStatus = httpResponse.getStatus();
            if (httpStatus != null) {
                resultData.putParcelable(HTTP_RESPONSE_STATUS, httpStatus);
            }
            doInCaseofException(e, resultData);
            LogCat.stackTrace(TAG, e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        } finally {
            // Closed after each intent because the helper obtained in onCreate is shared across
            // intents.
            mDatabaseProvider.close();
        }
        // Sent after the finally block, so exactly one result goes out per intent unless
        // sendResult itself fails.
        sendResult(intent, serviceResult, resultData);
    }

    protected void sendResult(Intent intent, ServiceResult serviceResult, Bundle resultData) {
        // Nothing is sent when neither this intent nor an earlier one supplied a receiver.
        if (getReceiver(intent) != null) {
            getReceiver(intent).send(serviceResult.key, resultData);
        }
    }

    protected abstract void handleIntent(Intent intent) throws Exception;

    protected abstract String getServiceName();
}
