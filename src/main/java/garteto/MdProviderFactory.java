/*
 * Builds a new ContextComponent on every get from a config and a Context fetched from two
 * providers, with the config provider queried first.
 */
package garteto;

import android.content.Context;

public final class MdProviderFactory implements InstanceFactory {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<ComponentConfig> configProvider;

    /**
     * The config provider comes first in the constructor, even though the context provider field
     * is declared first.
     */
    public MdProviderFactory(InstanceProvider<ComponentConfig> configProvider, InstanceProvider<Context> contextProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        ComponentConfig config = this.configProvider.get();
        Context context = this.contextProvider.get();
        return new ContextComponent(config, context);
    }
}
