/*
 * An RxJava observer on the splash screen's getAds stream. Each emitted config is passed to
 * databaseManager.updateAdUnit.
 */
package garteto;

import io.reactivex.observers.DisposableObserver;

import kotlin.sequences.SplashActivity;

/**
 * Stores the getAds answer in ad_unit.
 */
public class AdsObserver extends DisposableObserver<AdUnitConfig> {
    public final SplashActivity activity;

    public AdsObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AdUnitConfig value) {
        activity.databaseManager.updateAdUnit(value);
    }

    /**
     * Errors and completion do nothing, so a failed request leaves the stored row as it was.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
