/*
 * Drives a device camera through the legacy android.hardware.Camera API for the RegCameraFragment
 * base. openCameraAndPreview opens a camera, chooses preview and picture sizes, records
 * capabilities and attaches this fragment as the TextureView's surface listener. setupCamera then
 * applies parameters, queues four preview buffers and starts preview once a surface exists. Frames
 * reach onPreviewFrame, which either forwards them or, in max-resolution mode, captures a still
 * and forwards its bytes, then hands the buffer back to the camera. Most setting methods read
 * parameters, change them and write them back through setCameraParameters. releaseCamera undoes
 * all of this under lock and resets the shared flags.
 */
package com.ralnevio.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.ralnevio.common.enums.RegCameraType;
import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegCommonLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * CameraFragment
 *
 * This class uses the system camera
 */
@SuppressWarnings("deprecation")
public class CameraFragment extends RegCameraFragment implements TextureView.SurfaceTextureListener, Camera.PreviewCallback, Camera.AutoFocusMoveCallback {

    /**
     * Gates capture so only one takePicture runs at a time: set true once the camera is opened and
     * again in each picture callback, cleared while a capture is in flight and on release.
     */
    private boolean safeToTakePicture = false;
    private Camera mCamera;
    private Camera.Size mPictureSize;
    private Camera.Size mPreviewSize;
    /**
     * When true, onPreviewFrame stops forwarding preview frames and instead triggers a full still
     * capture. getPictureSize also writes this flag.
     */
    private boolean isMaxFrameResolution = false;
    /**
     * Reported by isUpdateResolutionCompleted(); cleared when a resolution change starts and set
     * true once parameters have been written.
     */
    private boolean isUpdateResolutionCompleted = false;
    private boolean isUpdateSettingsCompleted = false;
    /**
     * Keyed by array identity, because byte[] does not override equals or hashCode. onPreviewFrame
     * uses it to hand back the exact backing array of each buffer made by createPreviewBuffer.
     */
    private final Map<byte[], ByteBuffer> mBytesToByteBuffer = new HashMap<>();
    /**
     * Guards flags that are also read and written from camera callbacks, such as isPreviewReady,
     * isCameraOpened and the capability flags.
     */
    protected final Object lock = new Object();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view behind this id is later cast to TextureView in openCameraAndPreview and
        // releasePreview, so the layout must supply a TextureView here.
        previewParent = view.findViewById((R.id.cameraSurfaceView));
    }

    /**
     * Getting layout to inflate
     *
     * @return inflated layout resource id
     */
    @Override
    public int getViewResourceId() {
        return R.layout.reg_fragment_camera;
    }

    /**
     * Getting frame width
     *
     * @return preview frame width, or 0 if the preview size is unknown
     */
    @Override
    public int getFrameWidth() {
        if (mPreviewSize == null)
            return 0;
        return mPreviewSize.width;
    }

    /**
     * Getting frame height
     *
     * @return preview frame height, or 0 if the preview size is unknown
     */
    @Override
    public int getFrameHeight() {
        if (mPreviewSize == null)
            return 0;
        return mPreviewSize.height;
    }

    @Override
    public int getPictureWidth() {
        return mPictureSize.width;
    }

    @Override
    public int getPictureHeight() {
        return mPictureSize.height;
    }

    /**
     * Turning on/off the flash
     *
     * @param on state
     */
    @Override
    public void flashLight(boolean on) {
        // Torch changes need an opened camera whose preview is running, as well as torch support
        // found in openCameraAndPreview.
        if (!checkIfTorchAvailable() || mCamera == null || !isPreviewReady) {
            return;
        }
        try {
            Camera.Parameters params = getCameraParameters();
            if (params == null)
                return;
            if (on) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            // Both completion flags are set true under the lock, even though setCameraParameters
            // only logs a failed write.
            synchronized (lock) {
                setCameraParameters(params);
                isUpdateResolutionCompleted = true;
                isUpdateSettingsCompleted = true;
            }
        } catch (Exception e) {
            RegCommonLog.E(e);
        }

    }

    /**
     * Is flash light on ?
     *
     * @return boolean
     */
    @Override
    public boolean isFlashLightOn() {
        // getCameraParameters returns null when there is no camera, so this check also protects
        // the direct mCamera call below.
        if (getCameraParameters() == null)
            return false;
        try {
            Camera.Parameters param = mCamera.getParameters();
            String flashMode = param.getFlashMode();
            return flashMode != null && flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH);
        } catch (Exception e) {
            RegCommonLog.E(e);
        }
        return false;
    }

    @Override
    protected void makePhoto(final ShutterCallback shutterCallback) {
        // The flag is cleared just after the takePicture call, and also when that call threw. Only
        // the picture callback sets it back to true.
        if (safeToTakePicture && mCamera != null) {
            try {
                mCamera.takePicture(new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {
                        if (shutterCallback != null) {
                            shutterCallback.onShutter();
                        }
                    }
                }, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        // The JPEG bytes are decoded and scaled toward the chosen picture size
                        // before being handed to the base class.
                        final Bitmap decodedBitmap = CameraUtil.decodeSampledBitmapFromByteArray(data,
                                getPictureWidth(), getPictureHeight());
                        CameraFragment.this.onPictureTaken(decodedBitmap);
                        safeToTakePicture = true;
                        // Preview stops after a still capture, so it is restarted here before
                        // further frames can arrive.
                        camera.startPreview();
                    }
                });
            } catch (Exception e) {
                RegCommonLog.E(e);
            }
            safeToTakePicture = false;
        }

    }

    /**
     * @param focusAreas Specified focus areas
     */
    @Override
    protected void tryAutoFocus(List<Area> focusAreas) {
        if (!isAutoFocusAvailable || mCamera == null) {
            // Callers are still told that no focus happened when focus is unsupported or the
            // camera is closed.
            notifyAutoFocusCallback(false);
            return;
        }
        // Marked as moving before the request is sent. The exception handler below clears it, and
        // autoFocusCompleted receives the result.
        isFocusMoving = true;

        Camera.Parameters params = getCameraParameters();
        if (params == null)
            return;

        List<Camera.Area> cameraFocusAreas = new ArrayList<>();
        for (Area area : focusAreas) {
            // The base Area rectangles and weights are copied into Camera.Area objects.
            cameraFocusAreas.add(new Camera.Area(area.rect, area.weight));
        }

        try {

            String focusMode = params.getFocusMode();

            // Focus areas are applied only when the device accepts at least one area and the
            // current mode is one of the four that use areas. Metering areas are checked on their
            // own below.
            boolean areFocusAndMeteringSupported = params.getMaxNumFocusAreas() != 0 && focusMode != null &&
                    (focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO) ||
                            focusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO) ||
                            focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) ||
                            focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                    );

            // Regions are supported and the focus mode also supports it
            if (areFocusAndMeteringSupported) {
                params.setFocusAreas(cameraFocusAreas);
                // metering areas are set as well
                if (params.getMaxNumMeteringAreas() != 0) {
                    params.setMeteringAreas(cameraFocusAreas);
                }

                // Regions are supported but the focus mode does not support it. In this case,
                // still set metering areas if supported.
            } else if (params.getMaxNumMeteringAreas() != 0) {
                params.setMeteringAreas(cameraFocusAreas);
            }
            // Switched to auto mode whatever the earlier mode was, because autoFocus() performs a
            // single focus sweep in that mode. A RuntimeException above skips this line, but the
            // parameters are still written below.
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        } catch (RuntimeException e) {
            RegCommonLog.E(e);
        }

        try {
            setCameraParameters(params);
            // Stays false until the autoFocus callback passes its result to autoFocusCompleted.
            isAutoFocusReady = false;
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    autoFocusCompleted(success);
                }
            });
        } catch (Exception e) {
            RegCommonLog.D("AutoFocus exception");
            isFocusMoving = false;
            RegCommonLog.E(e);
        }

    }

    /**
     * Fixation of camera focus. AF will not react when any object comes in view of camera
     */
    @Override
    public void lockFocus() {
        RegCommonLog.D("lockFocus");
        Camera.Parameters params = getCameraParameters();
        if (params == null)
            return;

        // In auto mode the lens only moves on an explicit autoFocus() call, so the current focus
        // stays fixed.
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        setCameraParameters(params);
        isFocusMoving = false;
    }

    /**
     * Unlocks previously fixated focus. AF will use default behaviour.
     */
    @Override
    public void unlockFocus() {
        RegCommonLog.D("unlockFocus");
        Camera.Parameters params = getCameraParameters();
        if (params == null)
            return;

        // Restores continuous focus where the device supports it. Otherwise the mode set by
        // lockFocus stays in place.
        setDefaultFocusMode(params);
        setCameraParameters(params);
    }

    /**
     * Swallows and logs every write failure, so callers continue, and set their completion flags,
     * as if the write had succeeded.
     */
    private void setCameraParameters(Camera.Parameters parameters) {
        try {
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            RegCommonLog.E("Camera.setParameters Exception = " + e);
        }
    }

    /**
     * Getting number of camera devices registered on this system
     *
     * @param context
     * @return total amount of camera devices
     */
    @Override
    public int getNumberOfCameras(Context context) {
        return Camera.getNumberOfCameras();
    }

    /**
     * Getting camera type
     *
     * @param context
     * @param cameraId ID from 0 to numberOfCameras
     * @return camera type
     */
    @Override
    public RegCameraType getCameraType(Context context, int cameraId) {
        return CameraUtil.getCameraType(cameraId);
    }

    @Override
    public void updateFrameResolutionSize(boolean isMax) {
        // Does nothing when the requested mode is already active or there is no camera.
        if ((isMax == isMaxPreviewSize()) || mCamera == null) {
            return;
        }
        isUpdateResolutionCompleted = false;
        Camera.Parameters params = getCameraParameters();
        if (params == null)
            return;
        List<Camera.Size> newSizes = params.getSupportedPictureSizes();
        if (newSizes != null) {
            // Looks for a picture size with the preview's aspect ratio. In max mode the size equal
            // to the preview is not preferred, so 1920*1080 or the first same-ratio size wins.
            mPictureSize = getPictureSize(newSizes, mPreviewSize, isMax);
            RegCommonLog.D("Current picture size: " + mPictureSize.width + "*" + mPictureSize.height);
            params.setPictureSize(mPictureSize.width, mPictureSize.height);
        }
        setCameraParameters(params);
        // getPictureSize already set this flag. It is set again so the mode holds even when the
        // device lists no picture sizes.
        this.isMaxFrameResolution = isMax;
        isUpdateResolutionCompleted = true;
    }

    @Override
    public void updateFrameResolutionSizeToMinOrDefault(boolean isSelfie) {
        // do nothing
    }

    @Override
    public boolean isPreviewReady() {
        return false;
    }

    @Override
    public boolean isUpdateResolutionCompleted() {
        return isUpdateResolutionCompleted;
    }

    @Override
    public boolean isUpdateSettingsCompleted() {
        return isUpdateSettingsCompleted;
    }

    @Override
    public boolean isMaxPreviewSize() {
        return isMaxFrameResolution;
    }

    @Override
    public void cameraAeLocker(boolean status) {
        // Not supported
    }

    @Override
    public void cameraConfigLocker(boolean awb, boolean ae) {
        try {
            if (mCamera == null) {
                return;
            }
            // Cleared for the length of the update. The catch path sets it true as well, so the
            // flag reports completion whether or not the write failed.
            isUpdateSettingsCompleted = false;
            Camera.Parameters params = getCameraParameters();
            if (params != null) {
                // Auto-exposure and auto-white-balance locks are applied together in one parameter
                // write.
                params.setAutoExposureLock(ae);
                params.setAutoWhiteBalanceLock(awb);

                setCameraParameters(params);
                isUpdateSettingsCompleted = true;
            }

        } catch (Exception e) {
            RegCommonLog.E(e);
            isUpdateSettingsCompleted = true;
        }
    }

    @Override
    public void setZoom(int value) {
        // Public entry point: reads the current parameters, applies the value with the private
        // overload and writes them back.
        if (isZoomSupported) {
            Camera.Parameters params = getCameraParameters();
            if (params != null) {
                setZoom(params, value);
                setCameraParameters(params);
            }
        }
    }

    /**
     * Records the requested value in mCurrentZoomValue and sets it on the given parameters. The
     * value is not checked against mMaxZoom here.
     */
    private void setZoom(Camera.Parameters params, int value) {
        if (!isZoomSupported)
            return;
        RegCommonLog.D("zoom was: " + mCurrentZoomValue);
        mCurrentZoomValue = value;
        params.setZoom(value);
    }

    @Override
    public void cancelAutoFocus() {
        // The base class state is reset first, and the camera is only asked to cancel when auto
        // focus is available.
        super.cancelAutoFocus();
        if (mCamera == null)
            return;
        if (isAutoFocusAvailable) {
            try {
                mCamera.cancelAutoFocus();
            } catch (Exception e) {
                RegCommonLog.E(e);
            }
        }
    }

    @Override
    public void continuousFocusReset() {
        if (mCamera == null)
            return;
        Camera.Parameters params = getCameraParameters();
        if (params == null)
            return;
        // Puts back continuous picture or video focus after a one-shot autoFocus had switched the
        // mode to auto.
        setDefaultFocusMode(params);
        setCameraParameters(params);
    }

    @Override
    public int getCurrentExposure() {
        return 0; // not supported
    }

    @Override
    public boolean isIrFrameFocused() {
        // Not supported
        return true;
    }

    @Override
    public void setIso(int iso) {
        // Not supported
    }

    @Override
    public void setExposureTime(long microSecondsExposureTime) {
        // Not supported
    }

    @Override
    public void setupFaceExposure(RectF faceRectangle, int previewWidth) {
        // Not supported
    }

    @Override
    public void setExposureCompensation(int value) {
        // Not supported
    }

    @Override
    public Integer getExposureCompensation() {
        // Not supported
        return null;
    }

    @Override
    public Float getAperture() {
        // Not supported
        return null;
    }

    @Override
    public Integer getSensorSensitivity() {
        // Not supported
        return null;
    }

    @Override
    public Float getSensorExposureTime() {
        // Not supported
        return null;
    }

    @Override
    public Float getSensorFrameDuration() {
        // Not supported
        return null;
    }

    @Override
    protected void tryAutoExposure(List<Area> list) {
        // Not supported
    }

    @Override
    public float changeFocus(int value) {
        // Not supported
        return 0.0F;
    }

    @Override
    public float setFocusValue(float value) {
        // Not supported
        return 0.0F;
    }

    @Override
    public void setAutoMode() {
        // Not supported
    }

    @Override
    public int getFrameFormat() {
        // Matches the preview format set in setupCamera, so every buffer passed to onPreviewFrame
        // is NV21.
        return ImageFormat.NV21;
    }

    @Override
    protected void openCameraAndPreview() {
        // Opening needs callbacks to report to, and this call does nothing while a camera is
        // already open.
        if (mCallbacks == null || isCameraOpened)
            return;
        mCamera = getCameraInstance(mCameraId);
        isCameraOpened = (mCamera != null);
        if (!isCameraOpened) {
            return;
        }
        Camera.Parameters params = getCameraParameters();
        if (params == null)
            return;
        RegCommonLog.D("Horizontal angle: " + params.getHorizontalViewAngle());
        RegCommonLog.D("Vertical angle: " + params.getVerticalViewAngle());
        RegCommonLog.D("Focal length: " + params.getFocalLength());

        final List<String> focusModes = params.getSupportedFocusModes();
        List<String> aeLockModes = params.getSupportedFlashModes();

        // The supported sizes are copied into android.util.Size for the base chooseOutputSize. The
        // chosen size is then matched back by width and height to recover the Camera.Size object.
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();

        if (sizes != null) {
            List<Size> tempSizes = new ArrayList<>();
            for (Camera.Size sz : sizes) {
                tempSizes.add(new Size(sz.width, sz.height));
            }
            Size size = chooseOutputSize(tempSizes.toArray(new Size[0]));
            for (Camera.Size it : sizes) {
                if (it.width == size.getWidth() && it.height == size.getHeight()) {
                    mPreviewSize = it;
                    break;
                }
            }
            RegCommonLog.D("Current preview size: " + mPreviewSize.width + "*" + mPreviewSize.height);
        }
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        if (pictureSizes != null) {
            // The picture size starts out with the preview's aspect ratio, with the exact preview
            // size preferred (max mode off).
            mPictureSize = getPictureSize(pictureSizes, mPreviewSize, false);
            RegCommonLog.D("Current picture size: " + mPictureSize.width + "*" + mPictureSize.height);
        }

        synchronized (lock) {
            // Auto focus needs FOCUS_MODE_AUTO support. Torch needs both the torch flash mode and
            // the system flash feature.
            isAutoFocusAvailable = focusModes != null &&
                    focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
            isTorchAvailable = aeLockModes != null &&
                    aeLockModes.contains(Camera.Parameters.FLASH_MODE_TORCH) &&
                    getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        }
        // Zoom limits, ratios and view angles are cached for the base class, so later reads don't
        // need a camera call.
        mMaxZoom = params.getMaxZoom();
        mCurrentZoomValue = params.getZoom();
        mZoomRatios = params.getZoomRatios();
        isZoomSupported = params.isZoomSupported();

        mHorizontalViewAngle = params.getHorizontalViewAngle();
        mVerticalViewAngle = params.getVerticalViewAngle();
        mFocalLength = params.getFocalLength();

        TextureView textureView = (TextureView) previewParent;
        // From here on, surface events from the TextureView lead to setupCamera.
        textureView.setSurfaceTextureListener(this);

        previewParent.setVisibility(View.INVISIBLE);
        previewParent.setVisibility(View.VISIBLE);

        final AlphaAnimation fadeOuterLayout = new AlphaAnimation(1, 0f);
        fadeOuterLayout.setDuration(1000);
        fadeOuterLayout.setStartOffset(100);
        fadeOuterLayout.setFillAfter(true);
        // Captures are allowed once the camera is open, even before preview starts. makePhoto
        // still checks that mCamera is non-null.
        safeToTakePicture = true;

        // The surface may already be available, so set up the camera right away
        if (textureView.isAvailable()) {
            setupCamera(textureView.getSurfaceTexture());
        }
    }

    @Override
    protected void releaseCamera() {
        // Teardown runs under the lock so callbacks that check the shared flags see either the
        // open state or the fully reset one.
        synchronized (lock) {
            if (mCamera != null) {
                // The buffer callback is detached before stopping and releasing, so no frame is
                // delivered with the released camera.
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
            isCameraOpened = false;

            // The queued buffers belonged to the released camera, so their entries are dropped.
            // createPreviewBuffer fills the map again on the next setupCamera.
            mBytesToByteBuffer.clear();
            isFocusMoving = false;
            takingPicture = false;
            safeToTakePicture = false;
            isMaxFrameResolution = false;
            isUpdateResolutionCompleted = false;
            isUpdateSettingsCompleted = false;
        }
        // Called outside the lock, after the camera has been released.
        releasePreview();
    }

    private void releasePreview() {
        if (previewParent == null)
            return;
        ((TextureView) previewParent).setSurfaceTextureListener(null);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            previewParent.destroyDrawingCache();
        }
        previewParent.setVisibility(View.INVISIBLE);
        // Cleared so the next setupCamera call is not skipped by its early return.
        isPreviewReady = false;
    }

    private void setDefaultFocusMode(Camera.Parameters params) {
        // Continuous picture focus is preferred, with continuous video as the fallback. If neither
        // is supported, the current focus mode is left alone.
        if (params.getSupportedFocusModes() != null && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (params.getSupportedFocusModes() != null && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        RegCommonLog.D("onSurfaceTextureAvailable");
        setupCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        RegCommonLog.D("onSurfaceTextureSizeChanged");
        // setupCamera returns at once when preview is already ready, so a size change only has an
        // effect before preview starts.
        setupCamera(surface);
    }

    private void setupCamera(SurfaceTexture surface) {
        RegCommonLog.D("setupCamera");
        // Makes repeated surface callbacks harmless. The flag is only cleared by
        // onSurfaceTextureDestroyed or releasePreview.
        if (isPreviewReady) {
            return;
        }
        // Stays 0 when no preview size is known, so the display orientation is then left
        // unrotated.
        int orientation = 0;
        Camera.Parameters params;
        try {
            params = getCameraParameters();
            if (params == null)
                return;

            setDefaultFocusMode(params);
            params.setPreviewFormat(ImageFormat.NV21);
            setZoom(params, getDefaultZoom());
            mCurrentZoomValue = params.getZoom();

            // The 30 and 30 are frames per second, which setBestPreviewFPS scales by 1000 to match
            // the camera's ranges.
            if (mFixedFps)
                setBestPreviewFPS(params, 30, 30);
            if (mPreviewSize != null) {
                params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
                params.setPictureSize(mPictureSize.width, mPictureSize.height);
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(mCameraId, cameraInfo);

                View rootView = previewParent.getRootView();
                int width = rootView.getWidth();
                int height = rootView.getHeight();

                // Sizes the preview view from the root view's size and the preview's pixel size,
                // through the base class.
                setupPreviewLayoutParams(previewParent, width, height, mPreviewSize.width, mPreviewSize.height);
                orientation = getCorrectCameraOrientation(cameraInfo);
            }

            // Preview is stopped before the new parameters are written, because the camera API
            // requires this to change the preview size.
            mCamera.stopPreview();
            setCameraParameters(params);
            isUpdateResolutionCompleted = true;
            isUpdateSettingsCompleted = true;

            mCamera.setDisplayOrientation(orientation);
            mCamera.setAutoFocusMoveCallback(this);
            mCamera.setPreviewCallbackWithBuffer(this);
            // Four buffers are queued so the camera can fill one while others are being processed.
            // onPreviewFrame returns each buffer after use, or frames stop once all four are out.
            mCamera.addCallbackBuffer(createPreviewBuffer(mPreviewSize));
            mCamera.addCallbackBuffer(createPreviewBuffer(mPreviewSize));
            mCamera.addCallbackBuffer(createPreviewBuffer(mPreviewSize));
            mCamera.addCallbackBuffer(createPreviewBuffer(mPreviewSize));
            mCamera.enableShutterSound(true);
            mCamera.setPreviewTexture(surface);
            // Marked ready before startPreview, so surface callbacks arriving during start-up do
            // not run setup a second time.
            synchronized (lock) {
                isPreviewReady = true;
            }
            mCamera.startPreview();
            // Callbacks are told the camera is open only after preview has started.
            mCallbacks.onCameraOpened(isCameraOpened);

        } catch (Exception e) {
            RegCommonLog.E(e);
            // Only the settings flag is set on failure. isPreviewReady stays false, so a later
            // surface event tries setup again.
            isUpdateSettingsCompleted = true;
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        RegCommonLog.D("onSurfaceTextureDestroyed");
        synchronized (lock) {
            // Cleared so that when a new surface becomes available, setupCamera configures the
            // camera again.
            isPreviewReady = false;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        RegCommonLog.D("onSurfaceTextureUpdated");
    }

    @Override
    public void onAutoFocusMoving(boolean start, Camera camera) {
        // With continuous focus the camera reports lens movement here, and the base class reads it
        // through isFocusMoving.
        isFocusMoving = start;
    }

    /**
     * Passes the preview frame on (or takes a picture in max frame resolution mode)
     * and returns the buffer to the camera
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // In normal mode every preview frame goes to the base class through notifyWithFrame.
        if (!isMaxFrameResolution) {
            notifyWithFrame(data);
        } else if (safeToTakePicture) {
            // Cleared before capturing so later frames don't start a second capture while this one
            // is pending.
            safeToTakePicture = false;
            mCamera.takePicture(null, null,
                    new Camera.PictureCallback() {

                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            RegCommonLog.D("onPictureTaken");
                            // Preview is restarted first so that frames, and so buffer returns,
                            // continue. The still bytes are then forwarded as a frame.
                            mCamera.startPreview();
                            safeToTakePicture = true;
                            if (mCallbacks != null) {
                                mCallbacks.onFrame(data);
                            }
                        }
                    });
        }

        // Buffers made by createPreviewBuffer are found by identity and their backing array is
        // queued again. An unknown array is queued as it is.
        ByteBuffer bytes = mBytesToByteBuffer.get(data);
        if (bytes != null) {
            camera.addCallbackBuffer(bytes.array());
        } else {
            camera.addCallbackBuffer(data);
        }
    }

    /**
     * Creates a preview buffer and remembers its backing ByteBuffer
     *
     * @param previewSize size of picture in preview mode
     */
    private byte[] createPreviewBuffer(Camera.Size previewSize) {
        // The byte[] must be the ByteBuffer's own backing array, since onPreviewFrame later maps
        // that array back to the buffer.
        ByteBuffer byteBuffer = getFrameBuffer(previewSize.width, previewSize.height);
        byte[] array = byteBuffer.array();
        if (!(byteBuffer.hasArray() && byteBuffer.array() == array)) {
            throw new IllegalStateException("Failed to create valid buffer for camera source.");
        }
        // Each array is registered, so setupCamera's four calls add four entries.
        mBytesToByteBuffer.put(array, byteBuffer);
        return array;
    }

    /**
     * Returns null when no camera is open or getParameters throws. Callers treat null as a reason
     * to skip the change.
     */
    private Camera.Parameters getCameraParameters() {
        Camera.Parameters parameters = null;
        try {
            parameters = mCamera != null ? mCamera.getParameters() : null;
        } catch (Exception e) {
            RegCommonLog.E(e);
        }
        return parameters;
    }

    /**
     * Safe method for getting a camera instance.
     * A camera id of -1 (or an id out of range) picks the first back-facing camera,
     * or else the last camera whose info could be read.
     *
     * @return opened camera object or null
     */
    private Camera getCameraInstance(int cameraId) {
        Camera c;

        int numberOfCameras = Camera.getNumberOfCameras();
        // An id past the last camera is handled as -1. Example: with 2 cameras, an id of 2 falls
        // back to the search below.
        if (cameraId >= numberOfCameras) {
            cameraId = -1;
        }

        int cameraNum = cameraId;

        if (cameraId == -1) {
            RegCommonLog.D("Number of cameras found:" + numberOfCameras);

            // Keeps the last index whose info could be read and stops at the first back-facing
            // one. Example: cameras [front, back, front] give index 1.
            for (int i = 0; i < numberOfCameras; i++) {
                try {
                    Camera.CameraInfo ci = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, ci);
                    cameraNum = i;
                    if (ci.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        break;
                    }
                } catch (Exception e) {
                    RegCommonLog.E(e);
                }
            }
            // The resolved id is stored back, so later getCameraInfo calls in setupCamera use the
            // camera that was really opened. With no cameras, cameraNum stays -1.
            synchronized (lock) {
                mCameraId = cameraNum;
            }
        }

        try {
            c = Camera.open(cameraNum);
        } catch (Exception e) {
            RegCommonLog.E(e);
            c = null;
        }
        return c;

    }

    /**
     * Find a picture size with the aspect ratio of the desired size.
     *
     * @param pictureSizes           available for the picture sizes camera
     * @param desiredSize            desired size of the picture
     * @param maxFrameResolutionMode if true, the exact desired size is not preferred
     * @return picture size
     */
    private Camera.Size getPictureSize(List<Camera.Size> pictureSizes, Camera.Size desiredSize, boolean maxFrameResolutionMode) {
        RegCommonLog.D("Getting best suitable size for image capturing");
        // Side effect: this search also sets the fragment's max-resolution mode.
        isMaxFrameResolution = maxFrameResolutionMode;
        // desiredSize must be non-null. Ratios are compared with exact float equality, which still
        // works because 1920/1080 and 1280/720 round to the same float.
        final float previewRatio = 1.0f * desiredSize.width / desiredSize.height;
        Camera.Size exactSizeImg = null;
        Camera.Size result = null;

        ArrayList<Camera.Size> pictureSizesSuitableForPreviewRatio = new ArrayList<>();

        RegCommonLog.D("List of available picture sizes: ");

        for (Camera.Size size : pictureSizes) {
            RegCommonLog.D(size.width + " * " + size.height);
            float suggestedImgRatio = 1.0f * size.width / size.height;
            if (previewRatio == suggestedImgRatio) {
                // Example: preview 1280*720 with max mode off. A listed 1280*720 ends the search
                // at once, while 1920*1080 and other 16:9 sizes are only collected.
                if (!maxFrameResolutionMode && size.width == desiredSize.width && size.height == desiredSize.height) {
                    exactSizeImg = size;
                    break;
                } else {
                    pictureSizesSuitableForPreviewRatio.add(size);
                }
            }
        }

        if (exactSizeImg == null) {

            //Searching for the full hd resolution
            for (Camera.Size sizeSuitable : pictureSizesSuitableForPreviewRatio) {
                // Among same-ratio sizes, 1920*1080 wins over list order.
                if (sizeSuitable.width == 1920 && sizeSuitable.height == 1080) {
                    exactSizeImg = sizeSuitable;
                    break;
                }
            }

            if (exactSizeImg == null && !pictureSizesSuitableForPreviewRatio.isEmpty()) {
                // Otherwise the first same-ratio size in the device's list order is used.
                result = pictureSizesSuitableForPreviewRatio.get(0);
            } else if (exactSizeImg != null) {
                result = exactSizeImg;
            }
        } else {
            result = exactSizeImg;
        }

        if (result == null) {
            // When no size shares the preview ratio, the device's first listed picture size is
            // used. An empty list would throw here.
            result = pictureSizes.get(0);
        }

        return result;
    }

    /**
     * Calculate the correct camera orientation
     *
     * @param camInfo camera information
     * @return rotation in degrees
     */
    int getCorrectCameraOrientation(Camera.CameraInfo camInfo) {

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the display is treated as unrotated.
        int rotation = wm != null ? wm.getDefaultDisplay().getRotation() : Surface.ROTATION_0;

        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        synchronized (lock){
            // The sensor orientation is also stored for the base class under the lock.
            cameraOrientation = camInfo.orientation;
        }

        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the sum is negated. Example: sensor 270 with display
            // rotation 90 gives (270+90)%360=0, then (360-0)%360=0.
            int result = (camInfo.orientation + degrees) % 360;
            return (360 - result) % 360;
        } else {
            // Example for a back camera: sensor 90 with display rotation 270 gives
            // (90-270+360)%360=180.
            return (camInfo.orientation - degrees + 360) % 360;
        }
    }

    /**
     * Sets Min.Max FPS preview frames for {@link Camera.Parameters}.
     *
     * @param parameters {@link Camera.Parameters} to setup the FPS preview frames for.
     * @param min        min FPS
     * @param max        max FPS
     */
    public static void setBestPreviewFPS(Camera.Parameters parameters, int min, int max) {
        // Each range is given in frames per second multiplied by 1000, indexed by
        // PREVIEW_FPS_MIN_INDEX and PREVIEW_FPS_MAX_INDEX.
        List<int[]> supportedFpsRanges = parameters.getSupportedPreviewFpsRange();
        RegCommonLog.D("Supported FPS ranges: " + toString(supportedFpsRanges));
        if (supportedFpsRanges == null || supportedFpsRanges.isEmpty())
            return;

        int[] suitableFPSRange = null;
        for (int[] fpsRange : supportedFpsRanges) {
            int thisMin = fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int thisMax = fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            // Takes the first range lying inside the requested bounds. Example: for min=max=30,
            // [15000,30000] is skipped and [30000,30000] is picked.
            if (thisMin >= min * 1000 && thisMax <= max * 1000) {
                suitableFPSRange = fpsRange;
                break;
            }
        }

        if (suitableFPSRange == null) {
            RegCommonLog.D("No suitable FPS range?");

        } else {
            int[] currentFpsRange = new int[2];
            parameters.getPreviewFpsRange(currentFpsRange);
            // The parameters are only changed when the chosen range differs from the current one.
            if (Arrays.equals(currentFpsRange, suitableFPSRange)) {
                RegCommonLog.D("FPS range already set to " + Arrays.toString(suitableFPSRange));
            } else {
                RegCommonLog.D("Setting FPS range to " + Arrays.toString(suitableFPSRange));
                parameters.setPreviewFpsRange(suitableFPSRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                        suitableFPSRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            }
        }
    }

    /**
     * Formats the FPS ranges for logging, for example "[[15000, 30000], [30000, 30000]]". A null
     * or empty collection gives "[]".
     */
    private static String toString(Collection<int[]> arrays) {
        if (arrays == null || arrays.isEmpty()) {
            return "[]";
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append('[');
        Iterator<int[]> it = arrays.iterator();
        while (it.hasNext()) {
            buffer.append(Arrays.toString(it.next()));
            if (it.hasNext()) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
        return buffer.toString();
    }

}
