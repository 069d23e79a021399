/*
 * Helper for opening a URI in a browser. It builds a VIEW intent for a URI, pins an intent to one
 * chosen activity, and finds which matching activity the system treats as the default. The
 * presenter, context and anchor view are fixed at construction.
 */
package garteto;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class BrowserIntentHelper {
    public final BrowserPresenter listener;
    public final Context context;
    public final View anchorView;

    /**
     * Fills resultList with every activity that can handle browserIntent. It returns the system's
     * resolved activity only when an activity with that same class name is in the queried list,
     * and null otherwise.
     */
    public final ResolveInfo findDefaultBrowser(Intent browserIntent, ArrayList<ResolveInfo> resultList) {
        ResolveInfo defaultResolver = null;
        Throwable e;
        try {
            PackageManager packageManager = this.context.getPackageManager();
            // With no package manager, null is returned and resultList is left untouched.
            if (packageManager == null) {
                return defaultResolver;
            }
            List<ResolveInfo> queriedBrowserList = packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
            ResolveInfo defaultBrowser = packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (!(queriedBrowserList == null || defaultBrowser == null)) {
                for (int i = 0; i < queriedBrowserList.size(); i++) {
                    // Only activity class names are compared, not package names.
                    if (defaultBrowser.activityInfo.name.equals(queriedBrowserList.get(i).activityInfo.name)) {
                        defaultResolver = defaultBrowser;
                        break;
                    }
                }
            }
            resultList.addAll(queriedBrowserList);
            return defaultResolver;
        } catch (Throwable e2) {
            e = e2;
        }
        // Any exception is logged with the handler's tag and null is returned, so resultList may
        // hold nothing.
        Logger.forContext(AppComponents.INSTANCE.storage.context, AppComponents.INSTANCE.storage.versionInfo).log(e, "OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent");
        return defaultResolver;
    }

    public BrowserIntentHelper(Context context, BrowserPresenter presenter, View anchor) {
        this.context = context;
        this.listener = presenter;
        this.anchorView = anchor;
    }

    /**
     * Returns a copy of intent that targets the resolver's package and activity class explicitly,
     * leaving the original intent unchanged.
     */
    public static Intent withComponent(Intent intent, ResolveInfo resolver) {
        Intent i = new Intent(intent);
        ActivityInfo activityInfo = resolver.activityInfo;
        i.setClassName(activityInfo.packageName, activityInfo.name);
        return i;
    }

    public static Intent buildViewIntent(Uri uri) {
        // A null URI gives a null intent instead of one with no data.
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK allows the start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        intent.setAction("android.intent.action.VIEW");
        return intent;
    }
}
