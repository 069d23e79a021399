/*
 * Downloads an image from the holder's URL on the thread that runs call(), decodes it with
 * BitmapFactory and returns the Bitmap. The raw connection stream is stored on the holder before
 * decoding. Both streams are closed, the ImageStream wrapper first and then the raw stream,
 * whether decoding succeeds or throws. A null decode result becomes an IOException that names the
 * URL, and every IOException is rethrown to the caller.
 */
package garteto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class BitmapDownloadCallable implements Callable {
    public final UrlStreamHolder request;

    public BitmapDownloadCallable(final UrlStreamHolder request) {
        this.request = request;
    }

    @Override
    public final Object call() throws IOException {
        final UrlStreamHolder request = this.request;
        String.valueOf(request.url).length();
        try {
            final InputStream inputStream = request.url.openConnection().getInputStream();
            final Bitmap decodeStream;
            try {
                final int limit = ImageConfig.limit;
                final ImageStream imageStream = new ImageStream(inputStream);
                try {
                    // From here on the holder keeps a reference to the raw connection stream, and
                    // that reference remains after the stream is closed below.
                    request.stream = inputStream;
                    decodeStream = BitmapFactory.decodeStream(imageStream);
                    // BitmapFactory returns null instead of throwing when the bytes are not a
                    // decodable image. Turning that into an IOException sends it through both
                    // close handlers below.
                    if (decodeStream == null) {
                        final String valueOf2 = String.valueOf(request.url);
                        final StringBuilder sb = new StringBuilder(valueOf2.length() + 24);
                        sb.append("Failed to decode image: ");
                        sb.append(valueOf2);
                        throw new IOException(sb.toString());
                    }
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        String.valueOf(request.url).length();
                    }
                }
                catch (final Throwable t) {
                    // close the wrapper, keeping the original failure as the primary one
                    UrlStreamHolder.closeWithSuppressed(t, imageStream);
                    throw t;
                }
                // On success the wrapper is closed with no pending failure, and always before the
                // raw stream it wraps.
                UrlStreamHolder.closeWithSuppressed(null, imageStream);
            }
            catch (final Throwable t) {
                // Any failure from the inner block also closes the raw stream, including the
                // decode IOException and a failure to close the wrapper, and is then rethrown
                // unchanged.
                UrlStreamHolder.closeWithSuppressed(t, inputStream);
                throw t;
            }
            UrlStreamHolder.closeWithSuppressed(null, inputStream);
            return decodeStream;
        }
        catch (final IOException ex) {
            String.valueOf(request.url).length();
            throw ex;
        }
    }
}
