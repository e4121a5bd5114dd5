/*
 * Stores tickets in the SQLite table named ticket, with each Ticket field mapped to a column named
 * by the TicketColumn enum. The three overrides give the base repository the table name, primary
 * key and row values. The other methods find rows by host, backend key and purchase id, and either
 * delete several at once, load one, or null its Aztec content or template columns. clearTemplates
 * runs all of its updates in one transaction, so they are committed together or rolled back
 * together.
 */
package de.rendavia.mticket.response;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.Ticket;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TicketTable extends BaseSqlRepository {
   protected static final String TAG = "t15";
   public static final String ticketIdColumn;

   public TicketTable(Context context, TicketDatabaseHelper helper) {
      super(context, helper);
   }

   @Override
   protected final ContentValues toContentValues(Object object) {
      // The cast is unchecked, so any object other than a Ticket throws ClassCastException; every
      // column, including ticket_id, is filled from the ticket's getters.
      Ticket ticket = (Ticket)object;
      ContentValues values = new ContentValues();
      values.put(TicketTable.TicketColumn.TICKET_ID.value, ticket.getTicketId());
      values.put(TicketTable.TicketColumn.HOST.value, ticket.getHost());
      values.put(TicketTable.TicketColumn.PURCHASE_ID.value, ticket.getPurchaseId());
      values.put(TicketTable.TicketColumn.BACKEND_KEY.value, ticket.getBackendKey());
      values.put(TicketTable.TicketColumn.META.value, ticket.getMeta());
      values.put(TicketTable.TicketColumn.META_SIGNATURE.value, ticket.getMetaSignature());
      values.put(TicketTable.TicketColumn.TEMPLATE.value, ticket.getTemplate());
      values.put(TicketTable.TicketColumn.TEMPLATE_SIGNATURE.value, ticket.getTemplateSignature());
      values.put(TicketTable.TicketColumn.CERTIFICATE.value, ticket.getCertificate());
      values.put(TicketTable.TicketColumn.AZTEC_CONTENT.value, ticket.getAztecContent());
      return values;
   }

   @Override
   protected final String getTableName() {
      return "ticket";
   }

   @Override
   protected final String getPrimaryKey() {
      return ticketIdColumn;
   }

   /**
    * Deletes the rows with the given host and backend key whose purchase id equals any entry in
    * the list, and returns how many were deleted. Example: two ids build host = ? AND backend_key
    * = ? AND (purchase_id = ? OR purchase_id = ? ) with args host, backendKey, id1, id2.
    */
   public final int deleteTickets(String host, List<String> purchaseIdList, String backendKey) {
      // An empty list returns 0 without touching the database.
      if (purchaseIdList.size() <= 0) {
         return 0;
      } else {
         // The argument order must match the placeholders: host, then backend key, then each
         // purchase id in list order.
         List<String> whereArgs = new ArrayList<>(purchaseIdList.size() + 1);
         whereArgs.add(host);
         whereArgs.add(backendKey);
         whereArgs.addAll(purchaseIdList);
         StringBuilder query = new StringBuilder();
         query.append(TicketTable.TicketColumn.HOST.value + " = ? AND " + TicketTable.TicketColumn.BACKEND_KEY.value + " = ? AND (");

         // One placeholder per purchase id binds the ids as arguments instead of writing them into
         // the SQL text.
         for(int i = 0; i < purchaseIdList.size(); ++i) {
            if (i == 0) {
               query.append(TicketTable.TicketColumn.PURCHASE_ID.value + " = ?");
            } else {
               query.append(" OR " + TicketTable.TicketColumn.PURCHASE_ID.value + " = ? ");
            }
         }

         query.append(")");
         // Logs the query and then every argument, including host and backend key, at verbose
         // level.
         LogCat.v(TAG, "Delete Query: " + query.toString());
         LogCat.v(TAG, "Where Args: ");

         for (String whereArg : whereArgs) {
            LogCat.v(TAG, whereArg);
         }

         // Returns the number of rows the database reports as deleted.
         return this.database.delete("ticket", query.toString(), whereArgs.toArray(new String[whereArgs.size()]));
      }
   }

   /**
    * Returns the Ticket for the row matching host, purchase id and backend key, or null when no
    * row matches; if several match, each row overwrites the previous one and the last is returned.
    */
   public final Ticket findTicket(String host, String purchaseId, String backendKey) {
      String selection = TicketColumn.HOST.value + " = ? AND " + TicketColumn.PURCHASE_ID.value + " = ? AND " + TicketColumn.BACKEND_KEY.value + " = ?";
      String[] selectionArgs = new String[]{host, purchaseId, backendKey};
      Cursor cursor = this.database.query("ticket", null, selection, selectionArgs, null, null, null);
      Ticket ticket = null;

      while(cursor.moveToNext()) {
         ticket = new Ticket();
         ticket.setTicketId(cursor.getString(cursor.getColumnIndex(TicketColumn.TICKET_ID.value)));
         ticket.setHost(cursor.getString(cursor.getColumnIndex(TicketColumn.HOST.value)));
         ticket.setPurchaseId(cursor.getString(cursor.getColumnIndex(TicketColumn.PURCHASE_ID.value)));
         ticket.setBackendKey(cursor.getString(cursor.getColumnIndex(TicketColumn.BACKEND_KEY.value)));
         ticket.setMeta(cursor.getString(cursor.getColumnIndex(TicketColumn.META.value)));
         ticket.setMetaSignature(cursor.getString(cursor.getColumnIndex(TicketColumn.META_SIGNATURE.value)));
         ticket.setTemplate(cursor.getString(cursor.getColumnIndex(TicketColumn.TEMPLATE.value)));
         ticket.setTemplateSignature(cursor.getString(cursor.getColumnIndex(TicketColumn.TEMPLATE_SIGNATURE.value)));
         ticket.setCertificate(cursor.getString(cursor.getColumnIndex(TicketColumn.CERTIFICATE.value)));
         ticket.setAztecContent(cursor.getString(cursor.getColumnIndex(TicketColumn.AZTEC_CONTENT.value)));
      }

      cursor.close();
      return ticket;
   }

   /**
    * Sets aztec_content to NULL on the rows matching host, purchase id and backend key and leaves
    * their other columns as they are; the number of updated rows is not returned.
    */
   public final void clearAztecContent(String host, String purchaseId, String backendKey) {
      ContentValues updateContentValues = new ContentValues();
      updateContentValues.putNull(TicketColumn.AZTEC_CONTENT.value);
      String whereClause = TicketColumn.HOST.value + " = ? AND " + TicketColumn.PURCHASE_ID.value + " = ? AND " + TicketColumn.BACKEND_KEY.value + " = ?";
      String[] whereArgs = new String[]{host, purchaseId, backendKey};
      this.database.update("ticket", updateContentValues, whereClause, whereArgs);
   }

   /**
    * Nulls template and template_signature on each meta's rows and returns the total number of
    * rows updated; the running total in deleted counts updates. A null list gives 0, and an empty
    * list commits an empty transaction and also gives 0.
    */
   public final int clearTemplates(List<TicketMeta> ticketMetaList) {
      if (ticketMetaList == null) {
         return 0;
      } else {
         int deleted = 0;
         this.database.beginTransaction();

         try {
            Iterator<TicketMeta> iterator = ticketMetaList.iterator();
            while (iterator.hasNext()) {
               TicketMeta ticketMeta = iterator.next();
               String host = ticketMeta.getHost();
               String ticketId = ticketMeta.getTicketId();
               String backendKey = ticketMeta.getBackendKey();
               int updated;
               // A meta without a ticket id is skipped and adds nothing to the count.
               if (ticketId == null) {
                  updated = 0;
               } else {
                  ContentValues updateContentValues = new ContentValues();
                  updateContentValues.putNull(TicketColumn.TEMPLATE.value);
                  updateContentValues.putNull(TicketColumn.TEMPLATE_SIGNATURE.value);
                  String whereClause = TicketColumn.HOST.value + " = ? AND " + TicketColumn.BACKEND_KEY.value + " = ? AND " + TicketColumn.PURCHASE_ID.value + " = ?";
                  // The meta's ticket id is bound to the purchase_id placeholder, in the order
                  // host, backend key, purchase id used by whereClause.
                  String[] whereArgs = new String[]{host, backendKey, ticketId};
                  updated = this.database.update("ticket", updateContentValues, whereClause, whereArgs);
               }
               deleted += updated;
            }

            // The transaction is marked for commit only after every update has run; without this
            // call, endTransaction rolls all of them back.
            this.database.setTransactionSuccessful();
         } catch (Exception e) {
            LogCat.e(TAG, e.getClass().getSimpleName() + " in deleteTemplates(List<BaseTicketMeta>): " + e.getMessage());
            // On any failure the method logs and returns 0; the finally block still ends the
            // transaction, and because it was never marked successful, this call's earlier updates
            // are rolled back.
            return 0;
         } finally {
            this.database.endTransaction();
         }

         return deleted;
      }
   }

   static {
      // Taken from the enum so that getPrimaryKey returns the same ticket_id name used in the
      // ContentValues keys and queries.
      ticketIdColumn = TicketColumn.TICKET_ID.value;
   }

   /**
    * Column names of the ticket table; value is the SQL name used both as the ContentValues key
    * and in every query in this class.
    */
   public static enum TicketColumn {
      TICKET_ID("ticket_id"),
      HOST("host"),
      PURCHASE_ID("purchase_id"),
      BACKEND_KEY("backend_key"),
      META("meta"),
      META_SIGNATURE("meta_signature"),
      TEMPLATE("template"),
      TEMPLATE_SIGNATURE("template_signature"),
      CERTIFICATE("certificate"),
      AZTEC_CONTENT("aztec_content");

      public String value;

      TicketColumn(String value) {
         this.value = value;
      }
   }
}
