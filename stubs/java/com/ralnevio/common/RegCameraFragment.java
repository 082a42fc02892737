// Stand-in for RegCameraFragment of the vendor SDK (absent from the tree): base of CameraFragment and
// Camera2Fragment (the camera is a device; this base only holds the state the subclasses use).
// Members written from the tree's callers.
package com.ralnevio.common;

import android.content.Context;
import android.graphics.RectF;
import com.ralnevio.common.enums.RegCameraType;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.nio.ByteBuffer;
import java.util.List;


public abstract class RegCameraFragment extends Fragment {
    protected static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public interface CameraCallbacks {
        void onCameraOpened(boolean opened);
        void onFrame(byte[] frame);
    }

    public interface ShutterCallback {
        void onShutter();
    }

    public static class Area {
        public Rect rect;
        public int weight;
    }

    public static class CameraState {
        public Size currentSize;
        public Size targetSize;
        public long timeStampFrame;
        public long timeStampSensor;
        public long currentExposureTime;
        public int currentIso;
        public int currentExposureCompensation;
        public int maxExposureCompensation;
        public int minExposureCompensation;
        public int maxIso;
        public int minIso;
        public long maxExposureTime;
        public long minExposureTime;
    }

    protected final CameraState cameraState = new CameraState();
    protected CameraCallbacks mCallbacks;
    protected View previewParent;
    protected int mCameraId = -1;
    protected int cameraOrientation;
    protected boolean isCameraOpened;
    protected boolean isPreviewReady;
    protected boolean isAutoFocusAvailable;
    protected boolean isAutoFocusReady;
    protected boolean isAutoExposureAvailable;
    protected boolean isFocusMoving;
    protected boolean isExposureStable;
    protected boolean isZoomSupported;
    protected boolean isTorchAvailable;
    protected boolean takingPicture;
    protected boolean mFixedFps;
    protected int mCurrentZoomValue;
    protected int mMaxZoom;
    protected List<Integer> mZoomRatios;
    protected int mMinExposure;
    protected int mMaxExposure;
    protected float mExposureStep;
    protected float mHorizontalViewAngle;
    protected float mVerticalViewAngle;
    protected float mFocalLength;

    public int getCamId() { return mCameraId; }
    protected int getCameraOrientation() { return cameraOrientation; }
    protected int getDefaultZoom() { return 0; }
    protected boolean checkIfTorchAvailable() { return isTorchAvailable; }
    protected void setupFocusFlags(boolean ready) { isAutoFocusReady = ready; }
    protected void removePendingContinuousFocusReset() { }
    protected void notifyAutoFocusCallback(boolean success) { }
    protected void onPictureTaken(Bitmap bitmap) { }
    protected void notifyWithFrame(byte[] frame) {
        if (mCallbacks != null) mCallbacks.onFrame(frame);
    }
    protected ByteBuffer getFrameBuffer(int width, int height) { return ByteBuffer.allocate(width * height * 4); }
    protected Size chooseOutputSize(Size[] sizes) { return chooseOutputSize(sizes, false); }
    protected Size chooseOutputSize(Size[] sizes, boolean max) {
        return sizes == null || sizes.length == 0 ? null : sizes[max ? sizes.length - 1 : 0];
    }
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
    public void cancelAutoFocus() { }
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
    protected void closeCamera() { isCameraOpened = false; }
    protected void autoFocusCompleted(boolean success) { isAutoFocusReady = true; notifyAutoFocusCallback(success); }
    protected void setupPreviewLayoutParams(View parent, int viewWidth, int viewHeight, int previewWidth, int previewHeight) { }
}
