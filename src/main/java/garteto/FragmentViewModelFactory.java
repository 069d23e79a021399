package garteto;

import android.os.Bundle;

public final class FragmentViewModelFactory extends BaseViewModelFactory<LoadedContent> {
    public final ApplicationComponent component;
    public final RequestModule.ComponentBuilder builderFactory;
    public final ViewModelModule module;
    public final ActivityModule module2;

    /**
     * The parameter names are crossed over: module2 is stored in module, and module is stored in
     * module2.
     */
    public FragmentViewModelFactory(ApplicationComponent component, ViewModelModule module2, RequestModule.ComponentBuilder builderFactory, ActivityModule module) {
        this.component = component;
        this.module = module2;
        this.builderFactory = builderFactory;
        this.module2 = module;
    }

    @Override
    public final ResultFuture<LoadedContent> create(RequestInfo request, Bundle extras) {
        // Builds a fresh component for each request, so no state carries over from one request to
        // the next.
        ActivityComponentBuilder builder = this.component.newComponentBuilder();
        // The shared builder is mutated in place, so concurrent calls to create can overwrite each
        // other's request and extras before build runs.
        RequestModule.ComponentBuilder requestBuilder = this.builderFactory;
        requestBuilder.request = request;
        requestBuilder.extras = extras;
        RequestModule requestModule = requestBuilder.build();
        builder.requestModule = requestModule;
        builder.activityModule = this.module2;
        builder.viewModelModule = this.module;
        // Each call starts with a new saved-state module that is given null.
        builder.savedStateModule = new SavedStateModule(null);
        return builder.build().loader().load();
    }
}
