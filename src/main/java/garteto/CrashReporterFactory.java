/*
 * Supplier that, on each get(), wraps whatever the AdComponent provider returns in a new
 * ViewModelWrapper.
 */
package garteto;

public final class CrashReporterFactory implements Supplier {
    public final Provider<AdComponent> provider;

    @Override
    public final Object get() {
        return new ViewModelWrapper(this.provider.get());
    }

    public CrashReporterFactory(Provider<AdComponent> provider) {
        this.provider = provider;
    }
}
