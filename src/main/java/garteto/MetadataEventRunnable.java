/*
 * Sends a video format's metadata to an ad web view as an "onMetadataEvent" event. run takes the
 * listener from the relay, which must be an AdVideoView or the cast throws, and gets its web view
 * from a weak reference. It dispatches nothing when the metadata flag is off, the web view is
 * gone, or format is null.
 */
package garteto;

import java.util.HashMap;

public final class MetadataEventRunnable implements Runnable {
    public final PlayerEventRelay source;
    public final VideoFormat format;

    public MetadataEventRunnable(PlayerEventRelay source, VideoFormat format) {
        this.source = source;
        this.format = format;
    }

    @Override
    public final void run() {
        PlayerListener listener = this.source.listener;
        AdWebView webView = (AdWebView) ((AdVideoView) listener).webViewRef.get();
        if (!AdsRuntime.instance.flagStore.get(Flags.EVENT_METADATA_ENABLED).booleanValue() || webView == null || this.format == null) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("frameRate", String.valueOf(this.format.frameRate));
        hashMap.put("bitRate", String.valueOf(this.format.bitrate));
        // The 23 only sizes the builder's initial buffer. A width of 1920 and a height of 1080
        // give "1920x1080".
        hashMap.put("resolution", new StringBuilder(23).append(this.format.width).append("x").append(this.format.height).toString());
        // The three MIME and codec values may be null; a HashMap accepts null values, so the key
        // is still sent.
        hashMap.put("videoMime", this.format.mimeType);
        hashMap.put("videoSampleMime", this.format.sampleMimeType);
        hashMap.put("videoCodec", this.format.codecs);
        webView.dispatchEvent("onMetadataEvent", hashMap);
    }
}
