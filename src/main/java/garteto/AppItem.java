package garteto;

/**
 * A promoted app: a more_apps row (columns 0-7: app_id, app_id_manual, app_title, app_description,
 * app_image (Base64), app_link (package name), app_extra (description shown), app_demo) and an item
 * of the API's app lists, which also carries imageUrl, the image that is fetched into app_image.
 */
public class AppItem {

    /**
     * Gson matches the API's keys to these field names; renaming one silently leaves it null.
     */
    private String appId;

    private String appIdManual;

    private String appTitle;

    private String appDescription;

    /**
     * Base64 text of the image; AppListAdapter decodes it for each row.
     */
    private String appImage;

    /**
     * The package name serves both for launching the installed app and as the store's id
     * parameter.
     */
    private String appLink;

    private String appExtra;

    private String appDemo;

    /**
     * Has no setter; it comes only from the API answer.
     */
    private String imageUrl;

    public String getAppId() {
        return appId;
    }

    public String getAppIdManual() {
        return appIdManual;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppImage() {
        return appImage;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppExtra() {
        return appExtra;
    }

    public String getAppDemo() {
        return appDemo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppIdManual(String appIdManual) {
        this.appIdManual = appIdManual;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAppExtra(String appExtra) {
        this.appExtra = appExtra;
    }

    public void setAppDemo(String appDemo) {
        this.appDemo = appDemo;
    }
}
