/*
 * Builds a new AppState on each get() call, taking one value from each of seven injected
 * providers. create() is a static shortcut to the constructor with the same parameter order. The
 * providers are only stored at construction and none is read until get() runs, so their values are
 * resolved at each call rather than once.
 */
package garteto;

import android.content.Context;

public final class ComponentProvider implements Supplier {
    public final Provider<Context> contextProvider;
    public final Provider<String> stringProvider;
    public final Provider<AppEventData> eventDataProvider;
    public final Provider<Analytics2> analyticsProvider;
    public final Provider<Settings> settingsProvider;
    public final Provider<Repository2> repositoryProvider;
    public final Provider<SessionState> sessionStateProvider;
    
    /**
     * The parameter order differs from the field declaration order; callers must pass context,
     * repository, event data, session state, analytics, settings, then string.
     */
    public ComponentProvider(final Provider<Context> contextProvider, final Provider<Repository2> repositoryProvider, final Provider<AppEventData> eventDataProvider, final Provider<SessionState> sessionStateProvider, final Provider<Analytics2> analyticsProvider, final Provider<Settings> settingsProvider, final Provider<String> stringProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventDataProvider = eventDataProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.stringProvider = stringProvider;
    }
    
    public static ComponentProvider create(final Provider<Context> contextProvider, final Provider<Repository2> repositoryProvider, final Provider<AppEventData> eventDataProvider, final Provider<SessionState> sessionStateProvider, final Provider<Analytics2> analyticsProvider, final Provider<Settings> settingsProvider, final Provider<String> stringProvider) {
        return new ComponentProvider(contextProvider, repositoryProvider, eventDataProvider, sessionStateProvider, analyticsProvider, settingsProvider, stringProvider);
    }
    
    @Override
    public final Object get() {
        // Each provider is called once per get(), in the order of the AppState constructor
        // arguments; whether a call returns a fresh or shared instance is up to that provider.
        final Context context = this.contextProvider.get();
        final Repository2 repository = this.repositoryProvider.get();
        final AppEventData eventData = this.eventDataProvider.get();
        final SessionState sessionState = this.sessionStateProvider.get();
        final Analytics2 analytics = this.analyticsProvider.get();
        final Settings settings = this.settingsProvider.get();
        final String s = this.stringProvider.get();
        return new AppState(context, repository, eventData, sessionState, analytics, settings, s);
    }
}
