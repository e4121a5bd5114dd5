/*
 * Recycles 65536-byte buffers through one process-wide queue: acquire reuses a pooled array or
 * allocates a fresh one, and release takes arrays back. Every queue access is synchronized on the
 * queue itself.
 */
package de.rendavia.mticket.response;

import android.util.Log;

import java.util.Queue;
import com.bumptech.glide.util.Util;

public final class ByteArrayPool {
	private static final ByteArrayPool instance = new ByteArrayPool();
	private final Queue<byte[]> pool;

	private ByteArrayPool() {
		this.pool = Util.createQueue(0);
	}

	public static ByteArrayPool getInstance() {
		return instance;
	}

	public byte[] acquire() {
		byte[] poll;
		synchronized (this.pool) {
			poll = this.pool.poll();
		}
		if (poll == null) {
			poll = new byte[65536];
			Log.isLoggable("ByteArrayPool", 3);
		}
		return poll;
	}

	public boolean release(byte[] bArr) {
		if (bArr.length != 65536) {
			return false;
		}
		synchronized (this.pool) {
			// The pool holds at most 32 arrays; a surplus array is refused and left for garbage
			// collection.
			if (this.pool.size() >= 32) {
				return false;
			}
			this.pool.offer(bArr);
			return true;
		}
	}
}
