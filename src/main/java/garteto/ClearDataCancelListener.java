/*
 * Handles the negative button of SettingActivity's clear-data question by only dismissing the
 * dialog, so no data is touched.
 */
package garteto;

import android.content.DialogInterface;

import kotlin.sequences.SettingActivity;

/**
 * "No" on "Clear Apps Data": closes the question.
 */
public class ClearDataCancelListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public ClearDataCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
