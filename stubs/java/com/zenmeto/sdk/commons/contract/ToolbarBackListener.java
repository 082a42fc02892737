// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.contract.ToolbarBackListener (not in the tree,
// not served): what the toolbar's back button calls.
package com.zenmeto.sdk.commons.contract;

public interface ToolbarBackListener {
    void handleBackPressed();
}
