/*
 * Holds nine strings exposed only through getters. The class has no constructor and no setters, so
 * it never assigns them itself, and each stays null until filled from outside.
 */
package garteto;

/**
 * The app's settings row (more_info, row 1) as the API sends it; AppDatabase.updateMoreInfo stores it.
 */
public class MoreInfoConfig {

    private String developerName;

    /**
     * Kept as text. MoreAppsClickListener tests AppDatabase's developer status with equals("0"),
     * and "0" selects the install dialog instead of a store link.
     */
    private String developerStatus;

    private String welcomeMessage;

    private String infoExtra;

    private String infoDemo;

    private String adsAppName;

    private String adsAppLink;

    private String adsAppDescription;

    private String adsAppExtra;

    public String getDeveloperName() {
        return developerName;
    }

    public String getDeveloperStatus() {
        return developerStatus;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public String getInfoExtra() {
        return infoExtra;
    }

    public String getInfoDemo() {
        return infoDemo;
    }

    public String getAdsAppName() {
        return adsAppName;
    }

    public String getAdsAppLink() {
        return adsAppLink;
    }

    public String getAdsAppDescription() {
        return adsAppDescription;
    }

    public String getAdsAppExtra() {
        return adsAppExtra;
    }
}
