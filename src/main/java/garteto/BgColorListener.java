/*
 * Saves a colour picked in ColorPickerDialog under the BG_COLOR preference key as the resource
 * id's decimal string, then has SettingActivity refresh its background colour button.
 */
package garteto;

import androidx.annotation.MyApplication;

import kotlin.sequences.SettingActivity;

/**
 * Stores the picked background colour id as a decimal string.
 */
public class BgColorListener implements ColorPickerDialog.ColorListener {
    public final SettingActivity activity;

    public BgColorListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int colorId) {
        activity.application.prefs.edit().putString(MyApplication.PreferenceKey.BG_COLOR.name(), String.valueOf(colorId)).apply();
        activity.updateBgColorButton();
    }
}
