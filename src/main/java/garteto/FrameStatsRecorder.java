/*
 * Stats task that fills start time, end time and count in an AdSignals message builder. The values
 * come from an int array returned by a reflected static method, which is called with the stats
 * context's context. Both times are first set to -1, so they stay -1 if the call throws. Before
 * every field write, a builder that was already built is copied, so the message built earlier is
 * not changed.
 */
package garteto;

import java.lang.reflect.InvocationTargetException;

public final class FrameStatsRecorder extends BaseStatsTask {
    public FrameStatsRecorder(StatsContext statsContext, String className, String methodName, AdSignals.MessageBuilder messageBuilder, int index) {
        super(statsContext, className, methodName, messageBuilder, index, 5);
    }

    @Override
    public final void recordStats() throws IllegalAccessException, InvocationTargetException {
        // Each write copies the builder's message first if it was already built.
        LiteMessage.Builder current = this.builder;
        if (current.isBuilt) {
            current.copyOnWrite();
            current.isBuilt = false;
        }
        AdSignals.setStartTime((AdSignals) current.instance, -1L);
        current = this.builder;
        if (current.isBuilt) {
            current.copyOnWrite();
            current.isBuilt = false;
        }
        AdSignals.setEndTime((AdSignals) current.instance, -1L);
        // The returned array must hold at least three ints: start, end and count, in that order.
        int[] stats = (int[]) frameStatsMethod.invoke(null, new Object[]{statsContext.context});
        // The real values are written while holding the builder's lock.
        synchronized (this.builder) {
            current = this.builder;
            if (current.isBuilt) {
                current.copyOnWrite();
                current.isBuilt = false;
            }
            AdSignals.setStartTime((AdSignals) current.instance, (long) stats[0]);
            current = this.builder;
            if (current.isBuilt) {
                current.copyOnWrite();
                current.isBuilt = false;
            }
            AdSignals.setEndTime((AdSignals) current.instance, (long) stats[1]);
            // Integer.MIN_VALUE marks an absent count, and the count field is then left as it was.
            if (stats[2] != Integer.MIN_VALUE) {
                current = this.builder;
                if (current.isBuilt) {
                    current.copyOnWrite();
                    current.isBuilt = false;
                }
                AdSignals.setCount((AdSignals) current.instance, (long) stats[2]);
            }
        }
    }
}
