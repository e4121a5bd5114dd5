/*
 * Wraps Context.bindService and unbindService in a process-wide single instance that remembers the
 * connections it bound. Binding first skips explicit targets whose package is marked stopped, then
 * records trackable connections before binding and drops them again if binding throws or fails.
 * Unbinding a recorded connection unbinds the stored instance and forgets it; any other connection
 * is unbound directly. Connections implementing UntrackedServiceConnection are never recorded.
 */
package de.rendavia.mticket.response;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.ConcurrentHashMap;

import java.util.NoSuchElementException;
import com.google.android.gms.common.internal.Preconditions;

public class ServiceBinder2 {
	private static final Object LOCK = new Object();
	private static volatile ServiceBinder2 instance;
	@RecentlyNonNull
	public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap();

	private ServiceBinder2() {
	}

	@RecentlyNonNull
	public static ServiceBinder2 getInstance() {
		// Double-checked creation: the volatile field makes an instance published inside the lock
		// visible to threads that skip the lock.
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new ServiceBinder2();
				}
			}
		}

		ServiceBinder2 binder = instance;
		Preconditions.checkNotNull(binder);
		return binder;
	}

	@SuppressLint({"UntrackedBindService"})
	private final boolean bindServiceInternal(@RecentlyNonNull Context context, @RecentlyNonNull String caller, @RecentlyNonNull Intent service, @RecentlyNonNull ServiceConnection conn, int flags, boolean autoCreate) {
		ComponentName componentName = service.getComponent();
		// Only intents with an explicit component are checked; an unknown package is ignored and
		// binding proceeds.
		if (componentName != null) {
			String packageName = componentName.getPackageName();
			"com.google.android.gms".equals(packageName);
			try {
				android.content.pm.ApplicationInfo appInfo = AppPackageManager.of(context).getApplicationInfo(packageName, 0);
				// A stopped package makes the call return false without trying to bind.
				if ((appInfo.flags & android.content.pm.ApplicationInfo.FLAG_STOPPED) != 0) {
					return false;
				}
			} catch (PackageManager.NameNotFoundException e) {
				/* Ignore */
			}
		}

		boolean bound;
		if (shouldTrack(conn)) {
			ServiceConnection existing = this.connections.putIfAbsent(conn, conn);
			if (existing != null && conn != existing) {
				String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.",
						conn, caller, service.getAction());
			}
			try {
				bound = context.bindService(service, conn, flags);
			} catch (Throwable t) {
				// The record is removed before rethrowing so a failed bind leaves no entry for
				// unbindService to act on.
				this.connections.remove(conn, conn);
				throw t;
			}
			if (!bound) {
				this.connections.remove(conn, conn);
				bound = false;
			}
		} else {
			bound = context.bindService(service, conn, flags);
		}
		return bound;
	}

	private static boolean shouldTrack(ServiceConnection conn) {
		boolean tracked;
		if (conn instanceof UntrackedServiceConnection) {
			tracked = false;
		} else {
			tracked = true;
		}
		return tracked;
	}

	/**
	 * Only IllegalArgumentException, IllegalStateException and NoSuchElementException are
	 * swallowed; anything else propagates.
	 */
	@SuppressLint({"UntrackedBindService"})
	private static void unbindQuietly(Context context, ServiceConnection connection) {
		try {
			context.unbindService(connection);
		} catch (IllegalArgumentException ignored) {
		} catch (IllegalStateException ignored) {
		} catch (NoSuchElementException ignored) {
		}

	}

	public boolean bindService(@RecentlyNonNull Context context, @RecentlyNonNull Intent service, @RecentlyNonNull ServiceConnection conn, int flags) {
		// The context's class name is passed as the caller label.
		String callerName = context.getClass().getName();
		return this.bindServiceInternal(context, callerName, service, conn, flags, true);
	}

	@SuppressLint({"UntrackedBindService"})
	public void unbindService(@RecentlyNonNull Context context, @RecentlyNonNull ServiceConnection connection) {
		// Lookup uses the map key, but the value stored at bind time is what gets unbound.
		if (shouldTrack(connection) && this.connections.containsKey(connection)) {
			try {
				unbindQuietly(context, (ServiceConnection) this.connections.get(connection));
			} finally {
				// Removal sits in finally so the record is dropped even if unbinding throws
				// something unbindQuietly does not catch.
				this.connections.remove(connection);
			}

		} else {
			unbindQuietly(context, connection);
		}
	}

	public final boolean bindServiceWithName(@RecentlyNonNull Context context, @RecentlyNonNull String callerName, @RecentlyNonNull Intent service, @RecentlyNonNull ServiceConnection conn, int flags) {
		return this.bindServiceInternal(context, callerName, service, conn, flags, true);
	}
}
