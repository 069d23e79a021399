package garteto;

import android.os.AsyncTask;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

import kotlin.sequences.MainActivity;

/**
 * Hands the promoted apps of getNativeAdList to the home's SaveAppsTask, which stores them with their icons.
 */
public class NativeAdListObserver extends DisposableObserver<List<AppItem>> {
    public final MainActivity activity;

    public NativeAdListObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<AppItem> value) {
        // The list is replaced rather than appended, so a second delivery does not duplicate apps.
        activity.moreApps.clear();
        activity.moreApps.addAll(value);
        // An AsyncTask runs only once, so this task expects a single onNext. The thread pool lets
        // it run beside other tasks.
        activity.saveAppsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    /**
     * Errors are ignored, and the stored apps stay unchanged.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
