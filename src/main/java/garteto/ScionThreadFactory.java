/*
 * Creates threads through the default platform thread factory and renames each one
 * ScionFrontendApi, so every thread it makes has that same name.
 */
package garteto;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ScionThreadFactory implements ThreadFactory
{
    public ThreadFactory delegate;
    
    public ScionThreadFactory() {
        this.delegate = Executors.defaultThreadFactory();
    }
    
    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = this.delegate.newThread(runnable);
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
