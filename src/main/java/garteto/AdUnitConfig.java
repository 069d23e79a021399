/*
 * A plain holder that Gson fills from the getAds response, matching JSON keys to field names. It
 * has no setters, so its values come only from deserialization. Fields absent from the JSON stay
 * null. Every field is a String, including the statuses and the click count, so numeric use needs
 * parsing.
 */
package garteto;

/**
 * The ad settings row (ad_unit, row 1) as the API sends it; AppDatabase.updateAdUnit stores it.
 */
public class AdUnitConfig {

    private String admobStatus;

    private String fbStatus;

    /**
     * Kept as text like every other field, so it must be parsed before it is used as a number.
     */
    private String adsClickCount;

    private String admobAppId;

    private String admobBanner;

    private String admobInterstitial;

    private String admobNative;

    private String admobReward;

    private String fbBanner;

    private String fbInterstitial;

    private String fbNative;

    private String fbReward;

    public String getAdmobStatus() {
        return admobStatus;
    }

    public String getFbStatus() {
        return fbStatus;
    }

    public String getAdsClickCount() {
        return adsClickCount;
    }

    public String getAdmobAppId() {
        return admobAppId;
    }

    public String getAdmobBanner() {
        return admobBanner;
    }

    public String getAdmobInterstitial() {
        return admobInterstitial;
    }

    public String getAdmobNative() {
        return admobNative;
    }

    public String getAdmobReward() {
        return admobReward;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public String getFbNative() {
        return fbNative;
    }

    public String getFbReward() {
        return fbReward;
    }
}
