/*
 * Produces a future of LoadedContent for each request by building a fresh component graph. The
 * request and its extras are set on the shared request-module builder, whose built module joins
 * this factory's activity and view-model modules and a new saved-state module in a component
 * builder taken from the application component; the built component's loader then starts the load
 * and its future is returned.
 */
package garteto;

import android.os.Bundle;

public final class FragmentViewModelFactory extends BaseViewModelFactory<LoadedContent> {
    public final ApplicationComponent component;
    public final RequestModule.ComponentBuilder builderFactory;
    public final ViewModelModule viewModelModule;
    public final ActivityModule activityModule;

    public FragmentViewModelFactory(ApplicationComponent component, ViewModelModule viewModelModule, RequestModule.ComponentBuilder builderFactory, ActivityModule activityModule) {
        this.component = component;
        this.viewModelModule = viewModelModule;
        this.builderFactory = builderFactory;
        this.activityModule = activityModule;
    }

    @Override
    public final ResultFuture<LoadedContent> create(RequestInfo request, Bundle extras) {
        ActivityComponentBuilder builder = this.component.newComponentBuilder();
        // The same builder object serves every create call, so its request and extras fields are
        // overwritten each time and must be built into a module before another call changes them.
        RequestModule.ComponentBuilder requestBuilder = this.builderFactory;
        requestBuilder.request = request;
        requestBuilder.extras = extras;
        RequestModule requestModule = requestBuilder.build();
        builder.requestModule = requestModule;
        builder.activityModule = this.activityModule;
        builder.viewModelModule = this.viewModelModule;
        // A new SavedStateModule, built with null, is made for every request.
        builder.savedStateModule = new SavedStateModule(null);
        return builder.build().loader().load();
    }
}
