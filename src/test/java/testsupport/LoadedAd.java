/*
 * Supplies a native ad with fixed text for tests that need one without loading it:
 * SubCategoryActivity5Test adds it to the level-5 screen's admobAds list and checks its call to
 * action "Install" in the row. Apart from the headline, the call to action and the icon, the
 * getters return null or false and the action methods do nothing.
 */
package testsupport;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.MuteThisAdReason;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.List;

/** An AdMob native ad as the SDK hands one over: a headline, a call to action and, when given, an icon. */
public class LoadedAd extends UnifiedNativeAd {
    /**
     * Null by default, and getIcon then reports no icon.
     */
    final Drawable icon;
    public LoadedAd() { this(null); }
    public LoadedAd(Drawable icon) { this.icon = icon; }
    public String getHeadline() { return "Traffic Guide"; }
    public String getCallToAction() { return "Install"; }
    public NativeAd.Image getIcon() {
        // Builds a new image on each call that gives the drawable, no URI and a scale of 1.
        return icon == null ? null : new NativeAd.Image() {
            public Drawable getDrawable() { return icon; }
            public Uri getUri() { return null; }
            public double getScale() { return 1; }
        };
    }
    public List<NativeAd.Image> getImages() { return null; }
    public String getBody() { return null; }
    public String getAdvertiser() { return null; }
    public Double getStarRating() { return null; }
    public String getStore() { return null; }
    public String getPrice() { return null; }
    public VideoController getVideoController() { return null; }
    public NativeAd.AdChoicesInfo getAdChoicesInfo() { return null; }
    public String getMediationAdapterClassName() { return null; }
    public boolean isCustomMuteThisAdEnabled() { return false; }
    public List<MuteThisAdReason> getMuteThisAdReasons() { return null; }
    public void muteThisAd(MuteThisAdReason reason) { }
    public void setMuteThisAdListener(MuteThisAdListener listener) { }
    public Bundle getExtras() { return null; }
    public void destroy() { }
    public void setUnconfirmedClickListener(UnconfirmedClickListener listener) { }
    public void cancelUnconfirmedClick() { }
    public void enableCustomClickGesture() { }
    public boolean isCustomClickGestureEnabled() { return false; }
    public void recordCustomClickGesture() { }
    public void performClick(Bundle bundle) { }
    /**
     * Records nothing and returns false.
     */
    public boolean recordImpression(Bundle bundle) { return false; }
    public void reportTouchEvent(Bundle bundle) { }
    public MediaContent getMediaContent() { return null; }
    /**
     * Returns this ad wrapped by ObjectWrapper.wrap, while zzjt returns null.
     */
    protected Object zzjo() { return ObjectWrapper.wrap(this); }
    public Object zzjt() { return null; }
    public ResponseInfo getResponseInfo() { return null; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { }
}
