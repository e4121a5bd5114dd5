/*
 * Finds the current process's name by reading the first line of /proc/<pid>/cmdline. The pid and
 * the name are cached in static fields. A lookup that yields no name leaves the cache null, so the
 * next call tries again.
 */
package de.rendavia.mticket.response;

import android.os.StrictMode;

import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import com.google.android.gms.common.internal.Preconditions;

public class ProcessName {
    private static int pid;
    private static String processName;

    @RecentlyNullable
    public static String getProcessName() {
        if (processName == null) {
            // Zero means the pid has not been fetched yet.
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }
            String str = null;
            if (pid > 0) {
                BufferedReader reader = null;
                try {
                    StringBuilder sb = new StringBuilder(25);
                    sb.append("/proc/");
                    sb.append(pid);
                    sb.append("/cmdline");
                    String path = sb.toString();
                    // Disk reads are allowed on this thread only while the file is opened; the
                    // finally block restores the old policy even if opening throws.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        reader = new BufferedReader(new FileReader(path));
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    String readLine = reader.readLine();
                    // If the file is empty, readLine returns null and checkNotNull throws; that
                    // exception is not an IOException, so it is not caught here.
                    Preconditions.checkNotNull(readLine);
                    // trim also strips the NUL separators that cmdline places after each argument,
                    // since they fall below U+0020.
                    str = readLine.trim();
                } catch (IOException ignored) {
                    // The process name stays unknown.
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
            // Caching null means a failed read is retried on the next call.
            processName = str;
        }
        return processName;
    }
}
