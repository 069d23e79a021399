/*
 * Runs one bundle-processing step on whatever thread executes it and reports the outcome to a
 * completion. The handler's worker turns the argument bundle into a result, which goes to the
 * completion's result sink. An IOException goes to the same sink as a failure.
 */
package garteto;

import android.os.Bundle;

import java.io.IOException;

public final class BundleFetchTask implements Runnable {
    public final BundleHandler handler;
    public final Bundle args;
    public final TaskCompletion callback;

    public BundleFetchTask(BundleHandler handler, Bundle args, TaskCompletion callback) {
        this.handler = handler;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BundleHandler handler = this.handler;
        Bundle args = this.args;
        TaskCompletion callback = this.callback;
        try {
            Bundle result = handler.worker.process(args);
            callback.resultSink.setResult(result);
        } catch (IOException e) {
            callback.resultSink.setFailure(e);
        }
    }
}
