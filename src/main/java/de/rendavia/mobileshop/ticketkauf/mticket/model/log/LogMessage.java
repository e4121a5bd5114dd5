package de.rendavia.mobileshop.ticketkauf.mticket.model.log;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.HostIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.model.KeyValueParam;
import de.rendavia.mticket.response.BackendRegistry2;
import de.rendavia.mticket.response.DeviceInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Class representing a log entry. Transient members are not serialized.
 */
public class LogMessage implements HostIdentification {

    private static transient SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * The number of errors that occurred for this message.
     */
    private transient int errorcount = 0;
    /**
     * The time of the next retry.
     */
    private transient long retrydate;
    /**
     * The local ID to identify a message.
     */
    private transient Integer message_id;
    /**
     * The backend key to identify a message for an backend if the log is merged from different backends!
     */
    private transient String backend_key;
    /**
     * The host of this message.
     */
    private transient String host;

    private String date;
    private String message;
    private String message_code;
    private List<KeyValueParam> params = new ArrayList<KeyValueParam>();

    public LogMessage() {
        Date date = new Date();
        setDate(mDateFormat.format(date));
        backend_key = BackendRegistry2.getActiveBackend().getKey();
    }

    /**
     * @return the date
     */
    public final String getDate() {
        return date;
    }

    /**
     * @param date the date to set
     */
    public final void setDate(String date) {
        try {
            // parse the string to test the format
            mDateFormat.parse(date);
            this.date = date;
        } catch (ParseException e) {
            LogCat.e(getClass().getSimpleName(), e.getClass() + ": " + e.getMessage());
        }
    }

    /**
     * @return the message
     */
    public final String getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return the message_code
     */
    public final String getMessageCode() {
        return message_code;
    }

    /**
     * @param messageCode the message_code to set
     */
    public final void setMessageCode(String messageCode) {
        this.message_code = messageCode;
    }

    public final void addDeviceParams() {
        addParam(new KeyValueParam("device",
            DeviceInfo.getManufacturer() + " " + DeviceInfo.getDeviceModel()));
        addParam(new KeyValueParam("device_os", DeviceInfo.getOsVersion()));
        addParam(new KeyValueParam("device_os_build", DeviceInfo.getBuildDisplay()));
    }

    public final void addParam(KeyValueParam keyValueParam) {
        params.add(keyValueParam);
    }

    public final boolean addParams(Collection<KeyValueParam> keyValueParams) {
        return params.addAll(keyValueParams);
    }

    /**
     * @return the params
     */
    public final List<KeyValueParam> getParams() {
        return params;
    }

    /**
     * @param errorcount the errorcount to set
     */
    public final void setErrorcount(int errorcount) {
        this.errorcount = errorcount;
    }

    /**
     * @return the errorcount
     */
    public final int getErrorcount() {
        return errorcount;
    }

    /**
     * @param retrydate the retrydate to set
     */
    public final void setRetrydate(long retrydate) {
        this.retrydate = retrydate;
    }

    /**
     * @return the retrydate
     */
    public final long getRetrydate() {
        return retrydate;
    }

    /**
     * @param messageId the message_id to set
     */
    public final void setMessageId(Integer messageId) {
        this.message_id = messageId;
    }

    /**
     * @return whether this LogMessage has a valid ID
     */
    public final boolean hasMessageId() {
        return this.message_id != null;
    }

    /**
     * @return the message_id
     */
    public final Integer getMessageId() {
        return message_id;
    }

    /**
     * @return the backend_key
     */
    public final String getBackendKey() {
        return backend_key;
    }

    /**
     * @param backend_key the backend_key to set
     */
    public final void setBackendKey(String backend_key) {
        this.backend_key = backend_key;
    }

    /**
     * @return the host
     */
    @Override
    public String getHost() {
        return host;
    }

    /**
     * @param host the host to set
     */
    public final void setHost(String host) {
        this.host = host;
    }

}
