package de.rendavia.mticket.response;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for SQLite repositories; subclasses map an item to ContentValues and name the table and
 * primary key column.
 */
public abstract class BaseSqlRepository<T> {
    private static final String tag = "r65";
    protected SQLiteDatabase database;

    public BaseSqlRepository(Context context, TicketDatabaseHelper ticketDatabaseHelper) {
        this.database = ticketDatabaseHelper.getWritableDatabase();
        // The reference is created and dropped at once, so the context is not kept.
        new WeakReference(context);
    }

    protected abstract String getPrimaryKey();

    protected abstract String getTableName();

    protected abstract ContentValues toContentValues(T t);

    /**
     * Priority of a stored entry; subclasses lower it for entries that matter less. Every entry
     * has priority 1 here.
     */
    public int getPriority(final Object object) {
        return 1;
    }

    private void insertRow(ContentValues contentValues) {
        this.database.insertOrThrow(getTableName(), (String) null, contentValues);
    }

    /**
     * Deletes by the primary key value from toContentValues; returns the number of rows removed, 0
     * if none matched.
     */
    public int delete(T t) {
        String asString = toContentValues(t).getAsString(getPrimaryKey());
        SQLiteDatabase sQLiteDatabase = this.database;
        String tableName = getTableName();
        StringBuilder sb = new StringBuilder();
        sb.append(getPrimaryKey());
        sb.append(" = ?");
        return sQLiteDatabase.delete(tableName, sb.toString(), new String[]{String.valueOf(asString)});
    }

    /**
     * Runs all deletes in one transaction; any exception is logged and swallowed, the transaction
     * is not marked successful, and 0 is returned.
     */
    public final int deleteAll(List<T> list) {
        int i = 0;
        if (list != null && list.size() > 0) {
            this.database.beginTransaction();
            try {
                for (T delete : list) {
                    i += delete(delete);
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                LogCat.e(tag, e.getClass().getSimpleName() + " in delete(List<T>): " + e.getMessage());
                i = 0;
            } finally {
                this.database.endTransaction();
            }
        }
        return i;
    }

    /**
     * Updates the row when the primary key is present and already stored, otherwise inserts; the
     * key is removed from the values before update so the key column itself is not rewritten.
     * Returns the updated row's primary key, or the inserted row's id.
     */
    public final String save(T t) {
        ContentValues contentValues = toContentValues(t);
        if (contentValues.containsKey(getPrimaryKey())) {
            boolean z = false;
            String asString = contentValues.getAsString(getPrimaryKey());
            SQLiteDatabase sQLiteDatabase2 = this.database;
            String tableName = getTableName();
            StringBuilder sb = new StringBuilder();
            sb.append(getPrimaryKey());
            sb.append("=?");
            Cursor query = sQLiteDatabase2.query(tableName, null, sb.toString(), new String[]{String.valueOf(asString)}, null, null, null);
            if (query.getCount() > 0) {
                z = true;
            }
            query.close();
            if (z) {
                contentValues.remove(getPrimaryKey());
                SQLiteDatabase sQLiteDatabase3 = this.database;
                String tableName2 = getTableName();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(getPrimaryKey());
                sb2.append("=?");
                sQLiteDatabase3.update(tableName2, contentValues, sb2.toString(), new String[]{asString});
                return asString;
            } else {
                insertRow(contentValues);
            }
        } else {
            insertRow(contentValues);
        }
        // After an insert, last_insert_rowid reports the new row's id.
        Cursor query2 = this.database.query(getTableName(), new String[]{"last_insert_rowid() AS lid"}, null, null, null, null, null);
        query2.moveToNext();
        String string = query2.getString(query2.getColumnIndex("lid"));
        query2.close();
        return string;
    }

    /**
     * Saves every item in one transaction; on failure the error is logged, the transaction rolls
     * back and an empty list is returned.
     */
    public final List<String> saveAll(List<T> list) {
        ArrayList arrayList = new ArrayList();
        if (list != null && list.size() > 0) {
            this.database.beginTransaction();
            try {
                for (T save : list) {
                    arrayList.add(save(save));
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                LogCat.e(tag, e.getClass().getSimpleName() + " in save(List<T>): " + e.getMessage());
                arrayList.clear();
            } finally {
                this.database.endTransaction();
            }
        }
        return arrayList;
    }
}
