/*
 * Gives out the LoggerListener held by a LogContext. Each get() call resolves a LogContext from
 * the provider and reads its listener.
 */
package garteto;

public final class SingleDependencyFactory implements Factory {
    public final Provider<LogContext> logContextProvider;

    public SingleDependencyFactory(LoggingModule module, Provider<LogContext> logContextProvider) {
        this.logContextProvider = logContextProvider;
    }

    @Override
    public final Object get() {
        LoggerListener loggerListener = logContextProvider.get().listener;
        // The listener is checked before it is returned.
        ParcelUtils.checkNotNull(loggerListener);
        return loggerListener;
    }
}
