package garteto;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

import kotlin.sequences.SplashActivity;

/**
 * Stores the promoted apps of getMoreAppsList in more_apps, each with its icon in Base64, as the home's SaveAppsTask does.
 */
public class MoreAppsObserver extends DisposableObserver<List<AppItem>> {
    public final SplashActivity activity;

    public MoreAppsObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<AppItem> value) {
        // Old rows are deleted first, so the table holds only the latest list. An empty list
        // leaves the table empty.
        if (activity.databaseManager.getMoreApps().getCount() > 0) {
            activity.databaseManager.database.delete("more_apps", null, null);
        }
        for (AppItem item : value) {
            // Each icon is fetched and encoded one by one, on the thread that delivers onNext.
            item.setAppImage(activity.encodeUrlImage(item.getImageUrl()));
            activity.databaseManager.insertMoreApp(item);
        }
    }

    /**
     * Errors are ignored, and the stored rows stay as they were.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
