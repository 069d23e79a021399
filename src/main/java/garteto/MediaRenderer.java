/*
 * Declares the operations of a media renderer: enabling it with a config, track formats, a stream,
 * a start position and an offset; starting, rendering at a position, stopping, disabling and
 * resetting; and querying readiness, end of stream, state and track type. Only enable, render and
 * resetPosition declare RenderException.
 */
package garteto;

public interface MediaRenderer extends RendererBase {

    void disable();

    boolean hasReadStreamToEnd();

    boolean isEnded();

    boolean isReady();

    boolean isSourceReady();

    int getState();

    int getTrackType();

    Capabilities getCapabilities();

    MediaStream getStreamOffsetUs();

    StreamDigest getStreamDigest();

    void reset();

    void resetPosition(long positionUs) throws RenderException;

    void setIndex(int index);

    void start();

    void stop();

    void render(long positionUs, long elapsedUs) throws RenderException;

    void startStream(TrackFormat[] formats, MediaStream stream, long offsetUs);

    void maybeThrowStreamError();

    void enable(RendererConfig config,
                TrackFormat[] formats,
                MediaStream stream,
                long positionUs,
                boolean joining,
                long offsetUs) throws RenderException;
}
