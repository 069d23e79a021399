/*
 * Writes each more-info configuration emitted by the RxJava stream to the database through
 * SplashActivity's databaseManager. onError and onComplete are empty, so failures pass without
 * effect.
 */
package garteto;

import io.reactivex.observers.DisposableObserver;

import kotlin.sequences.SplashActivity;

/**
 * Stores the getBannerList answer in more_info.
 */
public class ConfigObserver extends DisposableObserver<MoreInfoConfig> {
    public final SplashActivity activity;

    public ConfigObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(MoreInfoConfig value) {
        activity.databaseManager.updateMoreInfo(value);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
