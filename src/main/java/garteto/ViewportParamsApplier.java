/*
 * Handles a message whose params carry "tx", "ty" and "td" as decimal strings. All three are
 * parsed and passed as a touch to the sink of the host view's signal collector. INSTANCE is one
 * shared, stateless handler.
 */
package garteto;

import java.util.Map;

public final class ViewportParamsApplier implements MessageHandler {
    public static final MessageHandler INSTANCE = new ViewportParamsApplier();

    @Override
    public final void handle(Object target, Map params) {
        HostView host = (HostView) target;
        MessageHandler<HandlerTarget> defaultHandler = DefaultHandlers.baseHandler;
        String txValue = (String) params.get("tx");
        String tyValue = (String) params.get("ty");
        String tdValue = (String) params.get("td");
        try {
            // All three must parse, so {"tx":"10","ty":"20"} records nothing because
            // parseInt(null) throws NumberFormatException; a non-String value instead throws
            // ClassCastException at the casts above, outside the try.
            int tx = Integer.parseInt(txValue);
            int ty = Integer.parseInt(tyValue);
            int td = Integer.parseInt(tdValue);
            SignalCollector collector = host.getSignalCollector();
            // Without a collector the touch is dropped silently.
            if (collector != null) {
                collector.sink.recordTouch(tx, ty, td);
            }
        } catch (NumberFormatException ignored) {
        }
    }
}
