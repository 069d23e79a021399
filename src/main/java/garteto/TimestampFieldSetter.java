/*
 * Sets a timestamp on a device-info message through reflection. The constructor records the
 * source's current timestamp once, and applyTo passes it to the looked-up static method and stores
 * the long it returns. With a null source both steps are skipped, so applyTo changes nothing.
 */
package garteto;

import java.lang.reflect.InvocationTargetException;

public final class TimestampFieldSetter extends TypedFieldSetter {
    public final Logger2 source;
    public long timestamp;

    public TimestampFieldSetter(SettingsBuilder settings, String className, String methodName,
                                DeviceInfo.MessageBuilder messageBuilder, int index, Logger2 source) {
        super(settings, className, methodName, messageBuilder, index, 53);
        this.source = source;
        if (source != null) {
            this.timestamp = source.currentTimestamp();
        }
    }

    @Override
    public final void applyTo() throws IllegalAccessException, InvocationTargetException {
        if (this.source != null) {
            StatusType.Builder statusBuilder = this.statusBuilder;
            // The method is invoked statically with the recorded timestamp; its result must be a
            // non-null Long, or the cast or unboxing throws.
            long value = (Long) this.method.invoke(null, this.timestamp);
            // A builder already marked built is copied before the write, and the flag is cleared
            // so the next write does not copy again.
            if (statusBuilder.isBuilt) {
                statusBuilder.copyOnWrite();
                statusBuilder.isBuilt = false;
            }
            DeviceInfo.setTimestamp((DeviceInfo) statusBuilder.instance, value);
        }
    }
}
