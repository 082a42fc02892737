/*
 * Runs a Camera2 camera inside a fragment. The device is opened on a background thread, and a
 * preview session is built whose repeating request targets both the TextureView surface and a YUV
 * ImageReader. Each ImageReader frame is copied, converted on a second thread, and delivered
 * through HANDLER either as a frame or, after a still capture, as a Bitmap. A single
 * CaptureRequest.Builder holds every current setting: the setters for focus, exposure, ISO, zoom,
 * torch and locks edit it and then reissue the repeating request. Capture results update
 * cameraState, track exposure stability and finish tap-to-focus through the mCurrentState machine.
 * openCameraAndPreview must run first because it starts the handler threads, and releaseCamera
 * tears down the session, device, reader and threads.
 */
package com.ralnevio.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ralnevio.common.enums.RegCameraType;
import com.ralnevio.common.utils.Camera2Image;
import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegCommonLog;
import com.ralnevio.common.utils.WpDeviceConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Camera2 connection fragment
 */
public class Camera2Fragment extends RegCameraFragment {

    /**
     * ISO from the previous capture result, despite its name; consecutive equal values count
     * toward isExposureStable.
     */
    private int prevExposure;
    /**
     * Wall-clock time of the previous onImageAvailable call, used only to log the gap between
     * frames.
     */
    private long lastFrameTime;

    /**
     * Values for mCurrentState. In STATE_PREVIEW the capture callback copies the latest exposure
     * values into the fields returned by the getters.
     */
    private static final int STATE_PREVIEW = 0;

    private static final int STATE_WAITING_LOCK = 1;

    /**
     * Set by tryAutoFocus; the capture callback leaves it through internalAutoFocusCompleted,
     * which returns to STATE_PREVIEW.
     */
    private static final int STATE_AUTO_FOCUS = 2;

    /**
     * Set when a still capture completes; while it holds, the image listener decodes frames into a
     * Bitmap for onPictureTaken instead of calling notifyWithFrame.
     */
    private static final int STATE_PICTURE_TAKEN = 3;

    /**
     * Exposure time in seconds, converted from nanoseconds in STATE_PREVIEW results; null until
     * the first such result reports it.
     */
    private Float mExposureTime;
    private Float mAperture;
    /**
     * Frame duration in seconds, converted the same way as mExposureTime.
     */
    private Float mFrameDuration;
    private Integer mSensorSensitivity;
    /**
     * Refreshed by updCameraState from every capture result and set to 0 when the result omits it,
     * so it holds the reported value rather than the requested one.
     */
    private Integer mExCompensation;
    private CameraManager mCameraManager;
    /**
     * Loaded by isZoomSet, which runs in onConfigured, and cleared by releaseCamera; the region
     * methods return early while it is null.
     */
    private CameraCharacteristics mCharacteristics;
    private CameraCaptureSession mCameraCaptureSession;
    private CameraDevice mCameraDevice;
    private ImageReader mImageReader;
    /**
     * The one builder shared by all setters. It is recreated by each createPreviewSession and
     * nulled by releaseCamera; while it is null most controls do nothing.
     */
    private CaptureRequest.Builder mPreviewRequestBuilder;
    /**
     * Written on the camera callback thread and by callers of the focus methods, and read by the
     * image listener when a frame arrives.
     */
    private int mCurrentState;

    /**
     * Measured size of the TextureView, captured once and passed to setupPreviewLayoutParams when
     * the camera opens.
     */
    private int originalTextureViewWidth;
    private int originalTextureViewHeight;

    /**
     * An additional thread for running tasks that shouldn't block the UI.
     */
    private HandlerThread mFrameBackgroundThread;
    /**
     * Runs frame conversion so that the ImageReader thread stays free. It is null after
     * closeBackgroundThread, and the image listener then drops the frame.
     */
    private Handler mFrameBackgroundHandler;

    /**
     * An additional thread for running tasks that shouldn't block the UI.
     */
    private HandlerThread mBackgroundThread;
    /**
     * A {@link Handler} for running tasks in the background.
     */
    private Handler mBackgroundHandler;
    /**
     * A {@link TextureView} for camera preview.
     */
    private TextureView mTextureView;
    /**
     * The {@link android.util.Size} of camera preview.
     */
    private Size mPreviewSize;
    /**
     * Gate that allows one frame in flight. A frame that is accepted clears it, and it is set
     * again after delivery or on any early exit; frames that arrive while it is false are closed
     * unprocessed.
     */
    private boolean isReadyToNextFrame = true;
    /**
     * Remembers the crop and metering regions last computed so that they can be written into a
     * builder.
     */
    private final CameraSettings mCameraSettings = new CameraSettings();
    /**
     * Wraps the TextureView's SurfaceTexture; each createPreviewSession releases the old one and
     * creates a new one.
     */
    private Surface previewSurface;
    /**
     * SurfaceTexture output sizes from the stream configuration map, used when the frame
     * resolution changes.
     */
    private Size[] mOutputSizes;
    /**
     * Counts consecutive results with unchanged ISO. Exposure becomes stable when the count
     * exceeds EXPOSURE_ATTEMPTS_CONST. Example: ISO 100 reported five times in a row gives counts
     * 0, 1, 2, 3, 4, so the fifth result sets isExposureStable.
     */
    private int exposureCounter = 0;
    private final int EXPOSURE_ATTEMPTS_CONST = 3;
    /**
     * The first frame after opening makes the TextureView visible; releaseCamera clears this flag
     * and hides the view again.
     */
    private boolean hasReceivedFrame = false;

    /**
     * Last AF state reported by any capture result; it starts at 0, which is
     * CONTROL_AF_STATE_INACTIVE, and is read by isIrFrameFocused.
     */
    private int currentAfState;

    /**
     * {@link TextureView.SurfaceTextureListener} handles several lifecycle events on a {@link TextureView}.
     */
    private final TextureView.SurfaceTextureListener mSurfaceTextureListener
            = new TextureView.SurfaceTextureListener() {

        // Fires when openCameraAndPreview found the surface unavailable. It records the measured
        // view size if the post in onViewCreated has not set it yet, then opens the camera with
        // the surface size.
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture,
                                              int width, int height) {
            if (originalTextureViewHeight == 0 || originalTextureViewWidth == 0) {
                originalTextureViewHeight = mTextureView.getMeasuredHeight();
                originalTextureViewWidth = mTextureView.getMeasuredWidth();
            }
            openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture,
                                                int width, int height) {
            // Only the display matrix is recomputed on resize; the camera is not reopened.
            transformImage(width, height);

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // Returning false tells the TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }

    };
    /**
     * {@link CameraDevice.StateCallback} is called when {@link CameraDevice} changes its state.
     */
    private CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {

        // Runs on mBackgroundHandler. The device is stored before createPreviewSession, because
        // that method returns early while mCameraDevice is null.
        @Override
        public void onOpened(CameraDevice device) {
            mCameraDevice = device;
            createPreviewSession();
            RegCommonLog.D("Camera opened successfully");
            isCameraOpened = true;
            // The layout and the opened callback are posted to HANDLER, using the mPreviewSize
            // that openCamera chose.
            HANDLER.post(() -> {
                //prepare view positions
                setupPreviewLayoutParams(previewParent, originalTextureViewWidth, originalTextureViewHeight, mPreviewSize.getWidth(), mPreviewSize.getHeight());
                if (mCallbacks != null) {
                    mCallbacks.onCameraOpened(true);
                }
            });
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            // On disconnect or error the device is closed and the ready flags cleared, so controls
            // that check isPreviewReady stop acting.
            RegCommonLog.D("Camera disconnected");
            device.close();
            isPreviewReady = false;
            isCameraOpened = false;
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice device, int error) {
            RegCommonLog.D("Camera error: " + error);
            device.close();
            isPreviewReady = false;
            isCameraOpened = false;
            mCameraDevice = null;
        }
    };
    private static final int mPreviewFormat = ImageFormat.YUV_420_888;
    /**
     * Receives preview frames from the {@link ImageReader} and passes them on for processing.
     */
    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener = reader -> {
        RegCommonLog.D("Received new image");
        long startTime = System.currentTimeMillis();
        RegCommonLog.D("Performance: onImageAvailable duration between frame = " + (startTime - lastFrameTime));
        lastFrameTime = System.currentTimeMillis();
        Image image;
        // acquireNextImage returns null when nothing is queued, and there is then nothing to
        // close.
        if ((image = reader.acquireNextImage()) == null) {
            RegCommonLog.D("Image object is null");
            return;
        }

        // Size and timestamp are recorded before the busy check, so cameraState follows even
        // frames that are dropped.
        cameraState.currentSize = new Size(image.getWidth(), image.getHeight());
        cameraState.timeStampFrame = image.getTimestamp();

        if (!isReadyToNextFrame) {
            RegCommonLog.D("onImageAvailable is busy, skip Image frame");
            // Dropped images must be closed: the reader holds only 3 images, and acquiring more
            // than that fails.
            image.close();
            return;
        }
        if (!hasReceivedFrame) {
            hasReceivedFrame = true;

            // Visibility changes are posted to HANDLER rather than made on this camera thread.
            HANDLER.post(() -> {
                if (mTextureView.getVisibility() == View.INVISIBLE) {
                    mTextureView.setVisibility(View.VISIBLE);
                }
            });
        }
        isReadyToNextFrame = false;
        Camera2Image mFastFrame = null;
        try {
            // The copy is made before image.close(), because the Image's planes cannot be read
            // after it is closed.
            mFastFrame = Camera2Image.createFrameYV(image);
        } catch (IllegalStateException e) {
            RegCommonLog.E(e);
        }
        // The image is closed whether or not the copy succeeded, which returns its buffer to the
        // reader.
        image.close();

        final Camera2Image fastFrame = mFastFrame;
        final Size frameSize = cameraState.currentSize;
        if (fastFrame == null) {
            isReadyToNextFrame = true;
            return;
        }
        RegCommonLog.D(String.format("Performance: Getting camera frame to Camera2Image object: %1$d ms", System.currentTimeMillis() - startTime));
        // The state and handler are captured at arrival, so a later state change or thread
        // shutdown does not alter how this frame is treated.
        int currentState = mCurrentState;
        Handler handler = mFrameBackgroundHandler;
        // The handler is null once closeBackgroundThread has run; the gate is reopened and the
        // frame discarded.
        if (handler == null) {
            isReadyToNextFrame = true;
            return;
        }
        handler.post(() -> {
            long startTime1 = System.currentTimeMillis();
            // Conversion runs on the frame thread; the bytes are what getFrameFormat reports as
            // NV21.
            byte[] mRotatedARGBData = CameraUtil.convertFromCamera2(fastFrame);
            RegCommonLog.D(String.format("Performance: Convert Image frame to NV21: %1$d ms", System.currentTimeMillis() - startTime1));
            Bitmap frontBitmap = null;
            // Only frames that arrived in STATE_PICTURE_TAKEN are decoded to a Bitmap, using the
            // size recorded for this frame.
            if (currentState == STATE_PICTURE_TAKEN) {
                try {
                    frontBitmap = CameraUtil.nv21toBitmap(mRotatedARGBData, frameSize.getWidth(), frameSize.getHeight());
                } catch (Exception e) {
                    RegCommonLog.E(e);
                }
                // A failed decode reopens the gate without a callback; while mCurrentState stays
                // STATE_PICTURE_TAKEN the next frame goes down this path again.
                if (frontBitmap == null) {
                    isReadyToNextFrame = true;
                    return;
                }
            }

            final Bitmap frontPhoto = frontBitmap;
            // Delivery happens on HANDLER's thread, and the gate is reopened only after the
            // callback returns, so copying, conversion and delivery never overlap between frames.
            HANDLER.post(() -> {
                if (currentState == STATE_PICTURE_TAKEN) {
                    onPictureTaken(frontPhoto);
                } else {
                    long start = System.currentTimeMillis();
                    notifyWithFrame(mRotatedARGBData);
                    RegCommonLog.D(String.format("Performance: Notify callback with frame: %1$d ms", System.currentTimeMillis() - start));
                }
                // startTime was taken on entry to the listener, so this figure covers the copy,
                // the conversion and both thread hops.
                RegCommonLog.D(String.format("Performance: Full processing of one frame: %1$d ms", System.currentTimeMillis() - startTime));
                isReadyToNextFrame = true;
            });
        });
    };

    /**
     * A {@link CameraCaptureSession.CaptureCallback} that handles results of preview capture requests.
     */
    private final CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        // One instance serves both repeating and one-shot requests, so this compares with
        // whichever result came last. It starts at -1 so that the first real AF state counts as a
        // change.
        private int lastAfState = -1;

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);

            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            Integer mISO = result.get(CaptureResult.SENSOR_SENSITIVITY);
            Integer mExCompensation = result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
            Long mExTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
            Long mFrameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
            Float mAperture = result.get(CaptureResult.LENS_APERTURE);

            StringBuilder logBuilder = new StringBuilder();
            if (mISO != null) {
                logBuilder.append("iso: ");
                logBuilder.append(mISO);
            }
            if (mExTime != null) {
                logBuilder.append(" | exposure time: ");

                logBuilder.append(CameraUtil.getExposureTimeString(mExTime));
            }
            if (afState != null) {
                logBuilder.append(" | af: ");
                logBuilder.append(afState);
                // Kept only when the result carries an AF state, so a result without one leaves
                // the old value.
                currentAfState = afState;
            }

            if (mAperture != null) {
                logBuilder.append(" | aperture: ");
                logBuilder.append(mAperture);
            }

            RegCommonLog.D(logBuilder.toString());

            // Called on every result regardless of state, so cameraState and mExCompensation
            // always follow the newest frame.
            updCameraState(result, mExTime, mISO, mExCompensation);

            // A result without ISO falls to the else branch and resets the counter, as any change
            // of ISO does.
            if (mISO != null && mISO == prevExposure) {
                exposureCounter++;
                if (exposureCounter > EXPOSURE_ATTEMPTS_CONST) {
                    isExposureStable = true;
                    RegCommonLog.D("exposure completed");
                }
                prevExposure = mISO;
            } else {
                // Missing ISO is stored as 0, so the next result with a real ISO counts as a
                // change.
                prevExposure = mISO != null ? mISO : 0;
                exposureCounter = 0;
                isExposureStable = false;
            }

            // While tap-to-focus is running, isFocusMoving keeps its value; otherwise it is true
            // only while AE reports SEARCHING.
            if (mCurrentState != STATE_AUTO_FOCUS) {
                isFocusMoving = aeState != null && aeState == CaptureRequest.CONTROL_AE_STATE_SEARCHING;
                if (isFocusMoving) {
                    RegCommonLog.D("Camera is focusing");
                }
            }

            switch (mCurrentState) {
                case STATE_WAITING_LOCK: {
                    if (afState != null && (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState) && aeState != null) {
                        // the AE state is read but no action is taken while waiting for the lock
                        aeState.intValue();
                    }
                    break;
                }
                // Values arrive in nanoseconds. Example: an exposure of 33,333,333 ns is stored as
                // about 0.0333 s.
                case STATE_PREVIEW: {
                    if (mExTime != null) {
                        Camera2Fragment.this.mExposureTime = (float) mExTime / 1000000000;
                    }
                    if (mAperture != null) {
                        Camera2Fragment.this.mAperture = mAperture;
                    }
                    if (mISO != null) {
                        Camera2Fragment.this.mSensorSensitivity = mISO;
                    }
                    if (mFrameDuration != null) {
                        Camera2Fragment.this.mFrameDuration = (float) mFrameDuration / 1000000000;
                        RegCommonLog.D("mFrameDuration: " + String.valueOf(Camera2Fragment.this.mFrameDuration));
                    }
                    break;
                }
                // A device that reports no AF state finishes focusing at once as a success.
                // Otherwise only a change in AF state counts: FOCUSED_LOCKED and PASSIVE_FOCUSED
                // report success, and NOT_FOCUSED_LOCKED reports failure.
                case STATE_AUTO_FOCUS: {
                    if (afState == null) {
                        internalAutoFocusCompleted(true);
                    } else {
                        // Requiring a change means that an AF state which was already terminal
                        // before the trigger does not end the scan; the callback waits for a new
                        // one.
                        if (afState != lastAfState) {
                            if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                                    || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                                    || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED) {
                                boolean isFocused = afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                                        || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED;
                                internalAutoFocusCompleted(isFocused);
                            }
                        }
                    }
                    break;
                }
            }
            // Updated after the switch, so the next result is compared against this one.
            if (afState != null && afState != lastAfState) {
                lastAfState = afState;
            }
        }
    };

    /**
     * Compares two {@code Size}s based on their areas.
     */
    private static class CompareSizesByArea implements Comparator<Size> {

        /**
         * Widths and heights are multiplied as longs. Example: 1920x1080 (2,073,600) against
         * 1280x720 (921,600) gives 1, and equal areas give 0.
         */
        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }

    }

    /**
     * Builds the TextureView matrix from the display rotation. It does nothing until openCamera
     * has chosen mPreviewSize.
     */
    private void transformImage(int width, int height) {
        Activity activity = getActivity();
        if (null == mTextureView || null == mPreviewSize || null == activity) {
            return;
        }
        RegCommonLog.D("transformImage mTextureView W*H: " + mTextureView.getWidth() + "*" + mTextureView.getHeight());
        RegCommonLog.D("transformImage mPreviewSize W*H: " + mPreviewSize.getWidth() + "*" + mPreviewSize.getHeight());

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, width, height);
        // The buffer rectangle takes the preview height as its width and the preview width as its
        // height.
        RectF bufferRect = new RectF(0, 0, mPreviewSize.getHeight(), mPreviewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        // For 90 and 270 the buffer is centred on the view, mapped to fill it, scaled by the
        // larger ratio, and rotated by 90*(rotation-2): ROTATION_90 (1) gives -90 and ROTATION_270
        // (3) gives 90. Example scale: a 1920x1080 view with 1280x720 preview gives max(1.5, 1.5)
        // = 1.5.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) { // landscape mode
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max((float) height / mPreviewSize.getHeight(),
                    (float) width / mPreviewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == rotation) { // reverse portrait mode
            matrix.postRotate(180, centerX, centerY);
        }

        // In ROTATION_0 the identity matrix is set, which clears any earlier transform.
        mTextureView.setTransform(matrix);
    }


    @Override
    public boolean isIrFrameFocused() {
        // Returns false only when WpDeviceConfig flags mCameraId as an IR camera with autofocus
        // enabled and the last AF state is neither FOCUSED_LOCKED nor PASSIVE_FOCUSED. Every other
        // camera always returns true.
        if (WpDeviceConfig.isIrCamera(mCameraId) && WpDeviceConfig.isEnableAutoFocusIrCamera()
                && currentAfState != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                && currentAfState != CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED) {
            return false;
        }
        return true;
    }

    /**
     * The sensor timestamp is kept only when present; exposure time, ISO and compensation default
     * to 0. The chained assignment also updates the field that getExposureCompensation returns.
     */
    private void updCameraState(TotalCaptureResult result, Long mExTime, Integer mISO, Integer mExCompensation) {
        Long timeStamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
        if (timeStamp != null) {
            cameraState.timeStampSensor = timeStamp;
        }
        cameraState.currentExposureTime = mExTime != null ? mExTime : 0;
        cameraState.currentIso = mISO != null ? mISO : 0;
        cameraState.currentExposureCompensation = Camera2Fragment.this.mExCompensation = mExCompensation != null ? mExCompensation : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CameraManager is taken from the application context.
        mCameraManager = (CameraManager) getContext().getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextureView = view.findViewById(R.id.texture);
        previewParent = view.findViewById(R.id.previewParent);
        // Deferred to a later message so that the measured size is read after the view has had a
        // chance to lay out.
        mTextureView.post(new Runnable() {
            @Override
            public void run() {
                originalTextureViewHeight = mTextureView.getMeasuredHeight();
                originalTextureViewWidth = mTextureView.getMeasuredWidth();
            }
        });
    }

    @Override
    protected void openCameraAndPreview() {
        // The threads must exist first, because openCamera hands mBackgroundHandler to the reader
        // and the device. If the surface is not yet ready, mSurfaceTextureListener opens the
        // camera later.
        openBackgroundThread();
        if (mTextureView.isAvailable()) {
            openCamera(mTextureView.getWidth(), mTextureView.getHeight());
        } else {
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
    }

    @Override
    protected void releaseCamera() {
        //releasing camera
        if (mCameraCaptureSession != null) {
            try {
                // Failures of stopRepeating are only logged, so the session is still closed.
                mCameraCaptureSession.stopRepeating();
            } catch (Exception e) {
                RegCommonLog.E(e);
            }
            mCameraCaptureSession.close();
            mCameraCaptureSession = null;
        }
        if (mPreviewRequestBuilder != null) {
            mPreviewRequestBuilder.removeTarget(previewSurface);
            if (mImageReader != null) {
                mPreviewRequestBuilder.removeTarget(mImageReader.getSurface());
            }
            mPreviewRequestBuilder = null;
            if (previewSurface != null) {
                previewSurface.release();
            }
            previewSurface = null;
        }

        mCharacteristics = null;
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }

        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }

        removePendingContinuousFocusReset();

        // The view stays hidden until the first frame after the next open makes it visible.
        mTextureView.setVisibility(View.INVISIBLE);
        isCameraOpened = false;
        takingPicture = false;
        hasReceivedFrame = false;
        isReadyToNextFrame = true;
        mOutputSizes = null;
        // quitSafely lets messages already queued on the threads finish before the loopers stop.
        closeBackgroundThread();
        exposureCounter = 0;
        prevExposure = 0;
    }

    @Override
    protected void makePhoto(final ShutterCallback shutterCallback) {
        //static shot is the same as regular frame
        if (shutterCallback != null) {
            // The shutter callback is posted to HANDLER, and the capture starts without waiting
            // for it.
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    shutterCallback.onShutter();
                }
            });
        }
        captureStillPicture();
    }

    @Override
    protected void tryAutoFocus(List<Area> areas) {
        // Needs a live session, characteristics loaded by isZoomSet, AF region support and at
        // least one area. The state is set first so that the following results are read as an AF
        // scan.
        if (mPreviewRequestBuilder == null || mCameraCaptureSession == null ||
                mCharacteristics == null || !isAutoFocusAvailable || areas == null || areas.size() == 0) {
            return;
        }
        mCurrentState = STATE_AUTO_FOCUS;
        setupFocusFlags(false);
        // Areas are converted relative to the current crop region, so taps still land correctly
        // when zoomed.
        Rect cropRegion = getViewableRect();
        boolean addFocusRegion = false;
        Integer maxRegionsAf = mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        if (maxRegionsAf != null && maxRegionsAf > 0) {
            mCameraSettings.afRegions = new MeteringRectangle[areas.size()];
            int i = 0;
            for (Area area : areas) {
                mCameraSettings.afRegions[i] = CameraUtil.convertAreaToMeteringRectangle(cropRegion, area);
                i++;
            }
            mCameraSettings.setAFRegions(mPreviewRequestBuilder);
            addFocusRegion = true;
        } else {
            mCameraSettings.afRegions = null;
        }
        boolean addExposureRegion = false;
        // The same areas also become AE regions when the device supports them.
        Integer maxRegionsAe = mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        if (maxRegionsAe != null && maxRegionsAe > 0) {
            mCameraSettings.aeRegions = new MeteringRectangle[areas.size()];
            int i = 0;
            for (Area area : areas) {
                mCameraSettings.aeRegions[i] = CameraUtil.convertAreaToMeteringRectangle(cropRegion, area);
                i++;
            }
            mCameraSettings.setAERegions(mPreviewRequestBuilder);
            addExposureRegion = true;
        } else {
            mCameraSettings.aeRegions = null;
        }
        // The regions are pushed into the repeating request before the trigger, so the scan uses
        // them.
        if (addExposureRegion || addFocusRegion) {
            setRepeatingRequest();
        }
        // Trigger auto focus once, then return the trigger to idle
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
        setRepeatingRequest();
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        buildCaptureSession();
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
    }

    @Override
    protected void tryAutoExposure(List<Area> areas) {
        // Only AE regions change; AF mode and state are untouched.
        if (mPreviewRequestBuilder == null || mCameraCaptureSession == null ||
                mCharacteristics == null || !isAutoExposureAvailable || areas == null || areas.isEmpty()) {
            return;
        }
        Rect cropRegion = getViewableRect();
        Integer maxRegionsAe = mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        if (maxRegionsAe != null && maxRegionsAe > 0) {
            mCameraSettings.aeRegions = new MeteringRectangle[areas.size()];
            int i = 0;
            for (Area area : areas) {
                mCameraSettings.aeRegions[i] = CameraUtil.convertAreaToMeteringRectangle(cropRegion, area);
                i++;
            }
            mCameraSettings.setAERegions(mPreviewRequestBuilder);
            setRepeatingRequest();
        } else {
            mCameraSettings.aeRegions = null;
        }
    }

    @Override
    public void setupFaceExposure(RectF faceExposure, int orientation) {
        RegCommonLog.D("FaceExposure = " + faceExposure + " orientation = " + orientation);
        // Returns early without a live session, characteristics, AE support or a face rectangle.
        if (mPreviewRequestBuilder == null || mCameraCaptureSession == null ||
                mCharacteristics == null || !isAutoExposureAvailable || faceExposure == null) {
            return;
        }
        Rect cropRegion = getViewableRect();
        if (cropRegion == null) {
            return;
        }
        // The face rectangle is mapped into sensor coordinates within the current crop region,
        // passing frame height before width, and used as one region with maximum weight.
        Rect sensorFaceRect = CameraUtil.adjustCoordinates(faceExposure, orientation, cropRegion, getFrameHeight(), getFrameWidth());
        RegCommonLog.D("Rect on sensor = " + sensorFaceRect);
        Integer maxRegionsAe = mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        if (maxRegionsAe != null && maxRegionsAe > 0) {
            mCameraSettings.aeRegions = new MeteringRectangle[1];
            mCameraSettings.aeRegions[0] = new MeteringRectangle(sensorFaceRect, MeteringRectangle.METERING_WEIGHT_MAX);
            mCameraSettings.setAERegions(mPreviewRequestBuilder);
            setRepeatingRequest();
        } else {
            mCameraSettings.aeRegions = null;
        }
    }

    @Override
    public float changeFocus(int percent) {
        if (mPreviewRequestBuilder == null) {
            return 0;
        }
        try {
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(String.valueOf(getCamId()));
            Float minFocus = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            Float hyperFocal = characteristics.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
            if (minFocus == null || hyperFocal == null) {
                return 0;
            }
            // Any AF scan is cancelled, then AF is turned off, so the camera uses
            // LENS_FOCUS_DISTANCE.
            cancelAutoFocus();
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
            float focus = hyperFocal + (minFocus - hyperFocal) * (percent / 100f);
            mPreviewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, focus);
            float lastFocus = mPreviewRequestBuilder.get(CaptureRequest.LENS_FOCUS_DISTANCE);
            setRepeatingRequest();
            // Returns the value read back from the builder; it returns 0 when data is missing or
            // access fails.
            return lastFocus;
        } catch (CameraAccessException e) {
            RegCommonLog.E(e);
        }
        return 0;
    }

    @Override
    public int getViewResourceId() {
        return R.layout.reg_fragment_camera2;
    }

    @Override
    public int getFrameWidth() {
        // Reports mPreviewSize, not cameraState.targetSize, so after a switch to a smaller reader
        // the frames in cameraState.currentSize can differ from this.
        return mPreviewSize.getWidth();
    }


    @Override
    public int getFrameHeight() {
        return mPreviewSize.getHeight();
    }

    @Override
    public int getPictureWidth() {
        // A picture is a preview-stream frame, so it shares the frame dimensions.
        return getFrameWidth();
    }

    @Override
    public int getPictureHeight() {
        return getFrameHeight();
    }

    @Override
    public Float  getSensorExposureTime() {
        // This and the next getters return values captured in STATE_PREVIEW and stay null until a
        // result reports them.
        return mExposureTime;
    }

    @Override
    public Float  getAperture() {
        return mAperture;
    }

    @Override
    public Float  getSensorFrameDuration() {
        return mFrameDuration;
    }

    @Override
    public Integer getSensorSensitivity() {
        return mSensorSensitivity;
    }

    @Override
    public Integer getExposureCompensation() {
        return mExCompensation;
    }

    @Override
    public int getFrameFormat() {
        // Frames handed to notifyWithFrame come from CameraUtil.convertFromCamera2.
        return ImageFormat.NV21;
    }

    @Override
    public void flashLight(boolean isFlashOn) {
        // Needs torch support and a configured session; the torch is then switched through
        // FLASH_MODE in the repeating request.
        if (!checkIfTorchAvailable() || !isPreviewReady) {
            return;
        }
        if (mPreviewRequestBuilder != null && mCameraCaptureSession != null) {
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, isFlashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            setRepeatingRequest(); // update
        }
    }

    @Override
    public boolean isFlashLightOn() {
        if (mPreviewRequestBuilder == null) {
            return false;
        }
        Integer flashMode = mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE);
        // Reads the requested flash mode from the builder, not a mode reported by the camera.
        return flashMode != null && flashMode.equals(CaptureRequest.FLASH_MODE_TORCH);
    }

    @Override
    public void updateFrameResolutionSize(boolean isMaxSize) {
        // isMaxPreviewSize always returns false, so only a request for the maximum size gets past
        // this check.
        if (isMaxSize == isMaxPreviewSize()) return;

        Size size = chooseOutputSize(mOutputSizes, isMaxSize);
        // The old reader is closed only after the new session has been requested on the new
        // reader's surface. mPreviewSize is not changed, so the preview surface keeps its size.
        ImageReader oldReader = mImageReader;
        mImageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(),
                ImageFormat.YUV_420_888, /*maxImages*/3);
        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        createPreviewSession();
        if (oldReader != null) {
            oldReader.close();
        }
    }

    @Override
    public void updateFrameResolutionSizeToMinOrDefault(boolean isMinSize) {
        // Toggles between mPreviewSize and a minimum size. A default request while already at
        // mPreviewSize does nothing. A minimum request at mPreviewSize picks
        // CameraUtil.getMinOutputSize. Any other call, including a second minimum request, sets
        // the target back to mPreviewSize.
        if (!isMinSize && cameraState.targetSize.equals(mPreviewSize)) return;

        if (isMinSize && mPreviewSize.equals(cameraState.targetSize)) {
            cameraState.targetSize = CameraUtil.getMinOutputSize(mOutputSizes, mPreviewSize);
        } else {
            cameraState.targetSize = mPreviewSize;
        }

        ImageReader oldReader = mImageReader;
        mImageReader = ImageReader.newInstance(cameraState.targetSize.getWidth(), cameraState.targetSize.getHeight(),
                ImageFormat.YUV_420_888, /*maxImages*/3);
        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        // isPreviewReady stays false until the new session's onConfigured.
        isPreviewReady = false;
        createPreviewSession();
        if (oldReader != null) {
            oldReader.close();
        }
    }

    @Override
    public boolean isPreviewReady() {
        return isPreviewReady;
    }

    @Override
    public boolean isMaxPreviewSize() {
        // Constant; this is why updateFrameResolutionSize acts only on a request for the maximum
        // size.
        return false;
    }

    @Override
    public boolean isUpdateResolutionCompleted() {
        return true;
    }

    @Override
    public boolean isUpdateSettingsCompleted() {
        return true;
    }

    @Override
    public void cameraAeLocker(boolean isLock) {
        // CONTROL_AE_LOCK_AVAILABLE is read from freshly fetched characteristics; any exception is
        // logged and the lock is left unchanged.
        if (mCameraManager == null) return;
        try {
            Boolean isAvailableLock = mCameraManager.getCameraCharacteristics(String.valueOf(mCameraId))
                    .get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE);
            if (isAvailableLock == null || !isAvailableLock || mPreviewRequestBuilder == null) return;
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, isLock);
            setRepeatingRequest();
        } catch (Exception  ex) {
            RegCommonLog.E("CameraAeLocker " + ex);
        }
    }

    @Override
    public void cameraConfigLocker(boolean isWhiteBalanceLock, boolean isExposureLock) {

        // Sets both locks with no support check and pushes them in one repeating request.
        if (mPreviewRequestBuilder == null) return;
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, isWhiteBalanceLock);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, isExposureLock);
        setRepeatingRequest();
    }

    @Override
    public void setZoom(int newValue) {
        // isZoomSet writes the crop region into the builder; the request is reissued only if the
        // index was accepted.
        if (isZoomSet(newValue)) {
            setRepeatingRequest();
        }
    }

    @Override
    public void setExposureCompensation(int value) {
        // The value is clamped to the device range taken from CONTROL_AE_COMPENSATION_RANGE.
        // Example: range -12..12 and value 20 give 12. Each unit is mExposureStep EV.
        if (mPreviewRequestBuilder == null) return;
        if (value < mMinExposure) {
            value = mMinExposure;
        } else if (value > mMaxExposure) {
            value = mMaxExposure;
        }
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, value);
        setRepeatingRequest();
    }

    @Override
    public int getCurrentExposure() {
        if (mPreviewRequestBuilder == null) {
            return 0;
        }
        // Returns the requested compensation from the builder, or 0 if none is set.
        Integer ret = mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
        return ret == null ? 0 : ret;
    }

    @Override
    public void setIso(int iso) {
        if (mPreviewRequestBuilder == null) return;

        // Turning AE off makes the camera use the request's manual sensitivity; the exposure time
        // left in the builder also applies.
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
        mPreviewRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, iso);
        setRepeatingRequest();
    }

    @Override
    public void setExposureTime(long exposureTime) {
        if (mPreviewRequestBuilder == null) return;

        // Same as setIso: AE is turned off, and the ISO already in the builder is used with the
        // new exposure time.
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
        mPreviewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposureTime);
        setRepeatingRequest();
    }

    @Override
    public void setAutoMode() {
        RegCommonLog.D("set AE mode ON");
        if (mPreviewRequestBuilder == null) return;

        // With AE on again, the manual ISO and exposure values stay in the builder but the camera
        // no longer applies them.
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        setRepeatingRequest();
    }

    @Override
    public void cancelAutoFocus() {
        // A single CANCEL capture stops any scan; the trigger is returned to IDLE so the repeating
        // request does not cancel on every frame. The state returns to STATE_PREVIEW and the AF
        // mode is left as it was.
        if (mPreviewRequestBuilder == null) return;
        super.cancelAutoFocus();
        // Cancel Auto Focus when done. Do this to prevent capture session from
        // getting locked
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        buildCaptureSession();
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
        mCurrentState = STATE_PREVIEW;
        //resume preview after auto focus ended
        setRepeatingRequest();
        setupFocusFlags(true);
    }

    @Override
    public void continuousFocusReset() {
        if (mPreviewRequestBuilder == null) return;
        // After cancelling, AF returns to continuous-picture mode, as set for a new session.
        cancelAutoFocus();
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        setRepeatingRequest();
    }

    @Override
    public void closeCamera() {
        super.closeCamera();
        View root = getView();
        if (root != null) {
            // The mask is shown after the base class closes the camera; openCamera hides it again.
            View backgroundMaskView = root.findViewById(R.id.backgroundMaskView);
            if (backgroundMaskView != null) {
                backgroundMaskView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns silently if a device is already open, there is no context, or CAMERA permission is
     * missing.
     */
    private void openCamera(int width, int height) {
        if (mCameraDevice != null || getContext() == null
                || (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)) {
            // don't init a new one if one is already init'd
            return;
        }
        try {
            CameraCharacteristics characteristics;
            // With mCameraId -1 the first back-facing camera is chosen. If none exists,
            // characteristics holds the last camera listed and mCameraId stays -1.
            if (mCameraId == -1) {
                String[] ids = mCameraManager.getCameraIdList();
                characteristics = null;
                for (String id : ids) {
                    characteristics = mCameraManager.getCameraCharacteristics(id);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        mCameraId = Integer.parseInt(id);
                        break;
                    }
                }
            } else {
                characteristics = mCameraManager.getCameraCharacteristics(String.valueOf(mCameraId));
            }
            cameraOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            RegCommonLog.D("Hardware level (full == 1, legacy == 2, limited == 0): " + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue());

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            mOutputSizes = map.getOutputSizes(SurfaceTexture.class);
            // mPreviewSize and targetSize start equal, which
            // updateFrameResolutionSizeToMinOrDefault compares against.
            mPreviewSize = cameraState.targetSize = chooseOutputSize(mOutputSizes);
            RegCommonLog.D("Chosen size: " + mPreviewSize.getWidth() + "*" + mPreviewSize.getHeight());

            // The reader matches the preview size, holds at most 3 images, and calls back on
            // mBackgroundHandler.
            mImageReader = ImageReader.newInstance(mPreviewSize.getWidth(), mPreviewSize.getHeight(),
                    ImageFormat.YUV_420_888, /*maxImages*/3);
            mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);

            initCameraFeatures(characteristics);

            RegCommonLog.D("Chosen size: " + mTextureView.getWidth() + "*" + mTextureView.getHeight());
            transformImage(width, height);

            // Opening is asynchronous and continues in mStateCallback.onOpened; the mask is hidden
            // as soon as the request is made.
            mCameraManager.openCamera(String.valueOf(mCameraId), mStateCallback, mBackgroundHandler);
            View root = getView();
            if (root != null) {
                View backgroundMaskView = root.findViewById(R.id.backgroundMaskView);
                if (backgroundMaskView != null) {
                    backgroundMaskView.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // Any failure here is only logged; the camera stays closed and mCallbacks is not told.
            RegCommonLog.E(e);
        }
    }

    /**
     * Reads device capabilities into base-class flags and ranges: torch, AF and AE regions, zoom
     * steps, exposure compensation, view angles, ISO range and exposure-time range.
     */
    private void initCameraFeatures(CameraCharacteristics characteristics) {
        Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        isTorchAvailable = flash == null ? false : flash;

        Integer mAf = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        isAutoFocusAvailable = mAf != null && mAf >= 1;

        Integer mAe = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        isAutoExposureAvailable = mAe != null && mAe >= 1;

        float mZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        isZoomSupported = mZoom > 0;

        if (isZoomSupported) {

            double _zoom = mZoom;  // float doesn't have exact conversions to several decimal places
            // Builds about 20 zoom steps per doubling. The tiny addend nudges the logarithm up so
            // that floating error cannot truncate an exact power of two one step low. Example: max
            // zoom 4 gives n_steps 40 and a factor of about 1.0353 per step.
            int n_steps = (int) (20 * Math.log(_zoom + 0.00000000001) / Math.log(2));

            // now get the scale factor per step:
            double scale_factor = Math.pow(_zoom, 1.0 / n_steps);

            RegCommonLog.D("n_steps: " + n_steps);
            RegCommonLog.D("scale_factor: " + scale_factor);
            // The ratio list is stored as percentages: 100, then n_steps-1 geometric steps, then
            // the exact maximum. For max zoom 4 that is 100, 103, 107 … 400, 41 entries, with
            // mMaxZoom 40.
            mZoomRatios = new ArrayList<>();
            mZoomRatios.add(100);
            double zoom = 1.0f;
            for (int i = 0; i < n_steps - 1; i++) {
                zoom *= scale_factor;
                mZoomRatios.add((int) (zoom * 100));
            }
            mZoomRatios.add((int) (mZoom * 100));
            mMaxZoom = mZoomRatios.size() - 1;
        }

        Range<Integer> mExposure = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        if (mExposure != null) {
            mMinExposure = mExposure.getLower();
            mMaxExposure = mExposure.getUpper();
            Rational mStep = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
            if (mStep != null) {
                mExposureStep = mStep.floatValue();
            }
            cameraState.maxExposureCompensation = mMaxExposure;
            cameraState.minExposureCompensation = mMinExposure;
        }

        // View angles are computed with 2*atan(size / (2*focal)) using the first focal length.
        // Example: a 5.6 mm wide sensor with focal length 4.7 mm gives about 61.6 degrees.
        float[] mLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (mLengths != null && mLengths.length > 0) {
            //getting view angles
            SizeF mSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            if (mSize != null) {
                float mWidth = mSize.getWidth();
                float mHeight = mSize.getHeight();
                float horizontal_view_angle = (float) (2.0 * Math.atan(mWidth / (2 * mLengths[0])));
                float vertical_view_angle = (float) (2.0 * Math.atan(mHeight / (2 * mLengths[0])));

                mHorizontalViewAngle = (float) Math.toDegrees(horizontal_view_angle);
                mVerticalViewAngle = (float) Math.toDegrees(vertical_view_angle);
            }
            mFocalLength = mLengths[0];
        }

        Range<Integer> mISO = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        if (mISO != null) {
            cameraState.maxIso = mISO.getUpper();
            cameraState.minIso = mISO.getLower();
        }

        Range<Long> mExpoTime = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if (mExpoTime != null) {
            cameraState.maxExposureTime = mExpoTime.getUpper();
            cameraState.minExposureTime = mExpoTime.getLower();
        }
    }

    /**
     * Creates a new {@link CameraCaptureSession} for camera preview.
     */
    private void createPreviewSession() {
        // Needs the device and reader. The preview buffer is sized to mPreviewSize, and the old
        // preview surface is released before a new one wraps the texture.
        if (mCameraDevice == null || mImageReader == null) {
            return;
        }
        SurfaceTexture mTexture;
        try {
            mTexture = mTextureView.getSurfaceTexture();
            mTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            if (previewSurface != null) {
                previewSurface.release();
            }
            previewSurface = new Surface(mTexture);
            // The builder is rebuilt from TEMPLATE_PREVIEW, so settings on the previous builder do
            // not carry over. onConfigured reapplies the default zoom and, for the camera that
            // WpDeviceConfig.isIrCamera flags, fixed ISO, exposure and focus.
            mPreviewRequestBuilder
                    = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(previewSurface);
            mPreviewRequestBuilder.addTarget(mImageReader.getSurface());

            // Continuous AF is skipped only when the camera is flagged by
            // WpDeviceConfig.isIrCamera and CameraUtil.isWPDevice is true.
            if (!WpDeviceConfig.isIrCamera(mCameraId) || !CameraUtil.isWPDevice()) {
                // Auto focus should be continuous for camera preview.
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            }

            // disable noise reduction
            disableNoiseReduction();

            // The session's outputs must include every surface the builder targets, so both the
            // preview and reader surfaces are listed.
            mCameraDevice.createCaptureSession(Arrays.asList(previewSurface, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                            // The camera is already closed
                            if (null == mCameraDevice) {
                                return;
                            }
                            // The crop is set before the first repeating request; isZoomSet also
                            // loads mCharacteristics, which the region methods need.
                            isZoomSet(getDefaultZoom());
                            // The session is stored before setRepeatingRequest, which returns
                            // early while it is null.
                            mCameraCaptureSession = cameraCaptureSession;
                            setRepeatingRequest();
                            // Each of these setters issues its own repeating request.
                            if (WpDeviceConfig.isIrCamera(mCameraId) ) {
                                setIso(WpDeviceConfig.getIso());
                                setExposureTime(WpDeviceConfig.getExposure());
                                setFocusValue(WpDeviceConfig.getFocus());
                            }
                            mCurrentState = STATE_PREVIEW;
                            isPreviewReady = true;
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                            isPreviewReady = false;
                        }

                    }, mBackgroundHandler
            );
        } catch (Exception e) {
            RegCommonLog.E(e);
        }
    }


    /**
     * Noise reduction is requested OFF only if the device lists that mode. An access failure is
     * ignored, leaving the template's mode.
     */
    private void disableNoiseReduction() {
        try {
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(String.valueOf(mCameraId));
            setMode(characteristics, CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES,
                    CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_OFF);
        } catch (CameraAccessException ignored) {
        }
    }

    /**
     * Writes mMode under mRequestKey only when modesKey lists it; a null list or an unlisted mode
     * leaves the builder unchanged.
     */
    private void setMode(CameraCharacteristics characteristics, CameraCharacteristics.Key<int[]> modesKey, CaptureRequest.Key<Integer> mRequestKey, int mMode) {
        int[] availableMode = characteristics.get(modesKey);
        if (availableMode == null) return;
        boolean isModeSupported = false;
        for (int mAvailableMode : availableMode) {
            if (mAvailableMode == mMode) {
                isModeSupported = true;
                break;
            }
        }
        if (!isModeSupported) return;
        RegCommonLog.D(mRequestKey + " set " +  mMode);
        mPreviewRequestBuilder.set(mRequestKey, mMode);
    }

    @Override
    public float setFocusValue(float value) {
        // A negative value returns -1 and changes nothing; otherwise AF is turned off and the
        // distance is set in diopters.
        if (value < 0) {
            return -1;
        }

        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
        mPreviewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, value);
        setRepeatingRequest();
        return mPreviewRequestBuilder.get(CaptureRequest.LENS_FOCUS_DISTANCE);
    }

    /**
     * Initiate a still image capture.
     */
    private void captureStillPicture() {
        // The session is copied to a local so the completion callback stops this session even if
        // the field is replaced. The still request targets only the ImageReader, so the picture
        // arrives through mOnImageAvailableListener like a preview frame.
        final CameraCaptureSession localCameraCaptureSession = mCameraCaptureSession;
        if (null == mCameraDevice || null == localCameraCaptureSession || null == mImageReader) {
            return;
        }

        try {
            // Preview repetition stops for the capture and restarts as soon as the capture is
            // queued; completion then switches to STATE_PICTURE_TAKEN and stops repetition again.
            localCameraCaptureSession.stopRepeating();
            // This is the CaptureRequest.Builder that we use to take a picture.
            final CaptureRequest.Builder captureBuilder =
                    mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(mImageReader.getSurface());
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getCameraOrientation());

            CameraCaptureSession.CaptureCallback captureCallback
                    = new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession session,
                                               CaptureRequest request,
                                               TotalCaptureResult result) {
                    try {
                        mCurrentState = STATE_PICTURE_TAKEN;
                        localCameraCaptureSession.stopRepeating();
                    } catch (CameraAccessException e) {
                        RegCommonLog.E(e);
                    }
                }
            };
            localCameraCaptureSession.capture(captureBuilder.build(), captureCallback, mBackgroundHandler);
            setRepeatingRequest();
        } catch (CameraAccessException e) {
            RegCommonLog.E(e);
        }
    }


    @Override
    public void lockFocus() {
        RegCommonLog.D("lockFocus");
        if (mPreviewRequestBuilder == null || mCameraCaptureSession == null) {
            return;
        }
        // In AUTO mode without a trigger the lens holds its position; cancelAutoFocus then pushes
        // the change through a single capture and a repeating request.
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        cancelAutoFocus();
    }

    @Override
    public void unlockFocus() {
        RegCommonLog.D("unlockFocus");
        if (mPreviewRequestBuilder == null || mCameraCaptureSession == null) {
            return;
        }
        // back to auto-focusing
        continuousFocusReset();
    }

    @Override
    public int getNumberOfCameras(Context context) {
        CameraManager cameraManager = (CameraManager) context.getApplicationContext()
                .getSystemService(Context.CAMERA_SERVICE);
        try {
            // Uses the given context rather than the fragment's manager; returns 0 if the id list
            // cannot be read.
            return cameraManager.getCameraIdList().length;
        } catch (CameraAccessException e) {
            return 0;
        }
    }

    @Override
    public RegCameraType getCameraType(Context context, int cam_id) {
        // Uses the fragment's CameraManager when it exists, otherwise one from the given context.
        return CameraUtil.getCamera2Type(mCameraManager == null && context != null
                ? (CameraManager) context.getApplicationContext()
                        .getSystemService(Context.CAMERA_SERVICE) : mCameraManager, cam_id);
    }

    /**
     * Despite its name, it sends one capture of the current builder through mCaptureCallback,
     * which delivers one-shot AF triggers. A closed session is caught and logged.
     */
    private void buildCaptureSession() {
        if (mPreviewRequestBuilder == null || mCameraCaptureSession == null) return;
        try {
            mCameraCaptureSession.capture(mPreviewRequestBuilder.build(), mCaptureCallback,
                    mBackgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            RegCommonLog.E(e);
        }
    }
    private void setRepeatingRequest() {
        if (mCameraCaptureSession == null || mPreviewRequestBuilder == null) return;
        try {
            // build() takes a snapshot, so any later builder change needs another call to take
            // effect.
            mCameraCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), mCaptureCallback, mBackgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            RegCommonLog.E(e);
        }
    }

    /**
     * Starts a background thread for camera session
     */
    private void openBackgroundThread() {
        // One thread serves camera callbacks and the ImageReader; the other serves frame
        // conversion.
        mBackgroundThread = new HandlerThread("camera_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());

        mFrameBackgroundThread = new HandlerThread("frame_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
        mFrameBackgroundThread.start();
        mFrameBackgroundHandler = new Handler(mFrameBackgroundThread.getLooper());
    }

    /**
     * Stops the background thread and its {@link Handler}.
     */
    private void closeBackgroundThread() {
        // Each thread is quit only if its handler exists. Nulling the handlers makes the image
        // listener drop later frames.
        if (mBackgroundHandler != null) {
            mBackgroundThread.quitSafely();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        }

        if (mFrameBackgroundHandler != null) {
            mFrameBackgroundThread.quitSafely();
            mFrameBackgroundThread = null;
            mFrameBackgroundHandler = null;
        }
    }

    /**
     * zoom is an index into mZoomRatios, not a ratio. It is rejected when there are no ratios, no
     * builder, or the index is past the end.
     */
    private boolean isZoomSet(int zoom) {
        if (mZoomRatios.size() == 0) {
            RegCommonLog.D("Zoom not supported");
            return false;
        }
        if (mPreviewRequestBuilder == null) {
            return false;
        }

        if (zoom >= mZoomRatios.size()) {
            RegCommonLog.E("invalid zoom value" + zoom);
            return false;
        }

        try {
            // Characteristics are refetched on every call, which also sets the field used by focus
            // and metering.
            mCharacteristics = mCameraManager.getCameraCharacteristics(String.valueOf(mCameraId));
        } catch (CameraAccessException e) {
            RegCommonLog.E("Could not get camera characteristics: " + e.getMessage());
            return false;
        }

        float zoom_ratio = mZoomRatios.get(zoom) / 100.0f;

        int left, top, right, bottom;

        Rect sensor_rect = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensor_rect == null) {
            return false;
        }

        // get the sensor centre:
        final int centre_x = sensor_rect.width() / 2;
        final int centre_y = sensor_rect.height() / 2;

        // and hence work out the left, top, right, bottom coordinates of cropped area:
        int hwidth = (int) (sensor_rect.width() / (2.0 * zoom_ratio));
        int hheight = (int) (sensor_rect.height() / (2.0 * zoom_ratio));

        left = centre_x - hwidth;
        top = centre_y - hheight;
        right = centre_x + hwidth;
        bottom = centre_y + hheight;

        //device-specific crop for the WP35 camera 3
        if (mCameraId == 3 && CameraUtil.isWP35Device()) {
            left = 0;
            right = 2 * hwidth;
            bottom = sensor_rect.bottom;
            top = bottom - 2 * hheight;
        }

        RegCommonLog.D("Zoom: " + zoom_ratio + " hwidth: " + hwidth + " hheight: " + hheight
                + " sensor_rect left: " + sensor_rect.left + " sensor_rect top: " + sensor_rect.top
                + " sensor_rect right: " + sensor_rect.right + " sensor_rect bottom: " + sensor_rect.bottom
                + " left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);

        // Only the builder is updated; the caller decides whether to reissue the repeating
        // request.
        mCameraSettings.scalarCropRegion = new Rect(left, top, right, bottom);
        mCameraSettings.setCropRegion(mPreviewRequestBuilder);
        mCurrentZoomValue = zoom;
        return true;
    }


    /**
     * Returns the crop region from the builder if one is set; otherwise the active array shifted
     * to the origin. Example: an array of (8, 8, 4008, 3008) becomes (0, 0, 4000, 3000).
     */
    private Rect getViewableRect() {
        if (mPreviewRequestBuilder != null) {
            Rect crop_rect = mPreviewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
            if (crop_rect != null) {
                return crop_rect;
            }
        }

        // if crop rect not set, then should be full area instead

        Rect full_rect = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        full_rect.right -= full_rect.left;
        full_rect.left = 0;
        full_rect.bottom -= full_rect.top;
        full_rect.top = 0;
        return full_rect;
    }

    /**
     * Open Auto Focus Completed
     */
    protected void internalAutoFocusCompleted(final boolean success) {
        // The result is posted to HANDLER, while the state is reset at once on the calling thread
        // so that later results are not read as part of the same scan.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                autoFocusCompleted(success);
            }
        });

        mCurrentState = STATE_PREVIEW;
    }


    /**
     * Holds region settings applied to capture requests
     */
    private class CameraSettings {
        private Rect scalarCropRegion;
        private MeteringRectangle[] afRegions;
        private MeteringRectangle[] aeRegions;

        /**
         * A null crop region leaves the builder's existing crop untouched.
         */
        private void setCropRegion(CaptureRequest.Builder builder) {
            if (scalarCropRegion != null && builder != null) {
                builder.set(CaptureRequest.SCALER_CROP_REGION, scalarCropRegion);
            }
        }

        private void setAFRegions(CaptureRequest.Builder builder) {
            // Support is checked again against mCharacteristics before the regions are written,
            // and AE regions below are handled the same way.
            if (afRegions == null || builder == null || mCharacteristics == null) {
                return;
            }
            Integer maxRegionsAf = mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
            if (maxRegionsAf != null && maxRegionsAf > 0) {
                builder.set(CaptureRequest.CONTROL_AF_REGIONS, afRegions);
            }
        }

        private void setAERegions(CaptureRequest.Builder builder) {
            if (aeRegions == null || builder == null || mCharacteristics == null) {
                return;
            }
            Integer maxRegionsAe = mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
            if (maxRegionsAe != null && maxRegionsAe > 0) {
                builder.set(CaptureRequest.CONTROL_AE_REGIONS, aeRegions);
            }
        }
    }

}
