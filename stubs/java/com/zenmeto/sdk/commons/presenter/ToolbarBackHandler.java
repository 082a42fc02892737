// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.presenter.ToolbarBackHandler (not in the tree,
// not served): the toolbar's back button acts as the screen's back press.
package com.zenmeto.sdk.commons.presenter;

import com.zenmeto.sdk.BaseActivity2;
import com.zenmeto.sdk.commons.contract.ToolbarBackListener;

public class ToolbarBackHandler implements ToolbarBackListener {
    private final BaseActivity2 activity;

    public ToolbarBackHandler(BaseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleBackPressed() {
        activity.onBackPressed();
    }
}
