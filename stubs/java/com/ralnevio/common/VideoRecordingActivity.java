// Stand-in for VideoRecordingActivity of the vendor SDK (absent from the tree): base of BaseActivity.
// Video recording is a device: no encoder is made here. Members written from the tree's callers.
package com.ralnevio.common;

import android.content.Intent;
import java.util.Set;

public class VideoRecordingActivity extends CameraPermissionsActivity {
    public interface VideoEncoder {
        void setOutputDownscaleFactor(float factor);
    }

    protected VideoEncoder videoEncoder;
    protected Set<String> getBroadcastActions() { return new java.util.HashSet<>(); }
    public void performBroadcast(Intent intent) { }
    protected String getLocale() { return null; }
    protected void setupVideoEncoderSettings() { }
}
