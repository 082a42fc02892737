// Stand-in for VideoRecordingActivity of the vendor SDK (absent from the tree): base of BaseActivity;
// no recording here (a device). Members written from the tree's callers.
package com.ralnevio.common;

import android.content.Intent;
import java.util.Set;

public class VideoRecordingActivity extends CameraPermissionsActivity {
    protected Set<String> getBroadcastActions() { return null; }
    public void performBroadcast(Intent intent) { }
    protected String getLocale() { return null; }
    protected void setupVideoEncoderSettings() { }
}
