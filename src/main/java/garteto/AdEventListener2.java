/*
 * Callbacks for an ad becoming ready, changing state, or failing.
 */
package garteto;

public interface AdEventListener2 {
    void onAdReady();

    void onAdStateChanged(AdSettings settings);

    void onAdError(AdEvent error);
}
