/*
 * Static helpers that each build a tag from "TransportRuntime." plus the given context. The format
 * variants also fill the format string with String.format, which throws IllegalFormatException on
 * a malformed format.
 */
package de.rendavia.mticket.response;

public final class TransportRuntimeLogger {
   public static void logInfo(String context, String format, Object arg) {
      String prefix = prefix(context);
      format = String.format(format, arg);
   }

   public static void logInfoArgs(String context, String format, Object... args) {
      String prefix = prefix(context);
      format = String.format(format, args);
   }

   public static void logError(String context, String message, Throwable e) {
      String prefix = prefix(context);
   }

   private static String prefix(String context) {
      // For example, context "Uploader" gives "TransportRuntime.Uploader".
      return "TransportRuntime." + context;
   }

   public static void logDebug(String context, String message) {
      String prefix = prefix(context);
   }

   public static void logWarning(String context, String format, Object arg) {
      String prefix = prefix(context);
      format = String.format(format, arg);
   }
}
