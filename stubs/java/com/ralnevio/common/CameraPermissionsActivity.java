// Stand-in for CameraPermissionsActivity of the vendor SDK (absent from the tree): base activity of the
// reader's screens; members written from the tree's callers.
package com.ralnevio.common;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class CameraPermissionsActivity extends AppCompatActivity {
    protected LocalizationCallbacks localizationCallback;

    protected void hideNavBarAndStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        onBackPressedAction();
    }

    protected void onBackPressedAction() {
        super.onBackPressed();
    }
}
