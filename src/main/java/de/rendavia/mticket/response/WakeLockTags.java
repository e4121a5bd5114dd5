package de.rendavia.mticket.response;

import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public class WakeLockTags {

    /**
     * Builds a wake lock tag from the process id, the lock's identity hash and the given name.
     *
     * @param wakeLock The target wakelock.
     * @param name The custom part of the tag, may be empty.
     * @return The tag.
     */
    @RecentlyNonNull
    public static String makeWakeLockTag(@RecentlyNonNull
    final PowerManager.WakeLock wakeLock, @RecentlyNonNull
    final String name) {
        long pid;
        pid = android.os.Process.myPid();
        // The process id fills the upper 32 bits and the lock's identity hash the lower. For
        // example, pid 1234 and hash 5 give 5299989643269.
        final String tag = new String(String.valueOf(pid << 32 | System.identityHashCode(wakeLock)));
        // An empty or null name adds nothing, leaving only the number.
        return tag + (TextUtils.isEmpty(name) ? "" : name);
    }

}
