package garteto;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push-notification SDK (OneSignal 3.x) that MyApplication starts. That SDK is not served by
 * any registry reachable here, and a push service is not rebuilt: this keeps the calls MyApplication makes,
 * records the chosen options and logs the start, and sends or receives nothing.
 */
public final class PushService {

    public enum LogLevel { NONE, VERBOSE }

    public enum DisplayOption { None, InAppAlert, Notification }

    static LogLevel logLevel = LogLevel.NONE;

    private PushService() {
    }

    public static void setLogLevel(LogLevel logCatLevel, LogLevel visualLevel) {
        // visualLevel is ignored here; OneSignal shows messages at that level as on-screen alerts.
        logLevel = logCatLevel;
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        final Context context;
        DisplayOption displayOption = DisplayOption.InAppAlert;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setDisplayOption(DisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder setUnsubscribeWhenDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            if (logLevel != LogLevel.NONE) {
                Log.v("PushService", "push stand-in started for " + context.getPackageName() + ", display " + displayOption);
            }
        }
    }
}
