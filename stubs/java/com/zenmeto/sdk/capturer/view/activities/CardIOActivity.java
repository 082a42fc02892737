// Stand-in for the onboarding SDK's com.zenmeto.sdk.capturer.view.activities.CardIOActivity (not in the tree, not served):
// the document capture screen; the camera capture engine is not here, so it closes at once as cancelled.
package com.zenmeto.sdk.capturer.view.activities;

import android.app.Activity;
import android.os.Bundle;

public class CardIOActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
