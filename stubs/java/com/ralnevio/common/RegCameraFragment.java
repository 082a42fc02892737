// Stand-in for RegCameraFragment of the vendor SDK (absent from the tree): base of CameraFragment and
// Camera2Fragment; members written from the tree's callers.
package com.ralnevio.common;

import android.content.Context;
import java.util.List;
import android.graphics.RectF;
import com.ralnevio.common.enums.RegCameraType;

import androidx.fragment.app.Fragment;

public abstract class RegCameraFragment extends Fragment {
    public int getCamId() { return 0; }
    public boolean getCameraType(Context p0, int p1) { return false; }
    public abstract int getViewResourceId();
    public abstract int getFrameWidth();
    public abstract int getFrameHeight();
    public abstract int getPictureWidth();
    public abstract int getPictureHeight();
    public abstract void flashLight(boolean on);
    public abstract boolean isFlashLightOn();
    protected abstract void makePhoto(ShutterCallback shutterCallback);
    protected abstract void tryAutoFocus(List<Area> focusAreas);
    public abstract void lockFocus();
    public abstract void unlockFocus();
    public abstract int getNumberOfCameras(Context context);
    public abstract RegCameraType getCameraType(Context context, int cameraId);
    public abstract void updateFrameResolutionSize(boolean isMax);
    public abstract void updateFrameResolutionSizeToMinOrDefault(boolean isSelfie);
    public abstract boolean isPreviewReady();
    public abstract boolean isUpdateResolutionCompleted();
    public abstract boolean isUpdateSettingsCompleted();
    public abstract boolean isMaxPreviewSize();
    public abstract void cameraAeLocker(boolean status);
    public abstract void cameraConfigLocker(boolean awb, boolean ae);
    public abstract void setZoom(int value);
    public abstract void cancelAutoFocus();
    public abstract void continuousFocusReset();
    public abstract int getCurrentExposure();
    public abstract boolean isIrFrameFocused();
    public abstract void setIso(int iso);
    public abstract void setExposureTime(long microSecondsExposureTime);
    public abstract void setupFaceExposure(RectF faceRectangle, int previewWidth);
    public abstract void setExposureCompensation(int value);
    public abstract Integer getExposureCompensation();
    public abstract Float getAperture();
    public abstract Integer getSensorSensitivity();
    public abstract Float getSensorExposureTime();
    public abstract Float getSensorFrameDuration();
    protected abstract void tryAutoExposure(List<Area> list);
    public abstract float changeFocus(int value);
    public abstract float setFocusValue(float value);
    public abstract void setAutoMode();
    public abstract int getFrameFormat();
    protected abstract void openCameraAndPreview();
    protected abstract void releaseCamera();
}
