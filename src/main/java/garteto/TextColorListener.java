/*
 * Writes under the TEXT_COLOR key's name with apply, which updates the in-memory preferences at
 * once and the file in the background. It then has SettingActivity refresh its button.
 */
package garteto;

import androidx.annotation.MyApplication;

import kotlin.sequences.SettingActivity;

/**
 * Stores the picked text colour id as a decimal string.
 */
public class TextColorListener implements ColorPickerDialog.ColorListener {
    public final SettingActivity activity;

    public TextColorListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int colorId) {
        activity.application.prefs.edit().putString(MyApplication.PreferenceKey.TEXT_COLOR.name(), String.valueOf(colorId)).apply();
        activity.updateTextColorButton();
    }
}
