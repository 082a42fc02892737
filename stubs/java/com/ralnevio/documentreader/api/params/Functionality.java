// Stand-in for Functionality of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params;

/**
 * Each getter here returns a fixed false, 0 or null and nothing can be set, so reader settings
 * made elsewhere never show through this stub; callers unboxing the Integer or Float getters must
 * expect null.
 */
public class Functionality {
    public boolean doRecordProcessingVideo() { return false; }
    public String getBtDeviceName() { return null; }
    public String getCameraFrame() { return null; }
    public Integer getCameraHeight() { return null; }
    public int getCameraMode() { return 0; }
    public Integer getCameraWidth() { return null; }
    public int getCaptureMode() { return 0; }
    public java.util.List<String> getExcludedCamera2Models() { return null; }
    public int getExposure() { return 0; }
    public Integer getForcePagesCount() { return null; }
    public int getOrientation() { return 0; }
    public long getShowCaptureButtonDelayFromDetect() { return 0; }
    public long getShowCaptureButtonDelayFromStart() { return 0; }
    public boolean getStartDocReaderForResult() { return false; }
    public Float getVideoRecordingSizeDownscaleFactor() { return null; }
    public float getZoomFactor() { return 0; }
    public boolean isBTDeviceApiPresent() { return false; }
    public boolean isCameraTorchCheckDisabled() { return false; }
    public boolean isDatabaseAutoupdate() { return false; }
    public boolean isDisplayMetaData() { return false; }
    public boolean isManualMultipageMode() { return false; }
    public boolean isPictureOnBoundsReady() { return false; }
    public boolean isShowCameraSwitchButton() { return false; }
    public boolean isShowCaptureButton() { return false; }
    public boolean isShowChangeFrameButton() { return false; }
    public boolean isShowCloseButton() { return false; }
    public boolean isShowSkipNextPageButton() { return false; }
    public boolean isShowTorchButton() { return false; }
    public boolean isShowTorchButtonOldUi() { return false; }
    public boolean isSkipFocusingFrames() { return false; }
    public boolean isTorchTurnedOn() { return false; }
    public boolean isUseAuthenticator() { return false; }
    public boolean isVideoCaptureMotionControl() { return false; }
    public boolean isZoomEnabled() { return false; }
}
