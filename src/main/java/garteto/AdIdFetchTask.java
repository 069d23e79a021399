/*
 * Fills a shared signals builder with an advertising identifier, either through a reflected static
 * method or through an ad-id client whose info supplies the id and a limit-tracking flag. execute
 * and call choose a path from the source's flags. useBaseCollection defers to the superclass's
 * execute; otherwise collectAdId selects the client path. collect takes the reflective path when
 * collectAdId is off. Each write to the builder happens under a lock on the builder, so concurrent
 * writers to the same builder are serialized. The client path may block for up to two seconds
 * while it waits for the client future.
 */
package garteto;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AdIdFetchTask extends SignalTask {
    public AdIdFetchTask(SignalSource source, String className, String methodName, DeviceSignals.Builder signalsBuilder, int index) {
        super(source, className, methodName, signalsBuilder, index, 24);
    }

    @Override
    public final Void execute() {
        // useBaseCollection takes priority over collectAdId; when neither is set, nothing is
        // collected and null is returned.
        if (this.source.useBaseCollection) {
            super.execute();
        } else if (this.source.collectAdId) {
            fetchAdvertisingId();
        }
        return null;
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        if (this.source.collectAdId) {
            fetchAdvertisingId();
            return;
        }
        // idMethod is invoked statically (null receiver) with the source's context, and its result
        // becomes the identifier; a non-String result throws ClassCastException, and reflective
        // failures propagate to the caller.
        synchronized (this.builder) {
            this.builder.setIdentifier((String) idMethod.invoke(null, new Object[]{this.source.context}));
        }
    }

    public final void fetchAdvertisingId() {
        SignalSource source = this.source;
        AdIdClient client = null;
        // When adIdEnabled is false, client stays null and the method returns without touching the
        // builder.
        if (source.adIdEnabled) {
            if (source.adIdClient == null) {
                Future future = source.adIdClientFuture;
                if (future != null) {
                    try {
                        // Waits at most 2000 ms for the client to be ready; the future is cleared
                        // on success and on timeout.
                        future.get(2000, TimeUnit.MILLISECONDS);
                        source.adIdClientFuture = null;
                    } catch (InterruptedException | ExecutionException ignored) {
                    } catch (TimeoutException timeout) {
                        // On timeout the pending future is cancelled and dropped, so a later call
                        // skips the wait instead of reading the cancelled future.
                        source.adIdClientFuture.cancel(true);
                        source.adIdClientFuture = null;
                    }
                }
            }
            // adIdClient is read only after any wait. An interrupted or failed wait leaves
            // adIdClientFuture in place, so the next call waits on it again.
            client = source.adIdClient;
        }
        if (client != null) {
            try {
                // getInfo may throw IOException, which is swallowed at the end and leaves the
                // builder unchanged.
                AdIdClient.Info info = client.getInfo();
                String id = info.id;
                int encodingMode = IdEncoding.mode;
                // A UUID-formatted id is packed into its 16 raw bytes before encoding.
                if (id != null && id.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
                    // For example, "12345678-9abc-def0-1234-56789abcdef0" puts 0x123456789abcdef0
                    // big-endian into bytes 0–7 and 0xdef0123456789abcdef0's low half,
                    // 0x123456789abcdef0, into bytes 8–15, and those 16 bytes are then encoded; an
                    // id that is not a UUID is stored unchanged.
                    UUID uuid = UUID.fromString(id);
                    byte[] bytes = new byte[16];
                    ByteBuffer buffer = ByteBuffer.wrap(bytes);
                    buffer.putLong(uuid.getMostSignificantBits());
                    buffer.putLong(uuid.getLeastSignificantBits());
                    id = SharedUtils.encodeBytes(bytes, true);
                }
                if (id != null) {
                    synchronized (this.builder) {
                        this.builder.setIdentifier(id);
                        ProtoMessage.Builder trackingBuilder = this.builder;
                        boolean limitTracking = info.limitTracking;
                        // Before each direct write to instance, a builder marked as built is
                        // copied with copyOnWrite and unmarked, so a message already produced by
                        // build is not altered; the same sequence repeats for the identifier type
                        // below.
                        if (trackingBuilder.isBuilt) {
                            trackingBuilder.copyOnWrite();
                            trackingBuilder.isBuilt = false;
                        }
                        // The limit-tracking flag and identifier type are set only when an id was
                        // obtained, and together with it under one lock, so a reader holding the
                        // lock sees all three or none.
                        DeviceSignals.setLimitTracking((DeviceSignals) trackingBuilder.instance, limitTracking);
                        ProtoMessage.Builder typeBuilder = this.builder;
                        DeviceSignals.IdentifierType identifierType = DeviceSignals.IdentifierType.DEVICE_IDENTIFIER_ANDROID_AD_ID;
                        if (typeBuilder.isBuilt) {
                            typeBuilder.copyOnWrite();
                            typeBuilder.isBuilt = false;
                        }
                        DeviceSignals.setIdentifierType((DeviceSignals) typeBuilder.instance, identifierType);
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final Object call() {
        // Same branching as execute: base collection first, then the client path only when
        // collectAdId is set.
        if (this.source.useBaseCollection) {
            super.execute();
            return null;
        } else if (!this.source.collectAdId) {
            return null;
        } else {
            fetchAdvertisingId();
            return null;
        }
    }
}
