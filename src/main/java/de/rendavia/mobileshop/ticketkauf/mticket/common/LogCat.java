package de.rendavia.mobileshop.ticketkauf.mticket.common;

import android.os.Bundle;
import android.util.Log;

public class LogCat {

	public static final boolean DEBUG = false;

	private static final boolean PRINT_LONG_MSGS = true;

	private LogCat() {
	}

	public static void d(String tag, String msg) {
		if (DEBUG)
			print(Log.DEBUG, tag, msg);
	}

	public static void e(String tag, String msg) {
		print(Log.ERROR, tag, msg);
	}

	public static String formatBundle(Bundle b) {
		if (b == null)
			return "null";
		// Accessing the bundle unparcels it, so toString() shows its content.
		b.get("");
		return b.toString();
	}

	public static void i(String tag, String msg) {
		if (DEBUG)
			print(Log.INFO, tag, msg);
	}

	private static void print(int level, String tag, String msg) {
		if (msg == null)
			return;

		if (PRINT_LONG_MSGS) {
			// Extra long messages need to be split into several messages.
			while (msg.length() > 4000) {
				// Print message with 4000 chars at most.

				String sub = msg.substring(0, 4000);

				// Try to print remainder on a new line of the output.
				int i = sub.lastIndexOf('\n');
				int offset = 0;
				if (i >= 0) {
					// Skip the newline at the next start position.
					sub = msg.substring(0, i);
					offset = 1;
				}

				Log.println(level, tag, sub);
				msg = msg.substring(sub.length() + offset);
			}
		}
		// Default full log print of message.
		Log.println(level, tag, msg);
	}

	public static void stackTrace(String tag, Throwable e) {
		print(Log.WARN, tag, Log.getStackTraceString(e));
	}

	public static void stackTrace(String tag, String msg, Throwable e) {
		print(Log.WARN, tag, msg + ":\n" + Log.getStackTraceString(e));
	}

	public static void v(String tag, String msg) {
		if (DEBUG)
			print(Log.VERBOSE, tag, msg);
	}

	public static void w(String tag, String msg) {
		if (DEBUG)
			print(Log.WARN, tag, msg);
	}
}
