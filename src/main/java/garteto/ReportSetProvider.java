/*
 * Supplies the module's report listener set. The set is passed through Checks.checkNotNull before
 * it is returned, and the same set object comes back on every call.
 */
package garteto;

import java.util.Set;

public final class ReportSetProvider implements Supplier {
    public final ActivityModule module;

    public ReportSetProvider(final ActivityModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        final Set<ListenerRef<ReportData>> provideReportListenerSet = this.module.reportListeners;
        Checks.checkNotNull(provideReportListenerSet);
        return provideReportListenerSet;
    }
}
