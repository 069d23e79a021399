/*
 * Runs one bound-service request by passing its intent to the service's target handler, then
 * calling finish on the request.
 */
package garteto;

import android.util.Log;

public final class ServiceIntentRunnable implements Runnable {
    public final ServiceBinder service;
    public final BindRequest task;

    public ServiceIntentRunnable(ServiceBinder binder, BindRequest request) {
        this.service = binder;
        this.task = request;
    }

    @Override
    public final void run() {
        // The isLoggable result is discarded, so this call does not affect control flow.
        Log.isLoggable("EnhancedIntentService", Log.DEBUG);
        this.service.target.handleIntent(this.task.intent);
        // finish runs only if handleIntent returns normally; an exception skips it.
        this.task.finish();
    }
}
