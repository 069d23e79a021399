package garteto;

import androidx.annotation.MyApplication;

import kotlin.sequences.SettingActivity;

/**
 * Stores the picked theme's style id and primary colour id as decimal strings; BaseActivity
 * applies the theme to every screen opened after this.
 */
public class ThemeListener {
    public final SettingActivity activity;

    public ThemeListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onThemeSelected(int themeId, int primaryColorId) {
        // Both values go in one edit, so the theme and its colour always change together.
        activity.application.prefs.edit()
                .putString(MyApplication.PreferenceKey.APP_THEME.name(), String.valueOf(themeId))
                .putString(MyApplication.PreferenceKey.THEME_PRIMARY_COLOR.name(), String.valueOf(primaryColorId))
                .apply();
        // The button shows the new choice, since apply() updates memory immediately.
        activity.updateThemeButton();
    }
}
