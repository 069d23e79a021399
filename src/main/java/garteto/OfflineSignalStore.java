/*
 * Static helpers for offline signals: an executor wrapper, exception reporting, one-time setup of
 * a shared keyset primitive, guarded remote calls, and reads from the offline_signal_statistics
 * and offline_signal_contents SQLite tables. keysetPrimitive is the shared state; once
 * initializeHandle has set it, later calls return true at once. The statistic readers go through
 * queryStatistic, which maps a small integer to a statistic_name row, and each reader closes its
 * cursor before returning.
 */
package garteto;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class OfflineSignalStore {
    /**
     * Written only by initializeHandle after a keyset has been parsed.
     */
    public static KeysetPrimitive keysetPrimitive;

    public static Executor wrapExecutor(Executor executor, TrackedFuture<?> future) {
        Objects.requireNonNull(executor);
        // The inline executor is returned as is; every other executor is wrapped together with the
        // future in a PropagatingExecutor.
        if (executor == InlineExecutor.INSTANCE) {
            return executor;
        }
        return new PropagatingExecutor(executor, future);
    }

    /**
     * LogConfig.load runs on every call. Level 3 then returns without reporting, and any other
     * level passes the throwable and message to the storage reporter.
     */
    public static void maybeLogException(int level, Throwable th, String str) {
        LogConfig.load();
        if (level == 3) {
            return;
        }
        AppComponents.INSTANCE.storage.reportException(th, str);
    }

    public static boolean initializeHandle(ReflectionHelper reflectionHelper) throws IllegalAccessException, InvocationTargetException {
        if (keysetPrimitive != null) {
            return true;
        }
        // The keyset string comes from a flag first. An empty or missing flag falls back to a
        // static method found through the reflection helper, and with neither source the method
        // returns false.
        Flag<String> flag = Flags.OFFLINE_SIGNAL_KEYSET;
        String str = ClientSingletons.INSTANCE.flagReader.get(flag);
        if (str == null || str.length() == 0) {
            str = null;
            if (reflectionHelper != null) {
                Method method = reflectionHelper.findMethod("4ioREl2wGHUH3L1Ffod4L799Wcu9qX0THPnnrMniz0uOTIixizwJO+JKyjfP+vUT", "/fmVllZVlSra7BEtwv3jJDV2EycO3hpoom0fb/ewpTo=");
                if (method != null) {
                    str = (String) method.invoke(null);
                }
            }
            if (str == null) {
                return false;
            }
        }
        byte[] decoded;
        // A string that fails to decode gives false instead of throwing.
        try {
            decoded = Helpers.decode(str, true);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            KeysetData keyset = Helpers.parseKeyset(decoded);
            // Every registry entry must name a type URL, a primitive and a catalogue. One blank
            // field aborts setup through the GeneralSecurityException handler.
            for (RegistryEntry entry : RegistryConfig.LATEST.getEntries()) {
                if (entry.getTypeUrl().isEmpty()) {
                    throw new GeneralSecurityException("Missing type_url.");
                }
                if (entry.getPrimitiveName().isEmpty()) {
                    throw new GeneralSecurityException("Missing primitive_name.");
                }
                if (entry.getCatalogueName().isEmpty()) {
                    throw new GeneralSecurityException("Missing catalogue_name.");
                }
                // the built-in catalogues need no registration here
                if (!entry.getCatalogueName().equals("TinkAead") && !entry.getCatalogueName().equals("TinkMac")
                        && !entry.getCatalogueName().equals("TinkHybridDecrypt")
                        && !entry.getCatalogueName().equals("TinkHybridEncrypt")
                        && !entry.getCatalogueName().equals("TinkPublicKeySign")
                        && !entry.getCatalogueName().equals("TinkPublicKeyVerify")
                        && !entry.getCatalogueName().equals("TinkStreamingAead")
                        && !entry.getCatalogueName().equals("TinkDeterministicAead")) {
                    // Registers the catalogue's wrapper and the key manager for this entry's type
                    // URL, primitive name and version, along with whether new keys are allowed.
                    Catalogue<?> catalogue = KeyRegistry.getCatalogue(entry.getCatalogueName());
                    KeyRegistry.registerPrimitiveWrapper(catalogue.getPrimitiveWrapper());
                    KeyRegistry.registerKeyManager(catalogue.getKeyManager(entry.getTypeUrl(), entry.getPrimitiveName(), entry.getKeyManagerVersion()), entry.getNewKeyAllowed());
                }
            }
            // The result is stored even when it is null, but only a non-null primitive counts as
            // success.
            if ((keysetPrimitive = Helpers.createPrimitive(keyset)) != null) {
                return true;
            }
        } catch (GeneralSecurityException e) {
            // an unusable keyset leaves the store uninitialized
        }
        return false;
    }

    public static <T> void runIfNotNull(AtomicReference<T> atomicReference, RemoteAction<T> action) {
        // Reads the reference once, so the action sees a single value. A null value skips the
        // action, and a RemoteException is logged rather than thrown.
        T t = atomicReference.get();
        if (t != null) {
            try {
                action.run(t);
            } catch (RemoteException e) {
                Helpers.logError("#007 Could not call remote method.", e);
            }
        }
    }

    public static void refreshAppIdentifier(Context context, boolean skip) {
        if (skip) {
            return;
        }
        ClientUtils utils = ClientSingletons.INSTANCE.utils;
        String.valueOf(ClientUtils.getAppId(context)).length();
    }

    public static long readLongStatistic(SQLiteDatabase sQLiteDatabase) {
        // Statistic 2 is last_successful_request_time. With no matching row the result is 0, and
        // only the first row is read.
        Cursor queryStatistic = queryStatistic(sQLiteDatabase, 2);
        long value = 0;
        if (queryStatistic.getCount() > 0) {
            queryStatistic.moveToNext();
            value = 0 + queryStatistic.getLong(queryStatistic.getColumnIndexOrThrow("value"));
        }
        queryStatistic.close();
        return value;
    }

    public static Cursor queryStatistic(SQLiteDatabase sQLiteDatabase, int statistic) {
        String[] strArr = new String[]{"value"};
        String[] strArr2 = new String[1];
        // Maps 0, 1 and 2 to failed_requests, total_requests and last_successful_request_time; any
        // other number leaves the selection argument null.
        if (statistic != 0) {
            if (statistic != 1) {
                if (statistic == 2) {
                    strArr2[0] = "last_successful_request_time";
                }
            } else {
                strArr2[0] = "total_requests";
            }
        } else {
            strArr2[0] = "failed_requests";
        }
        return sQLiteDatabase.query("offline_signal_statistics", strArr, "statistic_name = ?", strArr2, null, null, null);
    }

    public static int readIntStatistic(SQLiteDatabase sQLiteDatabase, int statistic) {
        // Statistic 2 is read as a long by readLongStatistic, so this reader answers 0 for it
        // without querying. A counter with no row also gives 0.
        if (statistic == 2) {
            return 0;
        }
        Cursor queryStatistic = queryStatistic(sQLiteDatabase, statistic);
        int value = 0;
        if (queryStatistic.getCount() > 0) {
            queryStatistic.moveToNext();
            value = 0 + queryStatistic.getInt(queryStatistic.getColumnIndexOrThrow("value"));
        }
        queryStatistic.close();
        return value;
    }

    public static ArrayList<OfflineSignalProto.Signal> readSerializedSignals(SQLiteDatabase sQLiteDatabase) {
        ArrayList<OfflineSignalProto.Signal> arrayList = new ArrayList<>();
        // Reads every stored row; a blob that fails to parse is dropped and the rest are still
        // returned.
        Cursor query = sQLiteDatabase.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (query.moveToNext()) {
            byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                arrayList.add(OfflineSignalProto.Signal.parseFrom(blob));
            } catch (ProtoParseException e) {
                e.getMessage();
            }
        }
        query.close();
        return arrayList;
    }
}
