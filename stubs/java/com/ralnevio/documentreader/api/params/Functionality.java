// Stand-in for Functionality of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params;

public class Functionality {
    public Object doRecordProcessingVideo() { return null; }
    public String getBtDeviceName() { return null; }
    public Object getCameraFrame() { return null; }
    public Object getCameraHeight() { return null; }
    public Object getCameraMode() { return null; }
    public Object getCameraWidth() { return null; }
    public Object getCaptureMode() { return null; }
    public Object getExcludedCamera2Models() { return null; }
    public Object getExposure() { return null; }
    public Object getForcePagesCount() { return null; }
    public Object getOrientation() { return null; }
    public Object getShowCaptureButtonDelayFromDetect() { return null; }
    public Object getShowCaptureButtonDelayFromStart() { return null; }
    public boolean getStartDocReaderForResult() { return false; }
    public Object getVideoRecordingSizeDownscaleFactor() { return null; }
    public Object getZoomFactor() { return null; }
    public boolean isBTDeviceApiPresent() { return false; }
    public Object isCameraTorchCheckDisabled() { return null; }
    public Object isDatabaseAutoupdate() { return null; }
    public Object isDisplayMetaData() { return null; }
    public boolean isManualMultipageMode() { return false; }
    public Object isPictureOnBoundsReady() { return null; }
    public Object isShowCameraSwitchButton() { return null; }
    public Object isShowCaptureButton() { return null; }
    public Object isShowChangeFrameButton() { return null; }
    public Object isShowCloseButton() { return null; }
    public Object isShowSkipNextPageButton() { return null; }
    public Object isShowTorchButton() { return null; }
    public Object isShowTorchButtonOldUi() { return null; }
    public Object isSkipFocusingFrames() { return null; }
    public Object isTorchTurnedOn() { return null; }
    public Object isUseAuthenticator() { return null; }
    public Object isVideoCaptureMotionControl() { return null; }
    public Object isZoomEnabled() { return null; }
}
