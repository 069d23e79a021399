/*
 * Writes each emitted more-info configuration to the database through MainActivity's dbHelper.
 * onError and onComplete do nothing, so a failed request changes nothing stored here.
 */
package garteto;

import io.reactivex.observers.DisposableObserver;

import kotlin.sequences.MainActivity;

/**
 * Stores the getBannerList answer in more_info.
 */
public class BannerListObserver extends DisposableObserver<MoreInfoConfig> {
    public final MainActivity activity;

    public BannerListObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(MoreInfoConfig value) {
        activity.dbHelper.updateMoreInfo(value);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
