/*
 * Reads the limited-ad-tracking flag through a static method called by reflection with the
 * settings' context, and stores it as a tri-state value on a device-info builder.
 */
package garteto;

import java.lang.reflect.InvocationTargetException;

public final class AdTrackingLimitedSetter
        extends TypedFieldSetter {
    public AdTrackingLimitedSetter(SettingsBuilder settings, String className, String methodName, DeviceInfo.Builder infoBuilder, int index) {
        super(settings, className, methodName, infoBuilder, index, 76);
    }

    @Override
    public final void applyValue()
            throws IllegalAccessException, InvocationTargetException {
        // Invoking with a null receiver requires a static method, and unboxing the result to a
        // boolean throws if the call returns null.
        boolean limited = ((Boolean) isLimitedAdTrackingMethod.invoke(null, settings.context)).booleanValue();
        StatusType.Builder builder = this.builder;
        TriState state = limited ? TriState.ENUM_TRUE : TriState.ENUM_FALSE;
        // ensureMutable runs only while the builder's mutable flag is set, and the flag is cleared
        // right after that call.
        if (builder.mutable) {
            builder.ensureMutable();
            builder.mutable = false;
        }
        DeviceInfo.setAdTrackingLimited((DeviceInfo) builder.instance, state);
    }
}
