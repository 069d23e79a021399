/*
 * Builds maps of short-keyed SDK and device signals; buildExtras starts from buildSignals and adds
 * advertising-id, device-id, status and opt-out entries.
 */
package garteto;

import java.util.HashMap;
import java.util.Map;

public final class SignalMapBuilder implements SignalProvider {
  public final DeviceSignals deviceSignals;
  public final StateHolder appState;
  public final Logger2 logger;
  public final TimingSource timing;

  public SignalMapBuilder(DeviceSignals deviceSignals, StateHolder appState, Logger2 logger, TimingSource timing) {
    this.deviceSignals = deviceSignals;
    this.appState = appState;
    this.logger = logger;
    this.timing = timing;
  }

  public final Map<String, Object> buildSignals() {
    Map<String, Object> map = new HashMap<>();
    Task<DeviceInfo> infoTask = appState.signalsInfoTask;
    // The fallback is fetched even when the task has finished; a completed task's result takes
    // precedence, so the supplier's value is used only before completion.
    DeviceInfo fallbackInfo = appState.signalsInfoSource.get();
    DeviceInfo deviceInfo = infoTask.isComplete() ? infoTask.getResult() : fallbackInfo;
    map.put("v", deviceSignals.getSdkVersion());
    map.put("gms", deviceSignals.getGmsVersion());
    map.put("int", deviceInfo.getIntegrationLevel());
    map.put("up", this.timing.uptime);
    // A new Throwable records the call stack at the time the map is built.
    map.put("t", new Throwable());
    return map;
  }

  public final Map<String, Object> buildExtras() {
    Map<String, Object> map = buildSignals();
    Task<DeviceInfo> infoTask = appState.extrasInfoTask;
    // The extras use their own task and supplier, separate from those used for the base signals,
    // with the same completed-task-first rule.
    DeviceInfo deviceInfo = appState.extrasInfoSource.get();
    if (infoTask.isComplete()) {
        deviceInfo = infoTask.getResult();
    }
    Boolean advertisingIdInfo = deviceSignals.getAdvertisingIdInfo();
    map.put("gai", advertisingIdInfo);
    map.put("did", deviceInfo.getDeviceId());
    map.put("dst", deviceInfo.getDeviceStatus().value);
    map.put("doo", deviceInfo.getOptOut());
    return map;
  }
}
