// Stand-in for the onboarding SDK's com.zenmeto.sdk.BaseActivity2 (not in the tree, not served): the base
// of its newer screens. Its screens are handed to the workflow steps as BaseActivity, so it builds on it; the
// trackers they log to are the analytics tracker (records nothing), and the progress dialog is a plain one; fragments are put in the given container.
package com.zenmeto.sdk;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmeto.sdk.bam.presenter.BAM;

public abstract class BaseActivity2 extends BaseActivity {
    protected BAM bamTracker;
    protected BAM BamTracker;
    protected BAM ScreenTracker;
    protected BAM eventManager;
    protected boolean contentLoaded;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bamTracker = bam;
        BamTracker = bam;
        ScreenTracker = bam;
        eventManager = bam;
    }

    protected void loadFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showProgress(String message) {
        dismissProgress();
        progressDialog = ProgressDialog.show(this, null, message, true, false);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
