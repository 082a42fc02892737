// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.entity.FeedbackMessenger (not in the tree, not
// served): the capture screens' guidance messages. Bars are left as they are (no styling here); a message
// is shown as a toast after the given delay in milliseconds.
package com.zenmeto.sdk.commons.entity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

public class FeedbackMessenger {
    private final Activity activity;

    public FeedbackMessenger(Activity activity) {
        this.activity = activity;
    }

    public void attach(View bar) { }

    public void applyStyle(View bar) { }

    public void showMessage(final String message, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isFinishing()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }, delayMillis);
    }
}
