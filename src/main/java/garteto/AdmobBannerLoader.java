package garteto;

import kotlin.sequences.SubCategoryActivity3;

/**
 * Posted on the screen's AdMob banner container: builds the AdMob banner into it, with
 * SubCategoryListener falling back to the Audience Network banner.
 */
public final class AdmobBannerLoader implements Runnable {
    public final SubCategoryActivity3 activity;

    public AdmobBannerLoader(SubCategoryActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The returned banner is kept in helper; each run replaces both the container's content
        // and that field.
        activity.helper = AdmobBannerRunnable.loadBanner(activity, activity.admobBannerContainer, activity.database.getAdmobBanner(), new SubCategoryListener(activity));
    }
}
