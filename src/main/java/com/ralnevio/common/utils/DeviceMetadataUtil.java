/*
 * Gathers host-app, user, camera, display, battery and location details into static fields and
 * turns them into request headers and JSON payloads. getMetadataInfo fills those fields.
 * getDeviceMetadata and getDeviceMetadataHeader then read them, so until it has run with a
 * non-null context they report nulls or leave keys out. getCameraData takes each camera ID through
 * its camera2 characteristics and hands the derived values to setCameraData, which appends one
 * JSON object per camera. Separate helpers build a liveness parameter string and read basic
 * metadata from a recorded video file.
 */
package com.ralnevio.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;

import androidx.core.content.ContextCompat;

import com.ralnevio.common.utils.rcheck.AppCheck;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DeviceMetadata - class for use to extract device metadata
 */
public final class DeviceMetadataUtil {

    /**
     * Static caches shared by the methods below: getMetadataInfo writes the package, version and
     * user fields, its detailed pass writes camera, brightness and battery, and
     * initLocationTracker writes LOCATION.
     */
    public static String PACKAGE_NAME;
    /**
     * Holds versionName followed by versionCode in parentheses, for example "2.1 (35)".
     */
    public static String VERSION_16;
    public static String USER_ID;
    public static Integer DISPLAY_BRIGHTNESS;
    public static Integer BATTERY_LEVEL;
    public static JSONArray CAMERA;
    public static String CURRENT_CAMERA;
    public static Location LOCATION;

    /**
     * Wraps CURRENT_CAMERA in an object with a single cameraID key; returns null when no camera is
     * set or the put fails.
     */
    private static JSONObject currentCameraInfo() {
        if (CURRENT_CAMERA == null) {
            return null;
        }

        JSONObject cameraInfo = new JSONObject();
        try {
            cameraInfo.put("cameraID", CURRENT_CAMERA);
        } catch (JSONException e) {
            RegCommonLog.E(e);
            return null;
        }
        return cameraInfo;
    }

    /**
     * Builds a flat string map of request headers. hostAppVersion, hostAppId and userID are null
     * until getMetadataInfo has filled the caches. Unlike getDeviceMetadata, it adds coreVersion
     * and coreMode and no sensor, camera or device-check values.
     */
    public static Map<String, String> getDeviceMetadataHeader(String apiVersion, String coreVersion, String coreMode) {
        Map<String, String> metadataHeader = new HashMap<>();
        metadataHeader.put("platform", "Android");
        metadataHeader.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        metadataHeader.put("sdkVersion", apiVersion);
        metadataHeader.put("coreVersion", coreVersion);
        metadataHeader.put("coreMode", coreMode);
        metadataHeader.put("hostAppVersion", VERSION_16);
        metadataHeader.put("hostAppId", PACKAGE_NAME);
        metadataHeader.put("deviceModel", Build.MODEL);
        metadataHeader.put("userID", USER_ID);
        return metadataHeader;
    }

    /**
     * Writes into the caller's object when one is given, changing it in place and overwriting keys
     * with the same names, or into a new object when it is null, and returns that object.
     */
    public static JSONObject getDeviceMetadata(Integer brightness, Integer batteryLevel, JSONObject jsonObject, String apiVersion, boolean isLocation) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        try {
            jsonObject.put("platform", "Android");
            jsonObject.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put("sdkVersion", apiVersion);
            jsonObject.put("hostAppVersion", VERSION_16);
            jsonObject.put("hostAppId", PACKAGE_NAME);
            jsonObject.put("deviceModel", Build.MODEL);
            // Explicit arguments take precedence over the cached readings, and the key is left out
            // when both are null; for example brightness null with DISPLAY_BRIGHTNESS 40 writes
            // 40.
            if (brightness != null) {
                jsonObject.put("displayBrightness", brightness);
            } else if (DISPLAY_BRIGHTNESS != null) {
                jsonObject.put("displayBrightness", DISPLAY_BRIGHTNESS);
            }
            if (batteryLevel != null) {
                jsonObject.put("batteryLevel", batteryLevel);
            } else if (BATTERY_LEVEL != null) {
                jsonObject.put("batteryLevel", BATTERY_LEVEL);
            }
            // Putting a null value removes the key, so currentCameraInfo, cameraState and userID
            // are absent when nothing is cached for them.
            jsonObject.put("currentCameraInfo", currentCameraInfo());
            jsonObject.put("cameraState", CAMERA);
            jsonObject.put("userID", USER_ID);
            // Location is added only when the caller asks for it and initLocationTracker has
            // cached a last known fix.
            if (LOCATION != null && isLocation) {
                JSONObject locationJson = new JSONObject();
                locationJson.put("lon", LOCATION.getLongitude());
                locationJson.put("lat", LOCATION.getLatitude());
                jsonObject.put("location", locationJson);
            }

            // The three AppCheck results are stored as 1 or 0. InD counts as 1 only when a context
            // is available and the check on its files directory returns a negative number.
            Context context = ApplicationUtil.getApplicationContext();
            boolean isEmD = AppCheck.EmDtc();
            jsonObject.put("EmD",isEmD?1:0);
            boolean inD = context != null && AppCheck.InD(context.getFilesDir().getAbsolutePath()) < 0;
            jsonObject.put("InD", inD ? 1 : 0);
            boolean rootD = AppCheck.RtD(context);
            jsonObject.put("RtD", rootD ? 1 : 0);

        } catch (JSONException e) {
            RegCommonLog.E(e);
        }

        return jsonObject;
    }

    /**
     * Lighter variant: fills only the package, version and user ID, skipping camera, display,
     * battery and location.
     */
    public static void getDeviceMetadataShortInfo(Context context) {
        getMetadataInfo(context, false);
    }

    /**
     * Collects host app, user, camera, display, battery and location info
     *
     * @param context The context to read the info from
     */
    public static void getMetadataInfo(Context context) {
        getMetadataInfo(context, true);
    }

    /**
     * Runs only when a context is given and at least one of PACKAGE_NAME, VERSION_16 or USER_ID is
     * still null. Once these three are set, later calls do nothing. That includes a detailed call
     * made after a short call has already filled them.
     */
    private static void getMetadataInfo(Context context, boolean detailedInformation) {
        if (context != null && (PACKAGE_NAME == null || VERSION_16 == null || USER_ID == null)) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // A NameNotFoundException leaves PACKAGE_NAME and VERSION_16 unchanged, but
                // USER_ID is still read afterwards.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                String versionName = packageInfo.versionName;
                String versionCode = String.valueOf(packageInfo.versionCode);
                PACKAGE_NAME = context.getPackageName();
                VERSION_16 = versionName + " (" + versionCode + ")";
            } catch (PackageManager.NameNotFoundException e) {
                RegCommonLog.E(e);
            }
            USER_ID = UserIdUtil.getUserId(context);
            /**
             * camera, display, battery and last known location
             */
            if (detailedInformation) {

                CAMERA = getCameraData(context, (CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
                DISPLAY_BRIGHTNESS = getDisplayBrightness(context);
                BATTERY_LEVEL = getBatteryPercentage(context);
                initLocationTracker(context);
            }
        }
    }

    /**
     * Initialize the location manager and get the last known location
     *
     * @param context The context to use for getting the location manager
     */
    public static void initLocationTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Passing false with an empty Criteria lets disabled providers be chosen as well. With no
        // provider at all, the method returns and LOCATION is not changed.
        String provider = locationManager.getBestProvider(new Criteria(), false);
        if (provider == null) {
            return;
        } // Check if we have either the ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // A one-time read with no updates requested. Only a non-null fix replaces LOCATION, so
            // an earlier cached value survives when the provider has none.
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation != null) {
                LOCATION = lastKnownLocation;
            }
        }
    }

    /**
     * Parses each non-null argument as a JSON object and nests it under its key. If parsing fails,
     * the error is logged and the result keeps what was added before: a valid cameraState with a
     * malformed orientation gives only cameraState, and two nulls give "{}".
     */
    public static String getLivenessProcessParam(String cameraState, String deviceOrientation) {
        JSONObject liveness = new JSONObject();
        try {
            if (cameraState != null) {
                liveness.put("cameraState", new JSONObject(cameraState));
            }
            if (deviceOrientation != null) {
                liveness.put("deviceOrientation", new JSONObject(deviceOrientation));
            }
        } catch (JSONException e) {
            RegCommonLog.E(e);
        }
        return liveness.toString();
    }

    /**
     * Return the camera data
     */
    public static JSONArray getCameraData(Context context, CameraManager manager) {
        // Returns null without touching the camera service when the context or manager is missing
        // or the CAMERA permission is not granted.
        if (context == null || manager == null ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        JSONArray cameraData;
        // An exception from any single camera aborts the whole scan and returns null instead of a
        // partial list.
        try {
            cameraData = new JSONArray();
            String[] camerasID = manager.getCameraIdList();
            for (String cameraID : camerasID) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraID);
                if (characteristics != null) {

                    /**
                     * facing
                     */
                    String facing;
                    Integer facingDirection = characteristics.get(CameraCharacteristics.LENS_FACING);
                    // Any facing other than front, including external lenses, is reported as back.
                    if (facingDirection == CameraCharacteristics.LENS_FACING_FRONT) {
                        facing = "front";
                    } else {
                        facing = "back";
                    }

                    /**
                     * orientation
                     */
                    int orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

                    /**
                     * hardwareLevel
                     */

                    int hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

                    /**
                     * resolution
                     */
                    StreamConfigurationMap configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    // Output sizes for a SurfaceTexture target; getSize later turns them into
                    // "WxH" strings.
                    Size[] resolution = configurationMap.getOutputSizes(SurfaceTexture.class);

                    /**
                     * angles & focalLength
                     */
                    float focalLengthMm = 0.0f;
                    float horizontalViewAngle;

                    float verticalViewAngle;
                    float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);

                    // Angles use only the first listed focal length: angle = 2 * atan(sensor side
                    // / (2 * focal)). For example, a 6.4 mm wide sensor with a 4.0 mm lens gives 2
                    // * atan(0.8), about 77.3 degrees. Without focal lengths or a sensor size,
                    // both angles and the focal length stay 0.
                    if (focalLengths != null && focalLengths.length > 0) {
                        SizeF sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                        if (sensorSize != null) {
                            float widthMm = sensorSize.getWidth();
                            float heightMm = sensorSize.getHeight();
                            float horizontalAngle = (float) (2 * Math.atan(widthMm / (focalLengths[0] * 2)));
                            float verticalAngle = (float) (2 * Math.atan(heightMm / (focalLengths[0] * 2)));
                            horizontalViewAngle = (float) Math.toDegrees(horizontalAngle);
                            verticalViewAngle = (float) Math.toDegrees(verticalAngle);
                            focalLengthMm = focalLengths[0];
                        } else {
                            horizontalViewAngle = 0.0f;
                            verticalViewAngle = 0.0f;
                        }
                    } else {
                        horizontalViewAngle = 0.0f;
                        verticalViewAngle = 0.0f;

                    }

                    /**
                     * iso
                     */
                    Integer maxISO = null;
                    Integer minISO = null;
                    Range<Integer> minMaxISO = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                    if (minMaxISO != null) {
                        maxISO = minMaxISO.getUpper();
                        minISO = minMaxISO.getLower();
                    }
                    // An absent sensitivity range is reported as 0 for both limits.
                    if (maxISO == null) {
                        maxISO = 0;
                    }
                    if (minISO == null) {
                        minISO = 0;
                    }
                    /**
                     * exposure time
                     */
                    Range<Long> minMaxExposureTime = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
                    double maxExposureTime = 0.0;
                    double minExposureTime = 0.0;
                    if (minMaxExposureTime != null) {
                        // The exposure range is in nanoseconds, and dividing by 1e9 gives seconds;
                        // for example 33,333,333 ns becomes about 0.0333 s. Both stay 0.0 when the
                        // range is absent.
                        double sec = 1000000000.0;
                        maxExposureTime = minMaxExposureTime.getUpper() / sec;
                        minExposureTime = minMaxExposureTime.getLower() / sec;
                    }

                    /**
                     * exposure compensation
                     */
                    Range<Integer> minMaxExposureComp = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                    Integer maxExposureCompensation = null;
                    Integer minExposureCompensation = null;
                    if (minMaxExposureComp != null) {
                        minExposureCompensation = minMaxExposureComp.getLower();
                        maxExposureCompensation = minMaxExposureComp.getUpper();
                    }
                    // An absent compensation range is reported as 0 for both limits.
                    if (maxExposureCompensation == null) {
                        maxExposureCompensation = 0;
                    }
                    if (minExposureCompensation == null) {
                        minExposureCompensation = 0;
                    }
                    // The step is the EV size of one compensation unit, for example 1/3 becomes
                    // 0.333. It stays 0 when not reported.
                    float exposureStep = 0.0f;
                    Rational stepRational = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
                    if (stepRational != null) {
                        exposureStep = stepRational.floatValue();
                    }

                    /**
                     * JSONObject generation
                     */
                    setCameraData(cameraData, cameraID, facing, orientation, hardwareLevel, resolution, focalLengthMm,
                            horizontalViewAngle, verticalViewAngle, minISO, maxISO, minExposureCompensation,
                            maxExposureCompensation, exposureStep, minExposureTime, maxExposureTime);
                }
            }
        } catch (Exception e) {
            RegCommonLog.E(e);
            return null;
        }
        return cameraData;
    }

    /**
     * Appends one object to cameraData. On a JSON failure the error is logged, this camera is
     * skipped and earlier entries remain.
     */
    public static void setCameraData(JSONArray cameraData, String cameraID, String facing, int orientation, int hwLevel, Size[] resolution, float focalLength, float horAngle, float verAngle, int minISO, int maxISO,
                                     int minExposComp, int maxExposComp, float exposCompStep, double minExposTime, double maxExposTime) {
        JSONObject cameraInfo = new JSONObject();
        try {
            cameraInfo.put("cameraID", cameraID);
            cameraInfo.put("facing", facing);
            cameraInfo.put("orientation", orientation);
            cameraInfo.put("hardwareLevel", hwLevel);
            cameraInfo.put("focalLength", focalLength);
            cameraInfo.put("horizontalViewAngle", horAngle);
            cameraInfo.put("verticalViewAngle", verAngle);
            cameraInfo.put("maxISO", maxISO);
            cameraInfo.put("minISO", minISO);

            // new BigDecimal(double) keeps the full binary expansion, so both values are rounded.
            // Max keeps 3 places and min keeps 7, so tiny minimums survive: 0.0000136 s stays
            // 0.0000136 at 7 places but would become 0.000 at 3.
            BigDecimal maxExpTime = new BigDecimal(maxExposTime);
            maxExpTime = maxExpTime.setScale(3, RoundingMode.HALF_UP);
            BigDecimal minExpTime = new BigDecimal(minExposTime);
            minExpTime = minExpTime.setScale(7, RoundingMode.HALF_UP);

            cameraInfo.put("maxExposureTime", maxExpTime);
            cameraInfo.put("minExposureTime", minExpTime);
            cameraInfo.put("maxExposureCompensation", maxExposComp);
            cameraInfo.put("minExposureCompensation", minExposComp);
            cameraInfo.put("stepExposureCompensation", exposCompStep);
            cameraInfo.put("resolution", getSize(resolution));
            cameraData.put(cameraInfo);
        } catch (JSONException e) {
            RegCommonLog.E(e);
        }
    }

    /**
     * Use for get battery level in percent
     */
    public static int getBatteryPercentage(Context context) {
        // Returns -1 without a context. Otherwise it returns the platform's remaining battery
        // capacity as a whole percentage.
        if (context == null) {
            return -1;
        }
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int batLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return batLevel;
    }

    /**
     * Use for display brightness in percent
     */
    public static int getDisplayBrightness(Context context) {
        if (context == null) {
            return -1;
        }
        // Scales the 0-255 system setting to a percentage and truncates; for example 128 becomes
        // 50.19 and then 50. A missing setting reads -1, which scales to -0.39 and truncates to 0.
        double max = 255.0;
        double maxDecimal = 100.0;
        double brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        brightness = (brightness / max) * maxDecimal;
        return (int) brightness;
    }

    /**
     * A null array yields an empty JSON array.
     */
    private static JSONArray getSize(Size[] data) {
        JSONArray arr = new JSONArray();
        if (data != null) {
            for (Size size : data) {
                int width = size.getWidth();
                int height = size.getHeight();
                arr.put(width + "x" + height);
            }
        }
        return arr;
    }

    /**
     * Return metadata recorded video
     *
     * @param videoFile Video file
     * @return metadata Video file
     */
    public static JSONObject getVideoFileMetadata(File videoFile) {
        // Returns null when the file is absent or any extraction step throws. Values are stored as
        // the raw strings the retriever returns, for example duration in milliseconds.
        JSONObject videoMetadata = null;
        if (videoFile != null && videoFile.exists()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                videoMetadata = new JSONObject();
                retriever.setDataSource(videoFile.getAbsolutePath());
                videoMetadata.put("width", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                videoMetadata.put("height", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                videoMetadata.put("bitrate", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                videoMetadata.put("mimetype", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
                videoMetadata.put("duration", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                videoMetadata = null;
            } finally {
                // Releases the retriever on every path once it has been created; a failure to
                // release is only logged.
                try {
                    retriever.release();
                } catch (Exception e) {
                    RegCommonLog.E(e);
                }
            }
        }
        return videoMetadata;
    }

}
