/*
 * Stores LogMessage records in the log_messages SQLite table through BaseSqlRepository, mapping
 * each field to a Column and storing the params list as Gson JSON. The queries and the delete
 * below match only rows whose backend_key equals the active backend's key. The errorcount column
 * sorts rows: 0 means unsent, a positive count with a retrydate before now means retryable, and a
 * count above 3 means failed and deletable.
 */
package de.rendavia.mticket.response;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mobileshop.ticketkauf.mticket.model.KeyValueParam;
import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class LogMessageTable extends BaseSqlRepository {
    /**
     * Also serves as the table's primary key via getPrimaryKey.
     */
    public static final String messageIdColumn = Column.MESSAGE_ID.columnName;
    /**
     * Captures the full generic type List<KeyValueParam> so Gson keeps the element type when
     * writing and reading the params column.
     */
    private static final Type keyValueParamListType = new TypeToken<List<KeyValueParam>>() {
    }.getType();

    public LogMessageTable(Context context, TicketDatabaseHelper ticketDatabaseHelper) {
        super(context, ticketDatabaseHelper);
    }

    /**
     * Reads the row at the cursor's current position; each column is found by name, so the cursor
     * must include every Column, which the null projections in the queries below provide.
     */
    private static LogMessage fromCursor(Cursor cursor) {
        LogMessage logMessage = new LogMessage();
        logMessage.setMessageId(cursor.getInt(cursor.getColumnIndex(Column.MESSAGE_ID.columnName)));
        logMessage.setHost(cursor.getString(cursor.getColumnIndex(Column.HOST.columnName)));
        logMessage.setBackendKey(cursor.getString(cursor.getColumnIndex(Column.BACKEND_KEY.columnName)));
        logMessage.setMessageCode(cursor.getString(cursor.getColumnIndex(Column.MESSAGE_CODE.columnName)));
        logMessage.setMessage(cursor.getString(cursor.getColumnIndex(Column.MESSAGE.columnName)));
        logMessage.setDate(cursor.getString(cursor.getColumnIndex(Column.DATE.columnName)));
        // The params JSON is parsed back into a list and appended to the message through
        // addParams.
        logMessage.addParams((List) GsonProvider.getGson().fromJson(cursor.getString(cursor.getColumnIndex(Column.PARAMS.columnName)), keyValueParamListType));
        logMessage.setErrorcount(cursor.getInt(cursor.getColumnIndex(Column.ERRORCOUNT.columnName)));
        logMessage.setRetrydate(cursor.getLong(cursor.getColumnIndex(Column.RETRYDATE.columnName)));
        return logMessage;
    }

    @Override
    protected ContentValues toContentValues(Object ob) {
        LogMessage logMessage = (LogMessage) ob;
        ContentValues contentValues = new ContentValues();
        // A message without an id leaves message_id out of the values entirely.
        if (logMessage.hasMessageId()) {
            contentValues.put(Column.MESSAGE_ID.columnName, logMessage.getMessageId());
        }
        contentValues.put(Column.HOST.columnName, logMessage.getHost());
        contentValues.put(Column.BACKEND_KEY.columnName, logMessage.getBackendKey());
        contentValues.put(Column.MESSAGE_CODE.columnName, logMessage.getMessageCode());
        contentValues.put(Column.MESSAGE.columnName, logMessage.getMessage());
        contentValues.put(Column.DATE.columnName, logMessage.getDate());
        contentValues.put(Column.PARAMS.columnName, GsonProvider.getGson().toJson(logMessage.getParams(), keyValueParamListType));
        contentValues.put(Column.ERRORCOUNT.columnName, Integer.valueOf(logMessage.getErrorcount()));
        contentValues.put(Column.RETRYDATE.columnName, Long.valueOf(logMessage.getRetrydate()));
        return contentValues;
    }

    @Override
    protected String getTableName() {
        return "log_messages";
    }

    @Override
    protected String getPrimaryKey() {
        return messageIdColumn;
    }

    public int deleteFailedMessages() {
        // Removes the active backend's rows whose errorcount is above 3, so a count of 3 is kept
        // and 4 is deleted; returns the number of rows deleted.
        return this.database.delete(getTableName(), Column.BACKEND_KEY.columnName + " = ? AND " + Column.ERRORCOUNT.columnName + " > ?", new String[]{BackendRegistry2.getActiveBackend().getKey(), "3"});
    }

    public List<LogMessage> getUnsentMessages() {
        ArrayList arrayList = new ArrayList();
        // Unsent means errorcount is exactly 0 for the active backend.
        Cursor query = this.database.query(getTableName(), null, Column.BACKEND_KEY.columnName + " = ? AND " + Column.ERRORCOUNT.columnName + " = ?", new String[]{BackendRegistry2.getActiveBackend().getKey(), "0"}, null, null, null);
        while (query.moveToNext()) {
            arrayList.add(fromCursor(query));
        }
        query.close();
        return arrayList;
    }

    public List<LogMessage> getRetryableMessages() {
        ArrayList arrayList = new ArrayList();
        // Retryable means at least one failure and a retrydate earlier than now in epoch
        // milliseconds; for example retrydate 1000 at now 2000 is returned, retrydate 3000 is not
        // yet.
        Cursor query = this.database.query(getTableName(), null, Column.BACKEND_KEY.columnName + " = ? AND " + Column.ERRORCOUNT.columnName + " > ? AND " + Column.RETRYDATE.columnName + " < ?", new String[]{BackendRegistry2.getActiveBackend().getKey(), "0", String.valueOf(System.currentTimeMillis())}, null, null, null);
        while (query.moveToNext()) {
            arrayList.add(fromCursor(query));
        }
        query.close();
        return arrayList;
    }

    /**
     * Maps each LogMessage field to its column name in log_messages.
     */
    public enum Column {
        MESSAGE_ID("message_id"),
        HOST("host"),
        BACKEND_KEY("backend_key"),
        MESSAGE_CODE("message_code"),
        MESSAGE("message"),
        DATE("date"),
        PARAMS("params"),
        ERRORCOUNT("errorcount"),
        RETRYDATE("retrydate");

        public String columnName;

        Column(String str) {
            this.columnName = str;
        }
    }
}
