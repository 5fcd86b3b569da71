/*
 * Writes the switch state to shared preferences under ShowDailyNotification each time it flips,
 * using only the editor it was given.
 */
package ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

/**
 * Saves each change of the daily-notification switch.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;
    public final Fragment fragment;
    public final SharedPreferences preferences;

    public NotificationSwitchListener(SharedPreferences.Editor editor, Fragment fragment, SharedPreferences preferences) {
        this.editor = editor;
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (editor != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background; with a null editor the change is not saved.
            editor.putBoolean("ShowDailyNotification", isChecked).apply();
        }
    }
}
