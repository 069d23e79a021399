/*
 * Application subclass that opens the app's private SharedPreferences at startup, initializes the
 * Google Mobile Ads and Audience Network SDKs, and configures PushService. Each getter reads its
 * preference key and falls back to the matching field, so onCreate must set prefs before any
 * getter or setter runs. Only setDatabaseDownloaded and setLanguage write back; each stores the
 * value in the field and in prefs, and apply commits it asynchronously. Theme and color fields
 * hold resource ids turned into strings, which BaseActivity parses back to ints.
 */
package androidx.annotation;

import amar.police.phonebook.R;

import android.app.Application;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import garteto.PushService;

public class MyApplication extends Application {

    /**
     * Kept as a string because the theme preference is stored as a string.
     */
    public String defaultTheme = String.valueOf(R.style.AppTheme_Green);

    public String themePrimaryColor = String.valueOf(R.color.colorPrimaryGreen);

    public SharedPreferences prefs;

    public boolean databaseDownloaded = false;

    public String language = "ENGLISH";

    public String bgColor = String.valueOf(R.color.colorPrimaryIndigo);

    public String textColor = String.valueOf(R.color.white);

    public int fontSize = 16;

    public int contentFontSize = 16;

    public String getBgColor() {
        return prefs.getString(PreferenceKey.BG_COLOR.name(), bgColor);
    }

    public int getContentFontSize() {
        return prefs.getInt(PreferenceKey.CONTENT_FONT_SIZE.name(), contentFontSize);
    }

    public int getFontSize() {
        return prefs.getInt(PreferenceKey.FONT_SIZE.name(), fontSize);
    }

    public String getLanguage() {
        // The language lives under the ITEM_VIEW_TYPE key. If setLanguage(null) has cleared both
        // the key and the field, getString returns null and ENGLISH is used.
        return prefs.getString(PreferenceKey.ITEM_VIEW_TYPE.name(), language) == null ? "ENGLISH" :
                prefs.getString(PreferenceKey.ITEM_VIEW_TYPE.name(), language);
    }

    public String getTextColor() {
        return prefs.getString(PreferenceKey.TEXT_COLOR.name(), textColor);
    }

    public String getThemePrimaryColor() {
        // When the lookup gives null, this falls back to the red primary color rather than the
        // green field default.
        return prefs.getString(PreferenceKey.THEME_PRIMARY_COLOR.name(), themePrimaryColor) == null ?
                String.valueOf(R.color.colorPrimaryRed) :
                prefs.getString(PreferenceKey.THEME_PRIMARY_COLOR.name(), themePrimaryColor);
    }

    public boolean isDatabaseDownloaded() {
        return prefs.getBoolean(PreferenceKey.DATABASE_DOWNLOADED.name(), databaseDownloaded);
    }

    public void setDatabaseDownloaded(boolean databaseDownloaded) {
        this.databaseDownloaded = databaseDownloaded;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PreferenceKey.DATABASE_DOWNLOADED.name(), databaseDownloaded);
        editor.apply();
    }

    public void setLanguage(String language) {
        this.language = language;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PreferenceKey.ITEM_VIEW_TYPE.name(), language);
        editor.apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The file name is the enum constant name PREF, so any other code opening this file must
        // use that same string.
        prefs = getSharedPreferences(PreferenceKey.PREF.name(), MODE_PRIVATE);
        // The completion status is not used.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        AudienceNetworkAds.initialize(this);
        PushService.setLogLevel(PushService.LogLevel.VERBOSE, PushService.LogLevel.NONE);
        PushService.Builder builder = PushService.startInit(this);
        builder.setDisplayOption(PushService.DisplayOption.Notification);
        builder.setUnsubscribeWhenDisabled(true);
        builder.init();
    }

    /**
     * Constant names, via name(), are the stored keys, so renaming a constant orphans any value
     * saved under the old name.
     */
    public enum PreferenceKey {
        PREF, APP_THEME, THEME_PRIMARY_COLOR, DATABASE_DOWNLOADED, ITEM_VIEW_TYPE, BG_COLOR, TEXT_COLOR, FONT_SIZE, CONTENT_FONT_SIZE
    }

}
