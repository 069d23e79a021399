/*
 * Supplies the SettingsData held in a Wrapper, reading the value again on each get. The static
 * unwrap throws NullPointerException through Preconditions.checkNotNull when the value is null, so
 * get never returns null.
 */
package garteto;

import com.google.android.gms.common.internal.Preconditions;

public final class ProviderWrapper implements Supplier {

    // fields -------------------------------------------------------------------------------------

    public final Wrapper delegate;

    // constructors -------------------------------------------------------------------------------

    public ProviderWrapper(Wrapper delegate) {
        this.delegate = delegate;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public final Object get() {
        return unwrap(delegate);
    }

    /**
     * Static, so other code can use the same null-checked read without a ProviderWrapper instance.
     */
    public static SettingsData unwrap(Wrapper wrapper) {
        SettingsData value = wrapper.value;
        Preconditions.checkNotNull(value);
        return value;
    }
}
