/*
 * An RxJava observer on the home screen's getAds stream. Each emitted config is passed to
 * dbHelper.updateAdUnit.
 */
package garteto;

import io.reactivex.observers.DisposableObserver;

import kotlin.sequences.MainActivity;

/**
 * Stores the getAds answer in ad_unit.
 */
public class AdsResponseObserver extends DisposableObserver<AdUnitConfig> {
    public final MainActivity activity;

    public AdsResponseObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AdUnitConfig value) {
        activity.dbHelper.updateAdUnit(value);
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
