/*
 * Dialog telling the user an app update is required. Its positive button calls
 * Navigator.navigateToGooglePlayApp with the hosting activity. The constructor is private, so
 * callers use showDialog, which builds and shows the dialog in one step.
 */
package com.quanorex.core.ui.dialogs;

import android.app.Activity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;

import com.quanorex.android.R;
import com.quanorex.core.androidUtils.Navigator;
import com.quanorex.core.utils.IberiaDialogViewModel;

import java.util.List;

public class IberiaForcedUpdateDialog extends IberiaDialog {
    /**
     * Kept so the positive button handler can navigate from the hosting activity.
     */
    private final Activity activity;

    private IberiaForcedUpdateDialog(Activity activity) {
        // Only the title, message and positive label come from string resources; the other view
        // model arguments are null, and the last one is -1.
        super(activity, new IberiaDialogViewModel(
                activity.getString(R.string.alert_title_notices),
                activity.getString(R.string.alert_forced_update),
                activity.getString(R.string.button_update_app),
                null,
                null,
                null,
                -1));
        this.activity = activity;
    }

    @Override
    protected void onPositiveButtonClick(View view) {
        Navigator.navigateToGooglePlayApp(activity);
    }

    /**
     * Builds and shows a new dialog each time it is called.
     */
    public static void showDialog(Activity activity) {
        new IberiaForcedUpdateDialog(activity).show();
    }

    /**
     * Empty override, so the dialog offers no keyboard shortcuts.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }
}
