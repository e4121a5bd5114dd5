/*
 * Stores ticket metadata in the SQLite table ticket_meta. toContentValues maps a TicketMeta to one
 * row keyed by meta_id for the base repository's writes, and readTicketMetas maps rows back. Each
 * query filters by backend key, either the active backend's from BackendRegistry2 or a given one,
 * and returns a new list. Column names every column; the write and read mappings cover the same
 * eighteen, and AZTEC_CONTENT and PARAMETERS are neither written nor read here.
 */
package de.rendavia.mticket.response;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;

import java.util.ArrayList;
import java.util.List;

public class TicketMetaRepository extends BaseSqlRepository {

    /**
     * Rows are identified by the meta_id column.
     */
    public static final String PRIMARY_KEY = Column.META_ID.columnName;

    public TicketMetaRepository(Context context, TicketDatabaseHelper ticketDatabaseHelper) {
        super(context, ticketDatabaseHelper);
    }

    @Override
    protected final @NonNull String getTableName() {
        return "ticket_meta";
    }

    @Override
    protected final @NonNull ContentValues toContentValues(final Object object) {
        // Unchecked cast: anything other than a TicketMeta throws ClassCastException.
        TicketMeta ticketMeta = (TicketMeta) object;
        final ContentValues values = new ContentValues();
        values.put(Column.META_ID.columnName, ticketMeta.getMetaId());
        values.put(Column.HOST.columnName, ticketMeta.getHost());
        // The ticket id is stored under purchase_id and read back from it.
        values.put(Column.PURCHASE_ID.columnName, ticketMeta.getTicketId());
        values.put(Column.BACKEND_KEY.columnName, ticketMeta.getBackendKey());
        values.put(Column.TITLE.columnName, ticketMeta.getTitle());
        values.put(Column.DESCRIPTION.columnName, ticketMeta.getDescription());
        // Booleans are stored as 1 or 0 and read back as true only for exactly 1.
        values.put(Column.ANONYMOUS.columnName, ticketMeta.isAnonymous() ? 1 : 0);
        values.put(Column.CUSTOMER_CODE.columnName, ticketMeta.getCustomerCode());
        values.put(Column.VU_NAME.columnName, ticketMeta.getVUName());
        values.put(Column.VU_ROLE.columnName, ticketMeta.getVURole());
        values.put(Column.VALIDITY_BEGIN.columnName, ticketMeta.getValidityBegin());
        values.put(Column.VALIDITY_END.columnName, ticketMeta.getValidityEnd());
        values.put(Column.DISPLAY_VALID_END.columnName, ticketMeta.getDisplayValidEnd());
        values.put(Column.DISPLAY_TICKET_TEMPLATE_END.columnName, ticketMeta.getDisplayTicketTemplateEnd());
        values.put(Column.VALID_DATETIME_STRING.columnName, ticketMeta.getValidDatetimeString());
        values.put(Column.DISTRIBUTION_METHOD.columnName, ticketMeta.getDistributionMethod());
        values.put(Column.PURCHASE_DATETIME.columnName, ticketMeta.getPurchaseDatetime());
        values.put(Column.HAS_TEMPLATE.columnName, ticketMeta.hasTemplate() ? 1 : 0);
        return values;
    }

    @Override
    protected final @NonNull String getPrimaryKey() {
        return PRIMARY_KEY;
    }

    @Override
    public final int getPriority(final Object object) {
        TicketMeta ticketMeta = (TicketMeta) object;
        // Anonymous tickets get priority 0; null and non-anonymous ones go to the base rule.
        if (ticketMeta != null && ticketMeta.isAnonymous()) {
            return 0;
        }
        return super.getPriority(ticketMeta);
    }

    @NonNull
    public final List<TicketMeta> getAllTickets() {
        List<TicketMeta> ticketMetas = new ArrayList<TicketMeta>();
        String where = Column.BACKEND_KEY.columnName + " = ?";
        // The key is read from the active backend at call time, so the result follows a backend
        // switch.
        String backendKey = BackendRegistry2.getActiveBackend().getBackendKey();
        // Newest validity begin first, with ties ordered by purchase time, newest first.
        String orderBy = Column.VALIDITY_BEGIN.columnName + " DESC, " + Column.PURCHASE_DATETIME + " DESC";
        // The key is bound as a selection argument rather than spliced into the SQL; the null
        // projection selects every column, which readTicketMetas needs.
        Cursor cursor = this.database.query("ticket_meta", null, where, new String[]{backendKey}, null, null, orderBy);
        readTicketMetas(cursor, ticketMetas);
        return ticketMetas;
    }

    @NonNull
    public final List<TicketMeta> getTicketsByHostAndBackend(String host, String backendKey) {
        List<TicketMeta> ticketMetas = new ArrayList<TicketMeta>();
        // Both host and backend key must match; the order is the same as in getAllTickets.
        String where = Column.HOST.columnName + " = ? AND " + Column.BACKEND_KEY.columnName + " = ?";
        String orderBy = Column.VALIDITY_BEGIN.columnName + " DESC, " + Column.PURCHASE_DATETIME + " DESC";
        Cursor cursor = this.database.query("ticket_meta", null, where, new String[]{host, backendKey}, null, null, orderBy);
        readTicketMetas(cursor, ticketMetas);
        return ticketMetas;
    }

    @NonNull
    public final List<TicketMeta> getAnonymousTickets() {
        List<TicketMeta> ticketMetas = new ArrayList<TicketMeta>();
        String where = Column.BACKEND_KEY.columnName + " = ? AND " + Column.ANONYMOUS.columnName + " = ?";
        String backendKey = BackendRegistry2.getActiveBackend().getBackendKey();
        // Anonymous is matched as "1", the stored form of true. No order is given, so SQLite
        // decides the row order.
        Cursor cursor = this.database.query("ticket_meta", null, where, new String[]{backendKey, "1"}, null, null, null);
        readTicketMetas(cursor, ticketMetas);
        return ticketMetas;
    }

    /**
     * Appends one TicketMeta for each remaining row and closes the cursor afterwards, so a cursor
     * can be passed in only once.
     */
    private static void readTicketMetas(@NonNull Cursor cursor, @NonNull List<TicketMeta> ticketMetas) {
        while (cursor.moveToNext()) {
            TicketMeta meta = new TicketMeta();
            // Columns are looked up by name for each row, so the query must include every mapped
            // column.
            meta.setMetaId(cursor.getString(cursor.getColumnIndex(Column.META_ID.columnName)));
            meta.setHost(cursor.getString(cursor.getColumnIndex(Column.HOST.columnName)));
            meta.setTicketId(cursor.getString(cursor.getColumnIndex(Column.PURCHASE_ID.columnName)));
            meta.setBackendKey(cursor.getString(cursor.getColumnIndex(Column.BACKEND_KEY.columnName)));
            meta.setTitle(cursor.getString(cursor.getColumnIndex(Column.TITLE.columnName)));
            meta.setDescription(cursor.getString(cursor.getColumnIndex(Column.DESCRIPTION.columnName)));
            meta.setAnonymous(cursor.getInt(cursor.getColumnIndex(Column.ANONYMOUS.columnName)) == 1);
            meta.setCustomerCode(cursor.getString(cursor.getColumnIndex(Column.CUSTOMER_CODE.columnName)));
            meta.setVUName(cursor.getString(cursor.getColumnIndex(Column.VU_NAME.columnName)));
            meta.setVURole(cursor.getString(cursor.getColumnIndex(Column.VU_ROLE.columnName)));
            meta.setValidityBegin(cursor.getLong(cursor.getColumnIndex(Column.VALIDITY_BEGIN.columnName)));
            meta.setValidityEnd(cursor.getLong(cursor.getColumnIndex(Column.VALIDITY_END.columnName)));
            meta.setDisplayValidEnd(cursor.getLong(cursor.getColumnIndex(Column.DISPLAY_VALID_END.columnName)));
            meta.setDisplayTicketTemplateEnd(cursor.getLong(cursor.getColumnIndex(Column.DISPLAY_TICKET_TEMPLATE_END.columnName)));
            meta.setValidDatetimeString(cursor.getString(cursor.getColumnIndex(Column.VALID_DATETIME_STRING.columnName)));
            meta.setDistributionMethod(cursor.getString(cursor.getColumnIndex(Column.DISTRIBUTION_METHOD.columnName)));
            meta.setPurchaseDatetime(cursor.getLong(cursor.getColumnIndex(Column.PURCHASE_DATETIME.columnName)));
            // has_template follows the same 1-or-0 rule as anonymous.
            meta.setTemplate(cursor.getInt(cursor.getColumnIndex(Column.HAS_TEMPLATE.columnName)) == 1);
            ticketMetas.add(meta);
        }
        cursor.close();
    }

    /**
     * columnName holds the SQL identifier; the constant names are only Java labels.
     */
    public enum Column {
        META_ID("meta_id"),
        HOST("host"),
        PURCHASE_ID("purchase_id"),
        BACKEND_KEY("backend_key"),
        TITLE("title"),
        DESCRIPTION("description"),
        ANONYMOUS("anonymous"),
        CUSTOMER_CODE("customer_code"),
        VU_NAME("vu_name"),
        VU_ROLE("vu_role"),
        VALIDITY_BEGIN("validity_begin"),
        VALIDITY_END("validity_end"),
        DISPLAY_VALID_END("display_valid_end"),
        DISPLAY_TICKET_TEMPLATE_END("display_ticket_template_end"),
        VALID_DATETIME_STRING("valid_datetime_string"),
        HAS_TEMPLATE("has_template"),
        PURCHASE_DATETIME("purchase_datetime"),
        DISTRIBUTION_METHOD("distribution_method"),
        /**
         * Deprecated and not part of either mapping in this class.
         */
        @Deprecated
        AZTEC_CONTENT("aztec_content"),
        PARAMETERS("parameters");

        public String columnName;

        Column(String columnName) {
            this.columnName = columnName;
        }
    }
}
