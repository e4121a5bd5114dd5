package de.rendavia.mticket.response;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;

import java.util.ArrayList;
import java.util.List;

/**
 * Database helper that manages tickets and their templates in an SQLite database.
 */
public class TicketDatabaseHelper extends SQLiteOpenHelper {
    public static final String TAG = TicketDatabaseHelper.class.getSimpleName();

    /**
     * Changing this number makes the framework call onUpgrade or onDowngrade, and both of them
     * wipe all tables.
     */
    private static final int DB_VERSION = 100;
    private static final String DATABASE_NAME = "TicketManager.db";
    private static TicketDatabaseHelper instance = null;

    private TicketDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so two threads cannot each create a helper. It keeps the application context
     * rather than the caller's, since the static instance outlives any single screen.
     */
    public static synchronized TicketDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TicketDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Callers may call close freely. Because the instance is shared, really closing it would close
     * the connection for every other user of getInstance.
     */
    @Override
    public synchronized void close() {
        // Keeps the shared connection open.
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // SQLite leaves foreign keys off by default, and without this the cascades on ticket_meta
        // would not run.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on host, purchase id and backend key is what lets ticket_meta
        // reference that triple as its foreign key, since SQLite needs the parent key to be
        // unique.
        StringBuilder sql_create_table_ticket = new StringBuilder()
            .append("CREATE TABLE ticket( ")
            .append(TicketTable.TicketColumn.TICKET_ID.value + " TEXT PRIMARY KEY, ")
            .append(TicketTable.TicketColumn.HOST.value + " TEXT NOT NULL, ")
            .append(TicketTable.TicketColumn.PURCHASE_ID.value + " TEXT NOT NULL, ")
            .append(TicketTable.TicketColumn.BACKEND_KEY.value + " TEXT NOT NULL, ")
            .append(TicketTable.TicketColumn.META.value + " TEXT, ")
            .append(TicketTable.TicketColumn.META_SIGNATURE.value + " TEXT, ")
            .append(TicketTable.TicketColumn.TEMPLATE.value + " TEXT, ")
            .append(TicketTable.TicketColumn.TEMPLATE_SIGNATURE.value + " TEXT, ")
            .append(TicketTable.TicketColumn.CERTIFICATE.value + " TEXT, ")
            .append(TicketTable.TicketColumn.AZTEC_CONTENT.value + " TEXT, ")
            .append("UNIQUE (" + TicketTable.TicketColumn.HOST.value + ", "
                + TicketTable.TicketColumn.PURCHASE_ID.value + ", "
                + TicketTable.TicketColumn.BACKEND_KEY.value + "))");
        LogCat.v(TAG, "execSQL: " + sql_create_table_ticket.toString());
        db.execSQL(sql_create_table_ticket.toString());

        /// create ticket_meta-table
        StringBuilder sql_create_table_ticket_meta = new StringBuilder()
            .append("CREATE TABLE ticket_meta( ")
            .append(TicketMetaRepository.Column.META_ID.columnName + " TEXT PRIMARY KEY,")
            .append(TicketMetaRepository.Column.HOST.columnName + " TEXT NOT NULL, ")
            .append(TicketMetaRepository.Column.PURCHASE_ID.columnName + " TEXT NOT NULL, ")
            .append(TicketMetaRepository.Column.BACKEND_KEY.columnName + " TEXT NOT NULL, ")
            .append(TicketMetaRepository.Column.TITLE.columnName + " TEXT, ")
            .append(TicketMetaRepository.Column.DESCRIPTION.columnName + " TEXT, ")
            .append(TicketMetaRepository.Column.ANONYMOUS.columnName + " INTEGER, ")
            .append(TicketMetaRepository.Column.CUSTOMER_CODE.columnName + " TEXT, ")
            .append(TicketMetaRepository.Column.VU_NAME.columnName + " TEXT, ")
            .append(TicketMetaRepository.Column.VU_ROLE.columnName + " TEXT, ")
            .append(TicketMetaRepository.Column.VALIDITY_BEGIN.columnName + " INTEGER, ")
            .append(TicketMetaRepository.Column.VALIDITY_END.columnName + " INTEGER, ")
            .append(TicketMetaRepository.Column.DISPLAY_VALID_END.columnName + " INTEGER, ")
            .append(TicketMetaRepository.Column.DISPLAY_TICKET_TEMPLATE_END.columnName + " INTEGER, ")
            .append(TicketMetaRepository.Column.VALID_DATETIME_STRING.columnName + " TEXT, ")
            .append(TicketMetaRepository.Column.HAS_TEMPLATE.columnName + " INTEGER, ")
            .append(TicketMetaRepository.Column.PURCHASE_DATETIME.columnName + " INTEGER,")
            .append(TicketMetaRepository.Column.DISTRIBUTION_METHOD.columnName + " TEXT, ")
            .append(TicketMetaRepository.Column.PARAMETERS.columnName + " TEXT, ")
            .append("FOREIGN KEY (" + TicketMetaRepository.Column.HOST.columnName + ", "
                + TicketMetaRepository.Column.PURCHASE_ID.columnName + ", ")
            .append(TicketMetaRepository.Column.BACKEND_KEY.columnName + ") REFERENCES ")
            .append("ticket(" + TicketTable.TicketColumn.HOST.value + ", "
                + TicketTable.TicketColumn.PURCHASE_ID.value + ", ")
            .append(TicketTable.TicketColumn.BACKEND_KEY.value + ") ON UPDATE CASCADE ON DELETE CASCADE")
            .append(");");

        LogCat.v(TAG, "execSQL: " + sql_create_table_ticket_meta.toString());
        // Deleting a ticket row, or changing its key triple, cascades to its meta rows while
        // foreign keys are on.
        db.execSQL(sql_create_table_ticket_meta.toString());

        // create log_messages-table
        String sql_create_table_log_messages = "CREATE TABLE log_messages( "
            + (LogMessageTable.messageIdColumn + " INTEGER PRIMARY KEY, ")
            + (LogMessageTable.Column.HOST.columnName + " TEXT, ")
            + (LogMessageTable.Column.BACKEND_KEY.columnName + " TEXT, ")
            + (LogMessageTable.Column.MESSAGE_CODE.columnName + " TEXT, ")
            + (LogMessageTable.Column.MESSAGE.columnName + " TEXT, ")
            + (LogMessageTable.Column.DATE.columnName + " TEXT, ")
            + (LogMessageTable.Column.PARAMS.columnName + " TEXT, ")
            + (LogMessageTable.Column.ERRORCOUNT.columnName + " INTEGER, ")
            + (LogMessageTable.Column.RETRYDATE.columnName + " INTEGER );");
        // log_messages has no link to tickets. Its INTEGER PRIMARY KEY column aliases the rowid,
        // so SQLite assigns an id when an insert leaves it out.
        db.execSQL(sql_create_table_log_messages);
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogCat.v(TAG, "onDowngrade old " + oldVersion + " new " + newVersion);
        // Any downgrade discards all data and rebuilds the current schema instead of trying to
        // convert it.
        dropAllTables(db);
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        if (!db.isReadOnly() && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogCat.v(TAG, "onUpgrade old " + oldVersion + " new " + newVersion);
        // Both branches end in the same drop-and-create, so no upgrade path keeps existing rows.
        if (oldVersion > newVersion) {
            onDowngrade(db, oldVersion, newVersion);
        } else {
            dropAllTables(db);
            onCreate(db);
        }
    }

    private static void dropAllTables(SQLiteDatabase db) {
        ArrayList<String> tableNameList = new ArrayList<>();
        // This query lists every table, including the bookkeeping tables that are removed from the
        // list below.
        String query = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor c = db.rawQuery(query, null);
        while (c.moveToNext()) {
            String tableName = c.getString(c.getColumnIndex("name"));
            tableNameList.add(tableName);
            LogCat.v(TAG, "getTableNames(): " + tableName);
        }
        // android_metadata and sqlite_sequence are kept off the list because Android and SQLite
        // manage them themselves.
        if (tableNameList.contains("android_metadata")) {
            tableNameList.remove("android_metadata");
        }
        if (tableNameList.contains("sqlite_sequence")) {
            tableNameList.remove("sqlite_sequence");
        }
        // The cursor is closed once all names have been read and before any table is dropped.
        c.close();
        dropTables2(db, tableNameList);
    }

    private static void dropTables2(SQLiteDatabase db, List<String> scNames) {
        String sql;
        for (String tName : scNames) {
            // IF EXISTS lets a name that is already gone pass without an error.
            sql = "DROP TABLE IF EXISTS " + tName;
            LogCat.v(TAG, "dropTables(): " + sql);
            db.execSQL(sql);
        }
    }
}
