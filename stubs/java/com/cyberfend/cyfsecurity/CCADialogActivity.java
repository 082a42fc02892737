// Stand-in for Akamai Bot Manager's crypto-challenge screen (com.cyberfend.cyfsecurity, not served
// by the registry). It shows a progress bar while app.security.ChallengeActionManager runs the
// challenge, closes when the challenge finishes, and cancels it on back.
package com.cyberfend.cyfsecurity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.security.ChallengeActionManager;

public class CCADialogActivity extends Activity {

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        FrameLayout root = new FrameLayout(this);
        root.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        ChallengeActionManager.getInstance().setCCAPresenterCallback(new ChallengeActionManager.CCAPresenterCallback() {
            @Override
            public void updateCountdown(float progress) {
                runOnUiThread(() -> progressBar.setProgress(Math.round(progress * 100)));
            }

            @Override
            public void onFinished() {
                runOnUiThread(CCADialogActivity.this::finish);
            }
        });
    }

    @Override
    public void onBackPressed() {
        ChallengeActionManager.getInstance().ccaCancel();
        super.onBackPressed();
    }
}
