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
    boolean getCameraType(Context p0, int p1);
    int getViewResourceId();
    int getFrameWidth();
    int getFrameHeight();
    int getPictureWidth();
    int getPictureHeight();
    void flashLight(boolean on);
    boolean isFlashLightOn();
    void makePhoto(ShutterCallback shutterCallback);
    void tryAutoFocus(List<Area> focusAreas);
    void lockFocus();
    void unlockFocus();
    int getNumberOfCameras(Context context);
    RegCameraType getCameraType(Context context, int cameraId);
    void updateFrameResolutionSize(boolean isMax);
    void updateFrameResolutionSizeToMinOrDefault(boolean isSelfie);
    boolean isPreviewReady();
    boolean isUpdateResolutionCompleted();
    boolean isUpdateSettingsCompleted();
    boolean isMaxPreviewSize();
    void cameraAeLocker(boolean status);
    void cameraConfigLocker(boolean awb, boolean ae);
    void setZoom(int value);
    void cancelAutoFocus();
    void continuousFocusReset();
    int getCurrentExposure();
    boolean isIrFrameFocused();
    void setIso(int iso);
    void setExposureTime(long microSecondsExposureTime);
    void setupFaceExposure(RectF faceRectangle, int previewWidth);
    void setExposureCompensation(int value);
    Integer getExposureCompensation();
    Float getAperture();
    Integer getSensorSensitivity();
    Float getSensorExposureTime();
    Float getSensorFrameDuration();
    void tryAutoExposure(List<Area> list);
    float changeFocus(int value);
    float setFocusValue(float value);
    void setAutoMode();
    int getFrameFormat();
    void openCameraAndPreview();
    void releaseCamera();
}
