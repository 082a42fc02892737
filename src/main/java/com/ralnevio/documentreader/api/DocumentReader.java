package com.ralnevio.documentreader.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Image;
import android.nfc.tech.IsoDep;
import android.view.View;

import com.ralnevio.common.utils.Camera2Image;
import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.documentreader.api.completions.ICheckDatabaseUpdate;
import com.ralnevio.documentreader.api.completions.ICreatePersonCompletion;
import com.ralnevio.documentreader.api.completions.IDeviceEngagementCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderFinalizePackage;
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareDbCompletion;
import com.ralnevio.documentreader.api.completions.IVideoEncoderCompletion;
import com.ralnevio.documentreader.api.completions.rfid.IRfidCompletion;
import com.ralnevio.documentreader.api.completions.rfid.IRfidReaderCompletion;
import com.ralnevio.documentreader.api.completions.rfid.IRfidReaderRequest;
import com.ralnevio.documentreader.api.completions.rfid.ITccParamsCompletion;
import com.ralnevio.documentreader.api.config.FinalizeConfig;
import com.ralnevio.documentreader.api.config.RecognizeConfig;
import com.ralnevio.documentreader.api.config.RfidConfig;
import com.ralnevio.documentreader.api.config.ScannerConfig;
import com.ralnevio.documentreader.api.enums.RegDeviceConfigType;
import com.ralnevio.documentreader.api.enums.eMDLDeviceEngagement;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.core.CoreScenarioUtil;
import com.ralnevio.documentreader.api.internal.helpers.DocumentReaderValidator;
import com.ralnevio.documentreader.api.internal.params.CoreProcessParamsUtil;
import com.ralnevio.documentreader.api.internal.params.ImageInputParam;
import com.ralnevio.documentreader.api.nfc.BleMdlDevice;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.nfc.IsoDepTag;
import com.ralnevio.documentreader.api.params.BleDeviceConfig;
import com.ralnevio.documentreader.api.params.DocReaderConfig;
import com.ralnevio.documentreader.api.params.Functionality;
import com.ralnevio.documentreader.api.params.ParamsCustomization;
import com.ralnevio.documentreader.api.params.ProcessParam;
import com.ralnevio.documentreader.api.params.RegDeviceConfig;
import com.ralnevio.documentreader.api.params.RfidScenario;
import com.ralnevio.documentreader.api.params.face.FaceImage;
import com.ralnevio.documentreader.api.params.mdl.DataRetrieval;
import com.ralnevio.documentreader.api.params.mdl.DeviceEngagement;
import com.ralnevio.documentreader.api.params.mdl.DeviceRetrievalMethod;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;
import com.ralnevio.documentreader.api.params.rfid.TccParams;
import com.ralnevio.documentreader.api.results.DocReaderVersion;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Public entry point of the SDK, reached through Instance(). Several methods return without
 * calling their completion when the reader is not ready or an argument is null.
 */
public final class DocumentReader extends BaseDocumentReader {

    private String apiLocale;

    /*
     * Environment info
     */
    public String tenant;
    public String tag;
    public String env;

    private ProcessParam processParamInstance;
    private Functionality functionalityInstance;
    private ParamsCustomization customizationInstance;
    private RfidScenario rfidScenarioInstance;

    /**
     * Low level SDK version
     */
    public DocReaderVersion version;

    /**
     * List of available {@link DocumentReaderScenario}
     */
    public final List<DocumentReaderScenario> availableScenarios;

    protected DocumentReader() {
        super();
        // availableScenarios is taken from the container once and never reassigned;
        // deinitializeReader empties it in place.
        availableScenarios = DocReaderDIContainer.getAvailableScenarios();
        documentReaderResults = new DocumentReaderResults();
        functionalityInstance = new Functionality();
        customizationInstance = new ParamsCustomization();
        processParamInstance = new ProcessParam();
        rfidScenarioInstance = new RfidScenario();
        initializationResponse = new InitializationResponse();
        // Logging starts off until setEnableCoreLogs turns it on.
        LOG.isEnableLog = false;
        clearTempData();
    }

    /**
     * @return instance
     */
    public static DocumentReader Instance() {
        // The container supplies the instance; the constructor is protected.
        return DocReaderDIContainer.getInstance();
    }

    /**
     * Contains methods for customizing current process
     *
     * @return {@link ProcessParam}
     */
    @Override
    public ProcessParam processParams() {
        return processParamInstance;
    }

    /**
     * @return {@link License} instance
     */
    @Override
    public License license() {
        return DocReaderDIContainer.getLicense();
    }

    /**
     * @return {@link ParamsCustomization} instance
     */
    @Override
    public ParamsCustomization customization() {
        return customizationInstance;
    }

    /**
     * @return {@link Functionality} instance
     */
    @Override
    public Functionality functionality() {
        return functionalityInstance;
    }

    /**
     * @return {@link RfidScenario} instance
     */
    @Override
    public RfidScenario rfidScenario() {
        return rfidScenarioInstance;
    }

    /**
     * Check if DocReader is initialized
     *
     * @return if true - SDK is ready for work
     */
    @Override
    public boolean isReady() {
        // Ready only when the core wrapper exists and initialization reported success. Many calls
        // below return early when this is false.
        return coreExecutor.getCoreWrapper() != null && initializationResponse.isStatus();
    }

    /**
     * Returns status string of DocumentReader
     *
     * @return status string
     */
    @Override
    public String getStatus() {
        // The init message is returned only when ready. Otherwise a fixed string is returned, even
        // if initialization failed with its own message.
        if (isReady()) {
            return initializationResponse.getMessage();
        }

        return "Not initialized";
    }

    /**
     * Check if RFID available for use
     */
    @Override
    public boolean isRFIDAvailableForUse() {
        // All three must hold: RFID allowed by the initialization response, RFID allowed by the
        // license, and native NFC present.
        return initializationResponse.isRfidAvailable() &&
                DocReaderDIContainer.getLicense().isRfidAvailable() &&
                DocReaderDIContainer.getSharedObject().isNativeNfcAvailable;
    }

    /**
     * Check if Runtime authenticator RFID available for use
     */
    @Override
    public boolean isAuthenticatorRFIDAvailableForUse() {
        // Uses the same init and license checks as RFID, but the BT device API takes the place of
        // native NFC.
        return initializationResponse.isRfidAvailable() &&
                DocReaderDIContainer.getLicense().isRfidAvailable() &&
                functionality().isBTDeviceApiPresent();
    }

    /**
     * Check if Runtime authenticator available for use
     */
    @Override
    public boolean isAuthenticatorAvailableForUse() {
        // Requires a ready reader, at least one scenario and the BT device API. After that, RFID
        // availability alone is enough; otherwise some scenario must have a UV torch.
        if (!isReady() || availableScenarios.isEmpty() || !functionality().isBTDeviceApiPresent())
            return false;
        if (isRFIDAvailableForUse()) return true;
        return CoreScenarioUtil.hasAnyScenarioWithUvTorch(availableScenarios);
    }

    /**
     * Initialize DocReader
     *
     * @param context          {@link Context}
     * @param deviceConfig     {@link BleDeviceConfig}
     * @param completion {@link IDocumentReaderInitCompletion}
     */
    @Override
    public void initializeReader(Context context, BleDeviceConfig deviceConfig, IDocumentReaderInitCompletion completion) {
        // Both overloads pass the current shared ProcessParam, so settings made through
        // processParams() before this call take part in initialization.
        this.initializeDocumentReader(context, deviceConfig, processParamInstance, completion);
    }

    /**
     * Initialize DocReader
     *
     * @param context {@link Context}
     * @param config  {@link DocReaderConfig}
     * @param completion {@link IDocumentReaderInitCompletion}
     */
    @Override
    public void initializeReader(Context context, DocReaderConfig config, IDocumentReaderInitCompletion completion) {
        this.initializeDocumentReader(context, config, processParamInstance, completion);
    }

    /**
     * The function is used for start a new session.
     */
    @Override
    public void startNewSession() {
        // The backend-session flag is cleared first, so the new session does not inherit the
        // previous one.
        isBackendSessionStarted = false;
        this.startNewSessionInternal();
    }

    /**
     * Method for final processing during offline mode
     */
    @Override
    public void finalizePackage(IDocumentReaderFinalizePackage completion) {
        // A null config is passed on as is.
        finalizePackage(null, completion);
    }

    /**
     * Method for final processing during offline mode
     *
     * @param config     {@link FinalizeConfig}
     * @param completion {@link IDocumentReaderFinalizePackage}
     */
    @Override
    public void finalizePackage(FinalizeConfig config, IDocumentReaderFinalizePackage completion) {
        coreExecutor.finalizePackage(config, completion);
    }

    /**
     * Method for end Backend transaction during offline mode.
     * Call this method to end user session if you have started online process but didn't
     * get any result from it (finalizePackage() process)
     */
    @Override
    public void endBackendTransaction() {
        coreExecutor.endBackendTransaction();
        // The flag is cleared only after the executor call returns; an exception there leaves it
        // set.
        isBackendSessionStarted = false;
    }

    /**
     * Method for Engage iDLR Devices
     *
     * @param context          activity context
     * @param engagementType   type of engagement - {@link eMDLDeviceEngagement}
     * @param engagementCompletion completion
     */
    @Override
    public void startEngageDevice(Context context, eMDLDeviceEngagement engagementType, IDeviceEngagementCompletion engagementCompletion) {
        // A rejected input is only logged here; this method calls no completion for it.
        if (DocumentReaderValidator.isInvalidMdlInputCheck(engagementCompletion, context, engagementType)) {
            LOG.e("startEngageDevice InputCheck failed");
            return;
        }
        LOG.d("EngageDevice by " + engagementType);
        if (engagementType == eMDLDeviceEngagement.NFC) {
            // NFC engagement opens the mDL activity with no retrieval type, engagement or
            // completion, so the engagement completion must be registered first to receive the
            // result.
            registerDeviceEngagementCompletion(engagementCompletion);
            // start activity
            startMdlActivity(context, null, null, null);
        } else if (engagementType == eMDLDeviceEngagement.QR) {
            // This first callback is only the failure path. It always reports a null engagement
            // with code 900, and uses a generic message when no error is given. A successful
            // engagement arrives through engagementCompletion itself.
            engageByQrDevice(context, (action, results, error) -> {
                String msg;
                if (error != null) msg = error.getMessage();
                else msg = "Failed: scanning mDL barcode";
                engagementCompletion.onCompleted(null, new DocumentReaderException(900, msg));
            }, engagementCompletion);
        } else {
            // Engagement types other than NFC and QR fail at once with code 400.
            engagementCompletion.onCompleted(null, new DocumentReaderException(400, "EngagementType not supported"));
        }
    }

    /**
     * Method for Retrieval iDLR data by BLE or NFC
     *
     * @param context             activity context
     * @param deviceEngagement    DeviceEngagement from {@link IDeviceEngagementCompletion}
     * @param retrievalType       type - {@link DataRetrieval}
     * @param retrievalCompletion completion{@link IDocumentReaderCompletion}
     */
    @Override
    public void startRetrieveData(Context context, DeviceEngagement deviceEngagement, DataRetrieval retrievalType, IDocumentReaderCompletion retrievalCompletion) {
        if (DocumentReaderValidator.isInvalidInputCheck(retrievalCompletion, context, deviceEngagement, retrievalType)) {
            LOG.e("startRetrievalData InputCheck failed");
            return;
        }
        // The engagement must offer the requested retrieval method. Otherwise status 4 with code
        // 400 is reported and no activity starts.
        if (deviceEngagement.getDeviceRetrievalMethodByType(retrievalType.getDeviceRetrieval()) == null) {
            retrievalCompletion.onCompleted(4, null, new DocumentReaderException(400, "DataRetrievalType not supported"));
            return;
        }
        startMdlActivity(context, retrievalType, deviceEngagement, retrievalCompletion);
    }

    /**
     * Method for Engage iDLR Devices
     *
     * @param tag                  NFC IsoDep Tag
     * @param engagementCompletion IDeviceEngagementCompletion
     */
    @Override
    public void engageDeviceNFC(IUniversalNfcTag tag, IDeviceEngagementCompletion engagementCompletion) {
        if (DocumentReaderValidator.isInvalidMdlInputCheck(engagementCompletion, tag)) {
            LOG.e("engageDeviceNFC InputCheck failed");
            return;
        }
        // Input is checked before the backend gate, whose failure callback forwards only the
        // throwable with a null engagement. The mDL calls pass false as the last argument where
        // the recognize calls pass true.
        checkStartBackendProcessing(() -> internalEngageDeviceNFC(tag, engagementCompletion),
            (caller, status, t) -> engagementCompletion.onCompleted(null, t), false);
    }

    /**
     * Method for Engage iDLR Devices
     *
     * @param isodep               NFC IsoDep Tag
     * @param engagementCompletion IDeviceEngagementCompletion
     */
    @Override
    public void engageDeviceNFC(IsoDep isodep, IDeviceEngagementCompletion engagementCompletion) {
        engageDeviceNFC(new IsoDepTag(isodep), engagementCompletion);
    }

    /**
     * Method for Engage iDLR Devices
     *
     * @param qrData               data from qr code in common string format
     * @param engagementCompletion IDeviceEngagementCompletion
     */
    @Override
    public void engageDeviceData(String qrData, IDeviceEngagementCompletion engagementCompletion) {
        if (DocumentReaderValidator.isInvalidMdlInputCheck(engagementCompletion, qrData)) {
            LOG.e("engageDeviceData InputCheck failed");
            return;
        }
        checkStartBackendProcessing(() ->
            coreExecutor.engageDevice(eMDLDeviceEngagement.QR, qrData, engagementCompletion, this.processParams()),
            (caller, status, t) -> engagementCompletion.onCompleted(null, t), false);
    }

    /**
     * Method for Retrieval iDLR data by BLE
     *
     * @param context             activity context
     * @param engagement          DeviceEngagement from {@link IDeviceEngagementCompletion}
     * @param retrievalType       type - {@link DataRetrieval}
     * @param retrievalCompletion completion{@link IDocumentReaderCompletion}
     */
    @Override
    public void retrieveDataBLE(Context context, DeviceEngagement engagement, DataRetrieval retrievalType, IDocumentReaderCompletion retrievalCompletion) {
        if (DocumentReaderValidator.isInvalidInputCheck(retrievalCompletion, context, engagement, retrievalType)) {
            LOG.e("retrievalDataBle InputCheck failed");
            return;
        }
        // Checks run in order: the BT device API, then the BLE retrieval method, then its
        // server-mode UUID. Each failure reports status 4 and stops.
        if (!functionality().isBTDeviceApiPresent()) {
            retrievalCompletion.onCompleted(4, null, new DocumentReaderException(600,
                    "BTDevice API is absent. You should include BTDevice API to your project for working with external Rfid device."));
            return;
        }
        DeviceRetrievalMethod method = engagement.getDeviceRetrievalBle();
        if (method == null) {
            retrievalCompletion.onCompleted(4, null, new DocumentReaderException(900, "DeviceRetrievalBLE is empty"));
            return;
        }
        String uuid = method.getServerModeUUID();
        if (uuid == null) {
            retrievalCompletion.onCompleted(4, null, new DocumentReaderException(900, "ServerModeUUID is empty"));
            return;
        }

        // A one-element array lets the connect callback refer back to the device. The application
        // context is used so the device does not hold the caller's context.
        final BleMdlDevice[] md = {new BleMdlDevice(context.getApplicationContext(), uuid)};
        md[0].connect(connected -> {
            if (connected) {
                // On success the completion is called twice: first with status 1 once the BLE link
                // is up, then again with the final status from retrievalData. Callers must not
                // treat the first call as the end of the flow.
                retrievalCompletion.onCompleted(1, null, null);
                //retrieval call
                retrievalData(md[0], null, retrievalType, (status, results, error) -> {
                    LOG.d("RetrievalData onCompleted " + status);
                    retrievalCompletion.onCompleted(status, results, error);
                });
            } else {
                // Any failed connect is reported as a 600 timeout, whatever the cause.
                DocumentReaderException ex = new DocumentReaderException(600,"Connection timeout");
                LOG.d("RetrievalData ERROR "+ex.getMessage());
                retrievalCompletion.onCompleted(4, null, ex);
            }
        });
    }

    /**
     * Method for Retrieval iDLR data by NFC
     *
     * @param tag                 NFC IsoDep Tag
     * @param retrievalType       DataRetrieval from {@link DataRetrieval}
     * @param retrievalCompletion IDocumentReaderCompletion
     */
    @Override
    public void retrieveDataNFC(IUniversalNfcTag tag, DataRetrieval retrievalType, IDocumentReaderCompletion retrievalCompletion) {
        // No input check happens here; retrievalData gets a null BLE device and the tag.
        retrievalData(null, tag, retrievalType, retrievalCompletion);
    }

    /**
     * Method for Retrieval iDLR data by NFC
     *
     * @param isodep              ISODep Tag
     * @param retrievalType       DataRetrieval from {@link DataRetrieval}
     * @param retrievalCompletion IDocumentReaderCompletion
     */
    @Override
    public void retrieveDataNFC(IsoDep isodep, DataRetrieval retrievalType, IDocumentReaderCompletion retrievalCompletion) {
        retrieveDataNFC(new IsoDepTag(isodep), retrievalType, retrievalCompletion);
    }

    /**
     * Method for presentation reading iDLR data by NFC or BLE from iDLR device
     *
     * @param context             activity context
     * @param engagementType      type of engagement - {@link eMDLDeviceEngagement}
     * @param retrievalType       type - {@link DataRetrieval}
     * @param retrievalCompletion IDocumentReaderCompletion
     */
    @Override
    public void startReadMDL(Context context, eMDLDeviceEngagement engagementType, DataRetrieval retrievalType, IDocumentReaderCompletion retrievalCompletion) {
        // input check for mdl and retrieval type
        if (DocumentReaderValidator.isInvalidInputCheck(retrievalCompletion, context, engagementType, retrievalType)) {
            LOG.e("startReadMDl InputCheck failed");
            return;
        }
        // NFC goes straight to the activity. QR first engages and then chains into
        // startRetrieveData, which repeats the input check and verifies that the engagement offers
        // the requested retrieval type.
        if (engagementType == eMDLDeviceEngagement.NFC) {
            startMdlActivity(context, retrievalType, null, retrievalCompletion);
        } else if (engagementType == eMDLDeviceEngagement.QR) {
            engageByQrDevice(context, retrievalCompletion, (deviceEngagement, deviceError) -> {
                // A null engagement with no error also counts as failure; the completion then gets
                // status 4 and a null error.
                if (deviceError != null || deviceEngagement == null) {
                    LOG.d("readMDl: engageDevice onCompleted with error:" + deviceError);
                    retrievalCompletion.onCompleted(4, null, deviceError);
                } else {
                    LOG.d("readMDl: engageDevice onCompleted");
                    //receive and present data by DeviceRetrieval type
                    startRetrieveData(context, deviceEngagement, retrievalType, retrievalCompletion);
                }
            });
        } else {
            retrievalCompletion.onCompleted(4, null, new DocumentReaderException(400, "EngagementType not supported"));
        }
    }

    /**
     * Starts processing of a new page
     *
     */
    @Override
    public void startNewPage() {
        // Ignored before initialization, with only a log line, since there is no callback to
        // report it.
        if (!isReady()) {
            LOG.d("Start new page failed: DocumentReader not init");
            return;
        }
        coreExecutor.startNewPage(processParamInstance);
    }

    /**
     * Scan reads text from the provided image or RFID and extracts document data.
     * Use {@link IDocumentReaderCompletion} to retrieve the corresponding result.
     *
     * @param config     {@link RecognizeConfig}
     * @param completion {@link IDocumentReaderCompletion}
     */
    @Override
    public void recognize(RecognizeConfig config, IDocumentReaderCompletion completion) {
        LOG.d("Called recognize method");
        // Rejected input returns without this method calling the completion.
        if (DocumentReaderValidator.isInvalidInputCheck(completion, config)) {
            return;
        }
        checkStartBackendProcessing(() -> {
            // These assignments write shared state before dispatch. The scenario stays on the
            // shared ProcessParam after this call, and the portrait, DTC and online settings are
            // static, so they also reach later calls. DTC is stored even when another input is
            // chosen below.
            this.processParams().setScenario(config.getScenario());
            ProxyFunctionality.setOnlineProcessingConfiguration(config.getOnlineProcessingConfig());
            CoreProcessParamsUtil.livePortrait = config.getLivePortrait();
            CoreProcessParamsUtil.extPortrait = config.getExtPortrait();
            CoreProcessParamsUtil.DTC = config.getDTC();
            // Inputs are checked in a fixed order and the first non-null one wins: bitmap, then
            // data, then bitmaps, then image input data, then DTC. A config carrying several
            // inputs is processed by the earliest only.
            if (config.getBitmap() != null) { //recognize by Bitmap
                LOG.d("recognize | Called recognize bitmap method");
                internalRecognizeImage(config, processParamInstance, completion);
            } else if (config.getData() != null) { //recognize by pdf
                LOG.d("recognize | Called recognize pdf method");
                internalRecognizeData(config, processParamInstance, completion);
            } else if (config.getBitmaps() != null) { //recognize with few images and lights
                LOG.d("recognize | Called recognize bitmaps method");
                internalRecognizeBitmaps(config, processParamInstance, completion);
            } else if (config.getImageInputData() != null) { //recognize with image input data
                LOG.d("recognize | Called recognize image input data method");
                internalRecognizeImageInputData(config, processParamInstance, completion);
            } else if (config.getDTC() != null) { // recognize by DTC data
                LOG.d("recognize | Called recognize DTC data");
                internalRecognizeDTCData(processParamInstance, completion);
            } else {
                // Temp data is cleared before status 4 with code 400 is reported for a config with
                // no input.
                clearTempData();
                LOG.d("recognize | Called error: recognize parameters are empty");
                completion.onCompleted(4, null, new DocumentReaderException(400, "The input data is incorrect"));
            }
        }, completion, true);
    }

    /**
     * Scan reads text from the provided image or RFID and extracts document data.
     * Use {@link IDocumentReaderCompletion} to retrieve the corresponding result.
     *
     * @param context    App context
     * @param config     {@link RecognizeConfig}
     * @param completion {@link IDocumentReaderCompletion}
     */
    @Override
    public void recognize(Context context, RecognizeConfig config, IDocumentReaderCompletion completion) {
        if (DocumentReaderValidator.isInvalidInputCheck(completion, config, context)) {
            return;
        }
        checkStartBackendProcessing(() -> {
            this.processParams().setScenario(config.getScenario());
            ProxyFunctionality.setOnlineProcessingConfiguration(config.getOnlineProcessingConfig());
            CoreProcessParamsUtil.livePortrait = config.getLivePortrait();
            CoreProcessParamsUtil.extPortrait = config.getExtPortrait();
            CoreProcessParamsUtil.DTC = config.getDTC();
            if (config.getBitmap() != null) { //recognize by Bitmap
                // Only the bitmap and data paths use the context; the other paths match the
                // overload without it.
                internalRecognizeImage(context, config, processParamInstance, completion);
            } else if (config.getData() != null) { //recognize by pdf
                internalRecognizeData(context, config, processParamInstance, completion);
            } else if (config.getBitmaps() != null) { //recognize with few images and lights
                internalRecognizeBitmaps(config, processParamInstance, completion);
            } else if (config.getImageInputData() != null) { //recognize with image input data
                internalRecognizeImageInputData(config, processParamInstance, completion);
            } else if (config.getDTC() != null) { // recognize by DTC data
                internalRecognizeDTCData(processParamInstance, completion);
            } else {
                clearTempData();
                completion.onCompleted(4, null, new DocumentReaderException(400, "The input data is incorrect"));
            }
        }, completion, true);
    }

    /**
     * Recognizes a single YUV format {@link Image} object.
     *
     * @param image      {@link Image} object
     * @param completion {@link IDocumentReaderCompletion}
     */
    @Override
    public void recognizeImage(Image image, IDocumentReaderCompletion completion) {
        // image processing check input
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, image))
            return;
        checkStartBackendProcessing(() -> {
            ImageInputParam imageParams = new ImageInputParam(
                    image.getWidth(),
                    image.getHeight(),
                    17);

            Camera2Image camera2Image = Camera2Image.createFrameYV(image);
            // A null conversion result ends the call with status 4 and code 400 before any
            // background work is queued.
            if (camera2Image == null) {
                completion.onCompleted(4, null, new DocumentReaderException(400, "Cannot convert image"));
                return;
            }
            // Only the byte conversion runs on the background executor. The Image is read into a
            // Camera2Image on the calling thread, and its width and height are taken before the
            // handoff.
            coreBackgroundExecutor.execute(() -> {
                // preparing of frame
                byte[] frameCamera = CameraUtil.convertFromCamera2(camera2Image);
                coreExecutor.recognizeFrame(frameCamera, imageParams, completion);
            });
        }, completion, true);
    }

    /**
     * Runs Scanner activity View. documentReaderResults object is returned via
     * IDocumentReaderCompletion block.
     *
     * @param context           activity context
     * @param scannerConfig     {@link ScannerConfig}
     * @param scannerCompletion {@link IDocumentReaderCompletion}
     */
    @Override
    public void startScanner(Context context, ScannerConfig scannerConfig, IDocumentReaderCompletion scannerCompletion) {
        // Both scanner entry points use the current manual multipage setting. They differ only in
        // the last flag: true here and false in the deprecated showScanner.
        showScanner(context, scannerConfig, functionalityInstance.isManualMultipageMode(), scannerCompletion, true);
    }

    /**
     * Runs Scanner activity View. documentReaderResults object is returned via
     * documentReaderCompletion block.
     */
    @Override
    @Deprecated
    public void showScanner(Context context, ScannerConfig scannerConfig, IDocumentReaderCompletion scannerCompletion) {
        showScanner(context, scannerConfig, functionalityInstance.isManualMultipageMode(), scannerCompletion, false);
    }

    /**
     * Finishes scanner activity
     */
    @Override
    public void stopScanner(Context context) {
        finishActivity(context);
    }

    /**
     * Starts NFC chip reading and DG parsing
     *
     * @param driver             Implementation of {@link IsoDep}
     * @param rfidCompletion NFC Completion {@link IRfidCompletion}
     */
    @Override
    public void readRFID(IsoDep driver, IRfidCompletion rfidCompletion) {
        readRFID(new IsoDepTag(driver), rfidCompletion, null);
    }

    /**
     * Starts NFC chip reading and DG parsing
     *
     * @param driver             Implementation of {@link IUniversalNfcTag}
     * @param rfidCompletion NFC Completion {@link IRfidCompletion}
     */
    @Override
    public void readRFID(IUniversalNfcTag driver, IRfidCompletion rfidCompletion) {
        readRFID(driver, rfidCompletion, null);
    }

    /**
     * Starts NFC chip reading and DG parsing
     *
     * @param driver                Implementation of {@link IsoDep}
     * @param rfidCompletion    NFC Completion {@link IRfidCompletion}
     * @param requestCompletion interface for request additional parameters
     */
    @Override
    public void readRFID(IsoDep driver, IRfidCompletion rfidCompletion, IRfidReaderRequest requestCompletion) {
        readRFID(new IsoDepTag(driver), rfidCompletion, requestCompletion);
    }

    /**
     * Starts NFC chip reading and DG parsing
     *
     * @param driver                Implementation of {@link IUniversalNfcTag}
     * @param rfidCompletion    NFC Completion {@link IRfidCompletion}
     * @param requestCompletion interface for request additional parameters
     */
    @Override
    public void readRFID(IUniversalNfcTag driver, IRfidCompletion rfidCompletion, IRfidReaderRequest requestCompletion) {
        // input check for nfc reading and parsing
        if (!DocumentReaderValidator.performProcessingRfidInputCheck(rfidCompletion, driver))
            return;

        // All readRFID overloads end here; requestCompletion is null when not given.
        startRfidReading(driver, rfidCompletion, requestCompletion);
    }

    @Override
    public void startRFIDReader(Context context, IRfidReaderCompletion rfidCompletion) {
        // A default RfidConfig is used when none is supplied.
        startRFIDReader(context, new RfidConfig(), rfidCompletion);
    }

    @Override
    public void startRFIDReader(Context context, RfidConfig rfidConfig, IRfidReaderCompletion rfidCompletion) {
        startRFIDReader(context, rfidConfig, rfidCompletion, null);
    }

    @Override
    public void startRFIDReader(Context context, IRfidReaderCompletion rfidCompletion, IRfidReaderRequest rfidRequestCompletion) {
        startRFIDReader(context, new RfidConfig(), rfidCompletion, rfidRequestCompletion);
    }

    @Override
    public void startRFIDReader(Context context,
                                RfidConfig rfidConfig,
                                IRfidReaderCompletion rfidCompletion,
                                IRfidReaderRequest rfidRequestCompletion) {
        // isReading is passed in so a second reader cannot be started while one is running. It is
        // set only after startActivity returns without throwing.
        if (!DocumentReaderValidator.performRfidActivityStartInputCheck(context, rfidCompletion, isReading)) return;
        try {
            // Callbacks are registered and handed to the transceiver before the activity starts,
            // because the intent carries only the config.
            registerCompletion(rfidCompletion);
            setLogHandler(false);
            UniversalDataTransceiver ud = DocReaderDIContainer.getUniversalDataTransceiver();
            ud.rfidRequestCompletion = rfidRequestCompletion;
            ud.rfidCompletion = rfidCompletion;

            Intent intent = new Intent(context, RfidActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // With startDocReaderForResult set, the task is also cleared before the RFID screen
            // opens.
            if(functionality().getStartDocReaderForResult()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            // The config travels as an intent extra, so RfidConfig must be storable in an Intent.
            intent.putExtra("rfidConfig", rfidConfig);

            context.startActivity(intent);
            isReading = true;
        } catch (Exception e) {
            // On failure isReading stays false and the receiver is released, so a later call can
            // try again.
            LOG.d(e);
            rfidCompletion.onCompleted(4, null, new DocumentReaderException(e));
            unregisterReceiver();
        }
    }

    @Override
    public void stopRFIDReader(Context context) {
        finishActivity(context);
    }

    /**
     * Check if new database version is available
     *
     * @param context            Context for work with files system
     * @param databaseUpdatePath link for database update
     * @param checkDbCompletion  result callback - {@link ICheckDatabaseUpdate}
     */
    @Override
    public void checkDatabaseUpdate(Context context, String databaseUpdatePath, ICheckDatabaseUpdate checkDbCompletion) {
        // Null arguments are logged and ignored; no callback reports them.
        if (checkDbCompletion == null) {
            LOG.d("Completion is null, ignore");
            return;
        }

        if (context == null) {
            LOG.d("Failed: Context cannot be null");
            return;
        }
        if (databaseUpdatePath == null) {
            LOG.d("Failed: Database cannot be null");
            return;
        }
        // A non-null download manager means an update is running, and only one may run at a time.
        if (dbDownloadManager != null) {
            LOG.e("CheckDatabaseUpdate already in progress");
            return;
        }
        internalCheckDatabaseUpdate(context, databaseUpdatePath, processParamInstance, checkDbCompletion);
    }

    /**
     * Validate recognition database
     *
     * @param context            Context for work with files system
     * @param databasePath       link for database update
     * @param prepareDbCompletion preparation result callback - {@link IDocumentReaderPrepareDbCompletion}
     */
    @Override
    public void prepareDatabase(Context context, String databasePath, IDocumentReaderPrepareDbCompletion prepareDbCompletion) {
        // The busy flag lets the validator refuse while another database download runs.
        if (DocumentReaderValidator.prepareDatabaseCheck(context, databasePath, prepareDbCompletion, dbDownloadManager != null)) {
            internalPrepareDatabase(context, databasePath, processParamInstance, prepareDbCompletion);
        }
    }

    /**
     * Validate recognition database
     *
     * @param context            Context for work with files system
     * @param databasePath       link for database update
     * @param prepareDbCompletion preparation result callback - {@link IDocumentReaderPrepareCompletion}
     */
    @Override
    @Deprecated
    public void prepareDatabase(Context context, String databasePath, IDocumentReaderPrepareCompletion prepareDbCompletion) {
        if (DocumentReaderValidator.prepareDatabaseCheck(context, databasePath, prepareDbCompletion, dbDownloadManager != null)) {
            internalPrepareDatabase(context, databasePath, processParamInstance, prepareDbCompletion);
        }
    }

    /**
     * Remove database and free memory
     *
     * @param context Context for work with files system
     * @return true if the database was removed, otherwise false
     */
    @Override
    public boolean removeDatabase(Context context) {
        if (context == null) {
            return false;
        }
        // The application path is set from the context first, since removal works on it. Any
        // exception is logged and reported as false.
        this.initApplicationPath(context);
        try {
            return removeExternalResources(applicationPath);
        } catch (Exception e) {
            LOG.e(e);
            return false;
        }
    }

    /**
     * Functions checks Database updates, download and install them.
     *
     * @param context              Context for work with files system
     * @param databaseUpdateOldUrl link for database update
     * @param completion           preparation result callback
     */
    @Override
    @Deprecated
    public void runAutoUpdate(Context context, String databaseUpdateOldUrl, IDocumentReaderPrepareCompletion completion) {
        if (DocumentReaderValidator.runAutoUpdateCheck(context, databaseUpdateOldUrl, completion, dbDownloadManager != null)) {
            internalRunAutoUpdate(context, databaseUpdateOldUrl, processParamInstance, completion);
        }
    }

    /**
     * Functions checks Database updates, download and install them.
     *
     * @param context              Context for work with files system
     * @param databaseUpdateOldUrl link for database update
     * @param completion           preparation result callback
     */
    @Override
    public void runAutoUpdate(Context context, String databaseUpdateOldUrl, IDocumentReaderPrepareDbCompletion completion) {
        if (DocumentReaderValidator.runAutoUpdateCheck(context, databaseUpdateOldUrl, completion, dbDownloadManager != null)) {
            internalRunAutoUpdate(context, databaseUpdateOldUrl, processParamInstance, completion);
        }
    }

    /**
     * Functions cancel UpdateDB process.
     *
     * @return info about the result
     */
    @Override
    public boolean cancelDBUpdate(Context context) {
        // Clearing the manager after cancel lets a new update start. The context is only checked
        // for null.
        if (context != null && dbDownloadManager != null) {
            dbDownloadManager.cancel();
            dbDownloadManager = null;
            return true;
        } else return false;
    }

    /**
     * Enables or disables core and SDK logs
     */
    @Override
    public void setEnableCoreLogs(Boolean enableLogs) {
        // Null disables logging. Core and SDK logs always follow the same value.
        if (enableLogs == null) {
            coreExecutor.setEnableLogs(false);
            LOG.isEnableLog = false;
        } else {
            coreExecutor.setEnableLogs(enableLogs);
            LOG.isEnableLog = enableLogs;
        }
    }

    /**
     * Add PKD certificates to CertStore
     *
     * @param certificates List of {@link PKDCertificate}
     */
    @Override
    public void addPKDCertificates(List<PKDCertificate> certificates) {
        // Ignored silently before initialization.
        if (!isReady()) return;
        coreExecutor.addPKDCertificates(certificates);
    }

    /**
     * Clear CertStore from PKD certificates
     */
    @Override
    public void clearPKDCertificates() {
        if (!isReady()) return;
        coreExecutor.clearPKDCertificates();
    }

    /**
     * Create face person for face api
     *
     * @param images          list of {@link FaceImage} images for various lights
     * @param personCompletion {@link ICreatePersonCompletion} completion
     */
    @Override
    public void createPerson(List<FaceImage> images, ICreatePersonCompletion personCompletion) {
        // Returns before the completion is called when the reader is not ready.
        if (!isReady()) {
            LOG.e("Cannot create a person, DocumentReader is not ready");
            return;
        }
        ProcessParam param = this.processParams();
        if (!DocumentReaderValidator.createPerson(images, param, personCompletion))
            return;
        coreExecutor.createFace(param, images, personCompletion);
    }

    /**
     * Call deinitialization of previously created instance of documentReader
     */
    @Override
    public void deinitializeReader() {
        if (!isReady()) {
            LOG.d("Skip deinitializatior for not ready reader");
            return;
        }
        // Skipped while the core is busy or another deinitialization is running.
        if (coreExecutor.isInProcess() || DocReaderDIContainer.deinitializationProcess.isInProcess()) {
            LOG.d("Deinitialization already in process, skip");
            return;
        }
        // The list is final, so it is emptied in place rather than reassigned; anyone holding it
        // sees it become empty.
        availableScenarios.clear();
        internalDeinitialization();
    }

    @Override
    public void resetConfiguration() {
        // Fresh objects replace the old ones, so references returned earlier by processParams(),
        // customization(), functionality() or rfidScenario() no longer affect the reader. Fetch
        // them again after a reset.
        customizationInstance = new ParamsCustomization();
        processParamInstance = new ProcessParam();
        functionalityInstance = new Functionality();
        rfidScenarioInstance = new RfidScenario();
        clearTempData();
    }

    /**
     * Pass {@link IVideoEncoderCompletion} IVideoEncoderCompletion
     * to listen for VideoEncoder callbacks.
     */
    @Override
    public void setVideoEncoderCompletion(IVideoEncoderCompletion completion) {
        // Only a weak reference is kept, so the caller must hold the completion strongly or its
        // callbacks may stop once it is collected.
        videoEncoderCompletion = new WeakReference<>(completion);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * @return unique session CaptureSessionId inside the latest capture process
     */
    @Override
    public String getVideoCaptureSessionId() {
        // Null when no capture session has been recorded.
        return (videoCaptureSessionGuid != null) ? videoCaptureSessionGuid.toString() : null;
    }

    /**
     * Set TCC parameters
     *
     * @param args               {@link TccParams} parameters for setup
     * @param tccParamsCallback {@link ITccParamsCompletion} callback for receiving results from the setup process
     */
    @Override
    public void setTccParams(TccParams args, ITccParamsCompletion tccParamsCallback) {
        // Without a callback nothing can be reported, so the call is dropped. The other checks run
        // in order: readiness, arguments, then a busy core with code 25.
        if (tccParamsCallback == null) {
            LOG.d("===ITccParamsCompletion is null===");
            return;
        }
        if (!isReady()) {
            tccParamsCallback.onSetTccParamsCompleted(false, new DocumentReaderException("DocumentReader is not ready"));
            return;
        }
        if (args == null) {
            tccParamsCallback.onSetTccParamsCompleted(false, new DocumentReaderException("Input params cannot be null"));
            return;
        }
        if (coreExecutor.isInProcess()) {
            tccParamsCallback.onSetTccParamsCompleted(false, new DocumentReaderException(25, "Already in process"));
            return;
        }
        coreExecutor.setTccParams(args, tccParamsCallback);
    }

    /**
     * Special device config
     *
     * @param deviceConfig array of device configuration: DEVICE_7310 - special scanner configuration
     */
    public void setDeviceConfig(RegDeviceConfigType[] deviceConfig) {
        // Null clears the config. Only DEVICE_7310 is recognized; other values are ignored, and an
        // array without it leaves the previous config unchanged.
        if (deviceConfig == null) {
            currentDeviceConfig = null;
            return;
        }
        for (RegDeviceConfigType config:deviceConfig) {
            if (config == RegDeviceConfigType.DEVICE_7310) {
                currentDeviceConfig = new RegDeviceConfig(RegDeviceConfigType.DEVICE_7310);
            }
        }
    }

    /**
     * Return special device config
     *
     * @return configured device type, or null if none is set
     */
    public RegDeviceConfigType getDeviceConfig() {
        // DEVICE_7310 is the only type that can be stored, so any non-null config maps to it.
        if (currentDeviceConfig == null) return null;
        return RegDeviceConfigType.DEVICE_7310;
    }

    @Override
    public void setLocale(String locale) {
        // The value is stored as given, without validation; null is kept too.
        this.apiLocale = locale;
    }

    @Override
    public String getLocale() {
        return apiLocale;
    }
}
