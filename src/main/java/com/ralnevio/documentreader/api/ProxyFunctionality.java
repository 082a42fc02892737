/*
 * Static helpers that read settings from DocumentReader.Instance().functionality() and
 * processParams(), clamp or default them, and override them per scenario name ("FullAuth",
 * "Capture") and per device check from CameraUtil (WP or Chameleon). Camera callers use
 * getCameraFrame, getCameraMode, getNextCameraId and related methods to pick a frame, camera API
 * and camera id. The one piece of shared state is the static online processing config:
 * setOnlineProcessingConfiguration stores it, and isOnlineProcessing, getNetworkService,
 * getOnlineProcessingMode and getForcePagesCount read it, so their results change once it is set.
 */
package com.ralnevio.documentreader.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.ralnevio.common.RegCameraFragment;
import com.ralnevio.common.ble.BLEWrapper;
import com.ralnevio.common.ble.DeviceConstants;
import com.ralnevio.common.enums.RegCameraType;
import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.WpDeviceConfig;
import com.ralnevio.documentreader.api.internal.ledlights.CITCommonUtils;
import com.ralnevio.documentreader.api.internal.service.NetworkService;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;

class ProxyFunctionality {

    /**
     * Null means online processing is off; the value stays until the setter replaces it, and it is
     * shared by every caller.
     */
    private static OnlineProcessingConfig onlineProcessingConfig;

    static boolean isUseAuthenticator() {
        // On a Chameleon device this is true even when the authenticator flag is off.
        return DocumentReader.Instance().functionality().isUseAuthenticator() || CameraUtil.isChameleonDevice();
    }

    static boolean isPictureOnBoundsReady() {
        // Requires the flag, a scenario other than "Capture", and a capture mode other than 2.
        return DocumentReader.Instance().functionality().isPictureOnBoundsReady()
                && !DocumentReader.Instance().processParams().getScenario().equals("Capture")
                && DocumentReader.Instance().functionality().getCaptureMode() != 2;
    }

    static String getCameraFrame(DocumentReaderScenario scenario, boolean isTakePhoto, int camId) {
        // Passes irCamId -1, so the infrared test below is true whenever camId is also -1.
        return getCameraFrame(scenario, isTakePhoto, camId, -1, false);
    }

    static String getCameraFrame(DocumentReaderScenario scenario, boolean isTakePhoto, int camId, int irCamId, boolean isExtractingImages) {
        // && binds tighter than ||, so "none" is returned when taking a photo without extracting
        // images, or for "Capture"/"FullAuth" on the infrared camera of a WP or Chameleon device.
        if (scenario != null && scenario.name != null && (isTakePhoto && !isExtractingImages || (scenario.name.equals("Capture") || scenario.name.equals("FullAuth")) && isInfraredCamera(camId, irCamId) && (CameraUtil.isWPDevice() || CameraUtil.isChameleonDevice())))
            return "none";

        // Only photo-taking calls that extract images reach here, and they always get "max".
        if (scenario != null && scenario.name != null && isTakePhoto)
            return "max";

        // "Capture" defaults to "max" and every other scenario to "id1"; an unknown configured
        // frame falls back to this value.
        String defaultFrame = scenario != null && scenario.name.equals("Capture") ? "max" : "id1";
        String cameraFrame = defaultFrame;
        if (DocumentReader.Instance().functionality().getCameraFrame() != null) {
            cameraFrame = DocumentReader.Instance().functionality().getCameraFrame();
        }
        // "id1" is rewritten: UV torch with the authenticator gives "document", and a scenario
        // with no frame ratio in either orientation gives "max".
        if ("id1".equals(cameraFrame) && scenario != null) {
            if (scenario.uvTorch && DocumentReader.Instance().functionality().isUseAuthenticator()) {
                cameraFrame = "document";
            } else if (scenario.frameKWHLandscape == 0 && scenario.frameKWHPortrait == 0) {
                cameraFrame = "max";
            }
        }
        // Unrecognised configured values fall back, e.g. "foo" under "FullAuth" yields "id1".
        switch (cameraFrame) {
            case "document":
            case "id1":
            case "max":
            case "none":
                return cameraFrame;
            default:
                return defaultFrame;
        }
    }

    static String getDefaultCameraFrame(DocumentReaderScenario scenario, boolean isTakePhoto) {
        String res = getCameraFrame(scenario, isTakePhoto, -1);
        // camId is -1 here, which matches the default irCamId -1, so "Capture"/"FullAuth" on WP or
        // Chameleon devices give "none"; a "max" result is reported as "id1".
        return "max".equals(res) ? "id1" : res;
    }

    static int getOrientation() {
        int res = DocumentReader.Instance().functionality().getOrientation();
        // Values outside 0..4 are replaced by 0, e.g. 7 becomes 0.
        if (res < 0 || res > 4) {
            res = 0;
        }
        return res;
    }

    static boolean isShowTorchButton(boolean isUiNew, DocumentReaderScenario scenario) {
        // "FullAuth" never shows the torch button, whatever the UI flags say.
        if (scenario.name.equals("FullAuth"))
            return false;

        if (isUiNew)
            return DocumentReader.Instance().functionality().isShowTorchButton();
        else
            return DocumentReader.Instance().functionality().isShowTorchButtonOldUi();
    }

    static boolean isShowCloseButton() {
        return DocumentReader.Instance().functionality().isShowCloseButton();
    }

    static boolean isVideoCaptureMotionControl() {
        return DocumentReader.Instance().functionality().isVideoCaptureMotionControl();
    }

    static boolean isShowCaptureButton(boolean isUiNew) {
        // The old UI always shows the button; the new UI reads the flag only in capture mode 0.
        if (!isUiNew) return true;
        if (DocumentReader.Instance().functionality().getCaptureMode() == 0)
            return DocumentReader.Instance().functionality().isShowCaptureButton();
        else
            return true;
    }

    static boolean isShowChangeFrameButton() {
        return DocumentReader.Instance().functionality().isShowChangeFrameButton();
    }

    static long getShowCaptureButtonDelayFromDetect(boolean isUiNew) {
        long res = 0;
        // Capture modes 1 and 2 and the old UI get no delay. Otherwise values outside [0, 30)
        // become 5, e.g. 45 gives 5 and 29 stays 29.
        if (DocumentReader.Instance().functionality().getCaptureMode() == 2
                || DocumentReader.Instance().functionality().getCaptureMode() == 1
                || !isUiNew) {
            return res;
        }

        res = DocumentReader.Instance().functionality().getShowCaptureButtonDelayFromDetect();
        if (res < 0 || res >= 30)
            res = 5;

        return res;
    }

    static long getShowCaptureButtonDelayFromStart(boolean isUiNew) {
        long res = 0;
        // Same gating as the detect delay, but the range is [0, 60) with fallback 10.
        if (DocumentReader.Instance().functionality().getCaptureMode() == 2
                || DocumentReader.Instance().functionality().getCaptureMode() == 1
                || !isUiNew) {
            return res;
        }

        res = DocumentReader.Instance().functionality().getShowCaptureButtonDelayFromStart();
        if (res < 0 || res >= 60)
            res = 10;

        return res;
    }

    static boolean isDatabaseAutoupdate() {
        return DocumentReader.Instance().functionality().isDatabaseAutoupdate();
    }

    static boolean isShowSkipNextPageButton() {
        return DocumentReader.Instance().functionality().isShowSkipNextPageButton();
    }

    static boolean isSkipFocusingFrames() {
        return DocumentReader.Instance().functionality().isSkipFocusingFrames();
    }

    static boolean isBTDeviceApiPresent() {
        return DocumentReader.Instance().functionality().isBTDeviceApiPresent();
    }

    static String getBtDeviceName() {
        String res = DocumentReader.Instance().functionality().getBtDeviceName();
        // A null or empty configured name is replaced by a fixed fallback name.
        if (res != null && !res.isEmpty()) {
            return res;
        } else {
            return "Regula 0000";
        }
    }

    static boolean isShowCameraSwitchButton(Context context, DocumentReaderScenario scenario, int cameraCount, RegCameraFragment cameraFragment) {
        // For "FullAuth", the button is hidden when exactly one non-front camera exists, e.g. two
        // cameras with one front.
        if (scenario.name.equals("FullAuth")) {
            int frontCameraCount = 0;
            for (int i = 0; i < cameraCount; i++)
                if (cameraFragment.getCameraType(context, i) == RegCameraType.FRONT)
                    ++frontCameraCount;
            if (cameraCount - frontCameraCount == 1) return false;
        }
        return cameraCount > 1 && DocumentReader.Instance().functionality().isShowCameraSwitchButton();
    }

    static boolean getStartDocReaderForResult() {
        return DocumentReader.Instance().functionality().getStartDocReaderForResult();
    }

    static boolean isDisplayMetaData() {
        return DocumentReader.Instance().functionality().isDisplayMetaData();
    }

    static int getPreviewWidth(DocumentReaderScenario scenario) {
        Integer res = DocumentReader.Instance().functionality().getCameraWidth();
        // A null configured width falls back to the scenario's own width.
        return res != null ? res : scenario.width;
    }

    static int getPreviewHeight(DocumentReaderScenario scenario) {
        Integer res = DocumentReader.Instance().functionality().getCameraHeight();
        return res != null ? res : scenario.height;
    }

    static boolean isZoomEnabled(boolean isUiNew) {
        return isUiNew && DocumentReader.Instance().functionality().isZoomEnabled();
    }

    static float getZoomFactor(int camId) {
        // Chameleon devices use a fixed 1.3 zoom on camera 0 under "FullAuth"; all other cases use
        // the configured factor.
        if (CameraUtil.isChameleonDevice() && DocumentReader.Instance().processParams().getScenario().equals("FullAuth") && camId == 0)
            return 1.3f;
        return getZoomFactor();
    }

    static float getZoomFactor() {
        return DocumentReader.Instance().functionality().getZoomFactor();
    }

    static int getCameraMode(int width, int height) {

        // large preview sizes need Camera2
        boolean supportBack = (width > 2560 || height > 1920) && isSupportCamera2();
        if (supportBack) return 2;

        // "FullAuth", or "Capture" with the authenticator, ignore the configured mode: 2 on WP
        // devices, else 1.
        if (DocumentReader.Instance().processParams().getScenario().equals("FullAuth") ||
                (DocumentReader.Instance().processParams().getScenario().equals("Capture") && isUseAuthenticator())) {
            if (CameraUtil.isWPDevice()) return 2;
            else return 1;
        } else {
            // Configured modes 0 and 2 give 2 only when Camera2 is usable, otherwise 1; any other
            // configured value gives 1.
            if (DocumentReader.Instance().functionality().getCameraMode() == 0 ||
                    DocumentReader.Instance().functionality().getCameraMode() == 2)
                return isSupportCamera2() ? 2 : 1;

            return 1;
        }
    }

    static boolean isCameraTorchCheckDisabled() {
        return DocumentReader.Instance().functionality().isCameraTorchCheckDisabled();
    }

    private static boolean isSupportCamera2() {
        // A model in the excluded list turns Camera2 off even if the device supports it; a null
        // list excludes nothing.
        boolean isModelWhiteListed = DocumentReader.Instance().functionality().getExcludedCamera2Models() != null
                && DocumentReader.Instance().functionality().getExcludedCamera2Models().contains(Build.MODEL);

        return !isModelWhiteListed && CameraUtil.isDeviceSupportCamera2();
    }

    static int getExposure(float divider) {
        // The quotient is truncated toward zero by the cast, e.g. 10 / 3.0 gives 3.
        return (int) (DocumentReader.Instance().functionality().getExposure() / divider);
    }

    static boolean isUseAuthenticatorForReadRfid() {
        // The Chameleon exclusion matters because isUseAuthenticator is always true on Chameleon
        // devices.
        return ProxyFunctionality.isBTDeviceApiPresent() && ProxyFunctionality.isUseAuthenticator() && !CameraUtil.isChameleonDevice();
    }

    static boolean isBleDeviceWithRfid(BLEWrapper bleWrapper) {
        // A null or disconnected wrapper reports no RFID.
        if (bleWrapper == null || !bleWrapper.isConnected()) {
            return false;
        }

        final String modelNumber = bleWrapper.getModelNumber();
        // Only models containing DEVICE_1110 are gated by hardware revision; unknown or other
        // models are assumed to have RFID.
        if (modelNumber == null || !modelNumber.contains(DeviceConstants.DEVICE_1110)) {
            return true;
        }

        try {
            // Revision "9" gives false and "12" gives true; Integer.parseInt throws
            // NumberFormatException on null or non-numeric text, which is logged and treated as
            // RFID present.
            final int hwRevision = Integer.parseInt(bleWrapper.getHardwareRevision());
            return hwRevision >= 10;
        } catch (NumberFormatException e) {
            DocumentReader.Instance().LOG.e("Cannot parse hardware revision: " + e.getMessage());
            return true;
        }
    }

    static boolean isBleDeviceWithBattery(BLEWrapper bleWrapper) {
        if (bleWrapper == null || !bleWrapper.isConnected()) {
            return false;
        }

        final String modelNumber = bleWrapper.getModelNumber();
        if (modelNumber == null) {
            return false;
        }

        // Battery support is reported only for models containing DEVICE_1120.
        return modelNumber.contains(DeviceConstants.DEVICE_1120);
    }

    static int getDefaultCamId(Activity activity, DocumentReaderScenario curScenario) {
        // The intent extra "cameraID" (default -1) is used unless the activity or scenario is
        // null, the scenario is "FullAuth", or the process scenario is "Capture" with the
        // authenticator on a WP device, which all give 0.
        if (activity != null && curScenario != null && !curScenario.name.equals("FullAuth") &&
                (!DocumentReader.Instance().processParams().getScenario().equals("Capture") || !isUseAuthenticator() || !CameraUtil.isWPDevice())) {
            return activity.getIntent().getIntExtra("cameraID", -1);
        }
        return 0;
    }

    static int getInfraredCameraId() {
        // Chameleon devices look up the infrared camera by name; other devices read the WP config.
        if (CameraUtil.isChameleonDevice()) {
            return CITCommonUtils.getCameraId("infrared");
        }
        return WpDeviceConfig.getIrCameraId();
    }

    static int getCaptureMode(DocumentReaderScenario curScenario) {
        // Scenarios without series processing are forced to capture mode 2.
        return curScenario.seriesProcessMode ? DocumentReader.Instance().functionality().getCaptureMode() : 2;
    }

    static boolean doRecordProcessingVideo() {
        return DocumentReader.Instance().functionality().doRecordProcessingVideo();
    }

    static boolean isOnlineProcessing() {
        return onlineProcessingConfig != null;
    }

    static OnlineProcessingConfig getOnlineProcessingConfiguration() {
        if (onlineProcessingConfig != null) {
            return onlineProcessingConfig;
        }

        return null;
    }

    static NetworkService getNetworkService() {
        if (onlineProcessingConfig != null) {
            // Each call builds a new NetworkService from the current config.
            return DocReaderDIContainer.factory.newNetworkService(onlineProcessingConfig);
        }

        return null;
    }

    static void setOnlineProcessingConfiguration(OnlineProcessingConfig onlineProcessingConfig) {
        ProxyFunctionality.onlineProcessingConfig = onlineProcessingConfig;
    }

    static int getOnlineProcessingMode(){
        // Returns -1 when no online config is set.
        return getOnlineProcessingConfiguration() != null ? getOnlineProcessingConfiguration().getMode() : -1;
    }

    static int getForcePagesCount() {
        Integer forcePagesCount = DocumentReader.Instance().functionality().getForcePagesCount();
        // With no forced count, online mode 0 forces one page; anything else forces none.
        if (forcePagesCount == null) {
            if (getOnlineProcessingMode() == 0) {
                return 1;
            } else {
                return 0;
            }
        }

        return forcePagesCount;
    }

    static int getNextCameraId(Context context, DocumentReaderScenario scenario, int cameraCount, RegCameraFragment regCameraFragment) {
        // Advances with wrap-around; for "FullAuth" it skips front cameras, e.g. count 3, current
        // 1, camera 2 front gives 0. The tries limit ends the loop even if every camera is front.
        int id = regCameraFragment.getCamId();
        ++id;
        if (id >= cameraCount) id = 0;
        if (scenario.name.equals("FullAuth"))
            for (int tries = 0; tries < cameraCount && regCameraFragment.getCameraType(context, id) == RegCameraType.FRONT; ++tries) {
                ++id;
                if (id >= cameraCount) id = 0;
            }
        return id;
    }

    static boolean getTurnOnTorchOnScenarioStart() {
        boolean isTurnOnTorch = DocumentReader.Instance().functionality().isTorchTurnedOn();
        // Boolean.TRUE.equals treats a null checkHologram as false.
        boolean isHologramEnabled = Boolean.TRUE.equals(DocumentReader.Instance().processParams().checkHologram);

        // "FullAuth" or hologram checking keeps the torch off at start regardless of the flag.
        if (DocumentReader.Instance().processParams().getScenario().equals("FullAuth")
                || isHologramEnabled) {
            isTurnOnTorch = false;
        }

        return isTurnOnTorch;
    }


    static float getVideoRecordingSizeDownscaleFactor() {
        final Float videoRecordingSizeDownscaleFactor = DocumentReader.Instance().functionality().getVideoRecordingSizeDownscaleFactor();
        // Null or values below 1 become 1.0, e.g. 0.5 gives 1.0 and 2 stays 2.
        return videoRecordingSizeDownscaleFactor == null || videoRecordingSizeDownscaleFactor < 1.0 ? 1.0f : videoRecordingSizeDownscaleFactor;
    }

    static boolean isFitDocumentIntoFrame(int scenarioCode) {
        // Only scenario codes 1 and 2 fit the document into the frame.
        return scenarioCode == 1 || scenarioCode == 2;
    }

    static boolean isInfraredCamera(int camId, int irCamId) {
        // Plain id equality, so camId -1 with irCamId -1 counts as infrared.
        return camId == irCamId;
    }
}
