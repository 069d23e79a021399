/*
 * Returns an ad request's input stream from the manager's RemoteAdRequestClient. The client's
 * fetch is started at most once, and every caller then waits on its result with a configured
 * timeout. The first caller, under client.lock, records its request, connects and dispatches
 * client.fetch on the background executor. Later callers skip that block, so their requests are
 * never used.
 */
package garteto;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FetchStreamTask implements Callable {

    // fields -------------------------------------------------------------------------------------

    public final AdRequestManager manager;
    public final AdRequest request;

    // constructors -------------------------------------------------------------------------------

    public FetchStreamTask(AdRequestManager manager, AdRequest request) {
        this.manager = manager;
        this.request = request;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        AdRequestManager manager = this.manager;
        AdRequest request = this.request;

        RemoteAdRequestClient client = manager.client;
        ResultSource<InputStream> source;

        // only the first caller starts the fetch; later callers wait on the same result
        synchronized (client.lock) {
            if (!client.started) {
                client.started = true;
                client.request = request;

                client.connector.connect();

                ResultSource source2 = client.source;
                Runnable runnable = () -> client.fetch();
                TaskExecutor executor = ExecutorPool.BACKGROUND;
                source2.dispatcher.execute(runnable, executor);
            }
            // The source is read inside the lock so that it matches the started flag checked
            // above.
            source = client.source;
        }

        ConfigKey key = ConfigKeys.AD_TIMEOUT_KEY;
        AdsFactory factory = AdsFactory.instance;
        AdConfig config = factory.settings;
        // The timeout in seconds comes from the AdsFactory settings. A missing value would unbox
        // null and throw NullPointerException.
        int timeout = ((Integer)config.get(key)).intValue();
        TimeUnit unit = TimeUnit.SECONDS;

        // The wait happens after the lock is released, so other callers can pass the started check
        // while this one blocks.
        return source.get(timeout, unit);
    }
}
