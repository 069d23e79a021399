/*
 * Holds a URL, the input stream opened for it and a task yielding a Bitmap, and closes that stream
 * without throwing. close logs an IOException instead of propagating it. closeWithSuppressed gives
 * try-with-resources-style cleanup, so a close failure never hides an earlier error.
 */
package garteto;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class UrlStreamHolder implements Closeable {
    public ResultTask<Bitmap> bitmapSource;
    /**
     * Volatile, so close on one thread sees a stream assigned on another; null means there is
     * nothing to close.
     */
    public volatile InputStream stream;
    public final URL url;

    public UrlStreamHolder(URL url) {
        this.url = url;
    }

    // Closes the stream; a failure while closing is attached to the pending error if there is one.
    public static void closeWithSuppressed(Throwable error, InputStream stream) throws IOException {
        // With no pending error, an IOException from close reaches the caller. With a pending
        // error, any close failure, even an unchecked one, is attached to that error and
        // swallowed, so the original stays the one thrown.
        if (error != null) {
            try {
                stream.close();
                return;
            } catch (Throwable closeError) {
                SuppressedHelper.instance.addSuppressed(error, closeError);
                return;
            }
        }
        stream.close();
    }

    @Override
    public final void close() {
        // Copied into a local once, so the null check and the close act on the same stream even if
        // the field changes concurrently.
        Closeable closeable = this.stream;
        Logger logger = CloseablesLog.logger;
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                try {
                    // Never taken; keeps the IOException handler below valid.
                    if (false) {
                        throw (IOException) null;
                    }
                    Level level = Level.WARNING;
                    // The log record names com.google.common.io.Closeables and close as its source
                    // class and method.
                    logger.logp(level, "com.google.common.io.Closeables", "close", "IOException thrown while closing Closeable.", e);
                } catch (IOException e2) {
                    throw new AssertionError(e2);
                }
            }
        }
    }
}
