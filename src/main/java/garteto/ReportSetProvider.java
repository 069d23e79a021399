package garteto;

import java.util.Set;

public final class ReportSetProvider implements fb3 {
    public final ActivityModule module;

    public ReportSetProvider(final ActivityModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        final Set<ListenerRef<ReportData>> provideReportListenerSet = this.module.reportListeners;
        // Fails fast on a null set instead of returning it.
        px.checkNotNull(provideReportListenerSet);
        return provideReportListenerSet;
    }
}
