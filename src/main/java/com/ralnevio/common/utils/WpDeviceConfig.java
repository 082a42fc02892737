/*
 * Maps the device's Build.MODEL onto a fixed set of model constants and returns camera settings
 * for each model. Each setting method calls getDevice on every call and switches on its result,
 * falling back to a default for models it does not list. getIrFrameSize combines the IR camera id
 * with that camera's Camera2 output sizes to choose a frame width.
 */
package com.ralnevio.common.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"SameParameterValue", "unused"})
public class WpDeviceConfig {
    // getDevice returns UNKNOWN when Build.MODEL matches none of the constants below; each setting
    // method then uses its own default.
    public static final String UNKNOWN = "unknown";
    public static final String WP7 = "WP7";
    public static final String WP35 = "WP35";
    public static final String WP19_PRO = "WP19 Pro";
    public static final String Armor_27_Pro = "Armor 27 Pro";
    public final static String WP62 = "WP62";

    // The listed models and the fallback both return 120, so every device gets the same value.
    public static int getIso() {
        switch (getDevice()) {
            case WP7:
            case WP35:
            case WP19_PRO:
            case WP62:
                return 120;
        }
        return 120;
    }

    // WP7 and unknown devices fall through to (int) 10e6, which is 10000000.
    public static int getExposure() {
        switch (getDevice()) {
            case WP35:
            case WP19_PRO:
            case WP62:
            case Armor_27_Pro:
                return 5000000;
        }
        return (int) 10e6;
    }

    public static int getFlashlightDelay() {
        switch (getDevice()) {
            case WP35:
            case WP62:
            case WP19_PRO:
            case Armor_27_Pro:
                return 200;
        }
        return 100;
    }

    public static boolean isEnableAutoFocusIrCamera() {
        switch (getDevice()) {
            case WP35:
            case WP62:
                return true;
            case WP7:
            case WP19_PRO:
            case Armor_27_Pro:
                return false;
        }
        return false;
    }

    // WP19 Pro gets 4f, Armor 27 Pro gets 7.8f, and every other model, including unknown ones,
    // gets -1.
    public static float getFocus() {
        switch (getDevice()) {
            case WP7:
            case WP35:
            case WP62:
                return -1;
            case WP19_PRO:
                return 4f;
            case Armor_27_Pro:
                return 7.8f;
        }
        return -1;
    }

    // The id becomes a Camera2 id string through String.valueOf; unknown devices get -1.
    public static int getIrCameraId() {
        switch (getDevice()) {
            case WP7:
            case Armor_27_Pro:
                return 2;
            case WP19_PRO:
            case WP35:
            case WP62:
                return 3;
        }
        return -1;
    }

    public static float getZoomFactor(float defaultZoomFactor) {
        switch (getDevice()) {
            case WP35:
            case WP7:
            case WP19_PRO:
            case WP62:
                return defaultZoomFactor;
        }
        return defaultZoomFactor;
    }

    // Returns inputWidth unchanged unless the IR camera offers a wider 4:3 SurfaceTexture size of
    // the same height. The early return on zero width or height also keeps the ratio below from
    // dividing by zero.
    public static int getIrFrameSize(Context context, int inputWidth, int inputHeight) {
        if (inputWidth == 0 || inputHeight == 0)
            return inputWidth;

        Size[] previewSizes = getCamera2PreviewSizes(context, getIrCameraId());

        if (previewSizes == null || previewSizes.length == 0)
            return inputWidth;

        // for ~16:9 input, look for a 4:3 frame of the same height
        int frameWidth = inputWidth;
        // For example, 1280x720 gives 1.778, which is within 0.1 of 1.77, so frameWidth becomes
        // 720 / 0.75 = 960. If 960x720 is listed, 960 is returned, otherwise 1280. A 640x480 input
        // (1.333) keeps 640.
        if (Math.abs((float) inputWidth / (float) inputHeight - 1.77f) < 0.1) {
            int tempValue = (int) (inputHeight / 0.75f);
            frameWidth = tempValue;
        }


        for (Size size : previewSizes) {
            if (frameWidth == size.getWidth() && inputHeight == size.getHeight()) {
                return frameWidth;
            }
        }

        return inputWidth;
    }

    // The index is compared only when CameraUtil.isWPDevice() is true; on unknown models it is
    // compared against -1.
    public static boolean isIrCamera(int cameraIndex) {
        if (!CameraUtil.isWPDevice())
            return false;
        else
            return cameraIndex == getIrCameraId();
    }

    @StringDef({UNKNOWN, WP7, WP35, WP19_PRO, Armor_27_Pro, WP62})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WpDevice {
    }

    // Matching ignores case, but the constant itself is returned, so the callers' String switches,
    // which use equals, see the exact spelling.
    @WpDevice
    public static String getDevice() {
        if (Build.MODEL.equalsIgnoreCase(WP7))
            return WP7;
        else if (Build.MODEL.equalsIgnoreCase(WP35))
            return WP35;
        else if (Build.MODEL.equalsIgnoreCase(WP19_PRO))
            return WP19_PRO;
        if (Build.MODEL.equalsIgnoreCase(Armor_27_Pro))
            return Armor_27_Pro;
        else if (Build.MODEL.equalsIgnoreCase(WP62))
            return WP62;
        return UNKNOWN;
    }

    // WP19 Pro, Armor 27 Pro and unknown devices leave name null.
    public static String getDeviceName() {
        String name = null;
        switch (getDevice()) {
            case WpDeviceConfig.WP35:
            case WpDeviceConfig.WP62:
                name = "7320";
                break;
            case WpDeviceConfig.WP7:
                name = "7310";
                break;
            case WpDeviceConfig.WP19_PRO:
                break;
        }

        return name;
    }

    // Any exception, such as an id the camera service does not know or a missing stream
    // configuration map, is caught, and the method returns null.
    private static Size[] getCamera2PreviewSizes(Context context, int cameraId) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        Size[] previewSizes = null;
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            previewSizes = map.getOutputSizes(SurfaceTexture.class);
        } catch (Exception ignored) {
        }
        return previewSizes;
    }
}
