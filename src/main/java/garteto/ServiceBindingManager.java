/*
 * Routes service binding and unbinding through one process-wide instance. bindInternal refuses
 * when the explicit target package carries FLAG_STOPPED, passes ForwardingConnection instances
 * straight to the Context, and records any other connection in a concurrent map before binding,
 * dropping the record again when binding fails or throws. unbind uses that record to choose the
 * connection to release, clears it afterwards, and swallows the exceptions the platform raises for
 * connections that are not bound. getInstance creates the single instance lazily with
 * double-checked locking.
 */
package garteto;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

public class ServiceBindingManager {
    @Nullable
    public static volatile ServiceBindingManager instance;
    public static final Object lock = new Object();
    /**
     * Each key maps to itself, so the map works as a concurrent set of tracked connections.
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    @SuppressLint({"UntrackedBindService"})
    public void unbind(@RecentlyNonNull Context context, @RecentlyNonNull ServiceConnection serviceConnection) {
        // ForwardingConnection instances and untracked connections are unbound directly; platform
        // errors for an unbound connection are ignored.
        if ((serviceConnection instanceof ForwardingConnection) || !this.connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
        } else {
            try {
                // The stored value is the connection itself; the finally clause drops the record
                // even when unbinding throws.
                context.unbindService(this.connections.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            } finally {
                this.connections.remove(serviceConnection);
            }
        }
    }

    public final boolean bindInternal(@RecentlyNonNull Context context, @RecentlyNonNull String callerName, @RecentlyNonNull Intent intent, @RecentlyNonNull ServiceConnection serviceConnection, int flags) {
        ComponentName component = intent.getComponent();
        boolean bound = false;
        boolean isStopped;
        // An intent without an explicit component skips the stopped-package check.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // FLAG_STOPPED: the target application is in the stopped state
                isStopped = (PackageWrappers.forContext(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package is treated as not stopped, leaving the outcome to
                // bindService.
                isStopped = false;
            }
        } else {
            isStopped = false;
        }
        if (isStopped) {
            // A stopped package is reported as not bound without calling bindService.
            return false;
        } else if (serviceConnection instanceof ForwardingConnection) {
            return context.bindService(intent, serviceConnection, flags);
        } else {
            ServiceConnection existing = this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction());
            }
            try {
                // The connection is recorded before binding so that callbacks arriving during
                // bindService already find it tracked.
                bound = context.bindService(intent, serviceConnection, flags);
            } catch (Throwable e) {
                // remove with key and value deletes the record only while it still maps to this
                // same connection.
                this.connections.remove(serviceConnection, serviceConnection);
                throw e;
            }
            if (!bound) {
                // A refused bind leaves no record, so a later unbind of this connection goes
                // straight to the Context.
                this.connections.remove(serviceConnection, serviceConnection);
            }
            return bound;
        }
    }

    @RecentlyNonNull
    public static ServiceBindingManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBindingManager();
                }
            }
        }
        ServiceBindingManager manager = instance;
        Checks.checkNotNull(manager);
        return manager;
    }

    public boolean bind(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent, @RecentlyNonNull ServiceConnection serviceConnection, int flags) {
        // Uses the context's runtime class name, such as an Activity subclass, as the caller name.
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags);
    }
}
