/*
 * Runs the document reader's recognition, scanner, mDL and database flows. It checks input, starts
 * a recognition session, and then hands the work either to the local CoreExecutor or, when online
 * processing is configured, to a NetworkService on a background thread. Results return through the
 * registered IDocumentReaderCompletion. Once a flow ends, unregisterReceiver drops that callback
 * along with the RFID transceiver callbacks, the log file handler and the installed exception
 * handler. Initialization runs in stages: path setup and migration on backgroundExecutor, then
 * native wrapper creation and the init service on coreBackgroundExecutor, with
 * documentReaderInitCompletion held between stages. Session state is reset under mutex, and
 * clearTempData wipes the static parameters in CoreProcessParamsUtil and ProxyFunctionality at the
 * end of each flow.
 */
package com.ralnevio.documentreader.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.ralnevio.common.BaseRegulaSDK;
import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.common.utils.FileUtil;
import com.ralnevio.common.utils.LogFormatter;
import com.ralnevio.common.utils.RegCommonLog;
import com.ralnevio.common.utils.RegExceptionHandler;
import com.ralnevio.documentreader.api.completions.IBasePrepareCompletion;
import com.ralnevio.documentreader.api.completions.ICheckDatabaseUpdate;
import com.ralnevio.documentreader.api.completions.IDeviceEngagementCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderAddDataToPackage;
import com.ralnevio.documentreader.api.completions.IDocumentReaderBackendProcessing;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareDbCompletion;
import com.ralnevio.documentreader.api.completions.IVideoEncoderCompletion;
import com.ralnevio.documentreader.api.completions.model.PrepareProgress;
import com.ralnevio.documentreader.api.completions.rfid.IRfidCompletion;
import com.ralnevio.documentreader.api.completions.rfid.IRfidReaderRequest;
import com.ralnevio.documentreader.api.config.RecognizeConfig;
import com.ralnevio.documentreader.api.config.ScannerConfig;
import com.ralnevio.documentreader.api.enums.eMDLDeviceEngagement;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.core.CoreScenarioUtil;
import com.ralnevio.documentreader.api.internal.helpers.BackgroundExecutor;
import com.ralnevio.documentreader.api.internal.helpers.DocumentReaderValidator;
import com.ralnevio.documentreader.api.internal.init.InitCompletion;
import com.ralnevio.documentreader.api.internal.params.CoreProcessParamsUtil;
import com.ralnevio.documentreader.api.internal.params.ICoreParam;
import com.ralnevio.documentreader.api.internal.params.ImageInputParam;
import com.ralnevio.documentreader.api.internal.params.InitParam;
import com.ralnevio.documentreader.api.internal.params.RecognizeParams;
import com.ralnevio.documentreader.api.internal.params.ScannerParams;
import com.ralnevio.documentreader.api.internal.service.NetworkService;
import com.ralnevio.documentreader.api.internal.utils.Common;
import com.ralnevio.documentreader.api.nfc.BleMdlDevice;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.params.BaseDocReaderConfig;
import com.ralnevio.documentreader.api.params.BleDeviceConfig;
import com.ralnevio.documentreader.api.params.DocReaderConfig;
import com.ralnevio.documentreader.api.params.Functionality;
import com.ralnevio.documentreader.api.params.ImageInputData;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;
import com.ralnevio.documentreader.api.params.ProcessParam;
import com.ralnevio.documentreader.api.params.RegDeviceConfig;
import com.ralnevio.documentreader.api.params.mdl.DataRetrieval;
import com.ralnevio.documentreader.api.params.mdl.DeviceEngagement;
import com.ralnevio.documentreader.api.results.DocReaderDocumentsDatabase;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.logging.FileHandler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Holds the mutable per-session state that all flows share, so only one scanner, crop screen or
 * recognition can be tracked at a time. Each flow registers its callback in a field and expects
 * unregisterReceiver or notifyClient to release it.
 */
abstract class BaseDocumentReader extends BaseRegulaSDK implements IDocumentReader {
    /**
     * Base name of the captured log file. It becomes "android_log.txt" inside a session log
     * folder, or "android_log_" plus a timestamp inside storagePath/tmp. copyToFolder relies on
     * that trailing underscore to move only the timestamped variant.
     */
    static final String ANDROID_LOG = "android_log";
    /**
     * FileHandler attached to the root java.util.logging logger by setLogHandler. closeLogHandler
     * does nothing while this is null.
     */
    private FileHandler handler;
    /**
     * Target of the current log capture. It is chosen lazily in setLogHandler and forgotten in
     * closeLogHandler after copyToFolder has tried to move it.
     */
    private File logsFile;
    protected final CoreExecutor coreExecutor;
    /**
     * Callback of the running flow, set by registerCompletion and nulled by unregisterReceiver.
     * The notifyClient overloads that take no callback read it at call time.
     */
    IDocumentReaderCompletion documentReaderCompletion;
    /**
     * Results of the current session. New sessions clear this object in place rather than
     * replacing it, unless it is null.
     */
    DocumentReaderResults documentReaderResults;
    IDeviceEngagementCompletion deviceEngagementCompletion;
    WeakReference<IVideoEncoderCompletion> videoEncoderCompletion;
    protected final BackgroundExecutor backgroundExecutor;
    /**
     * Pending callback of an initialization in flight. While it is non-null, a further
     * initializeDocumentReader call only swaps in its own callback and returns, so only the latest
     * caller is told the outcome.
     */
    IDocumentReaderInitCompletion documentReaderInitCompletion;
    protected final BackgroundExecutor coreBackgroundExecutor;
    /**
     * Active database download or update check. The download callbacks and the failure paths set
     * it back to null.
     */
    DbDownloadManager dbDownloadManager;
    /**
     * Guards the reset of documentReaderResults and videoCaptureSessionGuid when a normal or
     * backend session starts.
     */
    protected final Object mutex = new Object();
    protected boolean isReading;
    protected boolean isBackendSessionStarted;
    /**
     * Set once the camera activity has been launched. unregisterReceiver resets it, and it is
     * passed to the activity-start validator so a second screen is refused while one is showing.
     */
    protected boolean isShowing;
    /**
     * Keeps the backend-session callback built in checkStartBackendProcessing reachable until it
     * fires; the callback then clears this field itself.
     */
    IDocumentReaderBackendProcessing backendProcessingCallbackRef;
    /**
     * Regenerated on every normal or backend session start. Its string form is copied into the
     * results as videoCaptureSessionId.
     */
    UUID videoCaptureSessionGuid;
    /**
     * Folder under the internal files directory. prepareInitialization and
     * internalDeinitialization delete it.
     */
    String processingVideoPath;
    /**
     * Last non-null response from the init service. Deinitialization replaces it with a fresh
     * empty response.
     */
    InitializationResponse initializationResponse;


    /**
     * Substitutes an empty DocumentReaderResults for null, so code that reads the field after this
     * setter can dereference it.
     */
    protected void setDocumentReaderResults(DocumentReaderResults documentReaderResults) {
        this.documentReaderResults =
                documentReaderResults == null
                        ? new DocumentReaderResults()
                        : documentReaderResults;
    }

    /**
     * All collaborators come from DocReaderDIContainer; the core executor is built by its factory
     * rather than constructed here.
     */
    BaseDocumentReader() {
        this.backgroundExecutor = DocReaderDIContainer.getBackgroundExecutor();
        this.coreBackgroundExecutor = DocReaderDIContainer.getCoreBackgroundExecutor();
        this.coreExecutor = DocReaderDIContainer.factory.createCoreExecutor();
    }

    /**
     * Recognizes one frame into whatever session is already open: no new session is started and
     * results are not reset. Returns false when validation fails; otherwise it returns the core
     * executor's answer.
     */
    protected boolean recognizeImageFrame(final Bitmap image, final ImageInputParam imageInputParam, final ProcessParam processParam,
                                          final IDocumentReaderCompletion documentReaderCompletion
    ) {
        if (!DocumentReaderValidator.performProcessingInputCheck(documentReaderCompletion, image, imageInputParam))
            return false;
        RecognizeParams params = new RecognizeParams(imageInputParam, processParam);
        return coreExecutor.recognizeBitmap(12101, image, params, documentReaderCompletion);
    }


    /**
     * Rejects the call when the core is busy, then resets the session. recognizeBitmap runs only
     * inside the new session's start callback, so recognition never sees the previous session's
     * results.
     */
    protected void recognizeImage(Bitmap image, RecognizeParams params, IDocumentReaderCompletion documentReaderCompletion) {
        if (!DocumentReaderValidator.performRecognizeProcessingInputCheck(documentReaderCompletion, ProxyFunctionality.getOnlineProcessingConfiguration(), image, params))
            return;
        if (!performRecognizeImageInputCheck(documentReaderCompletion))
            return;
        Runnable recognize = () -> recognizeBitmap(image, params, documentReaderCompletion);
        startNewSessionInternal(recognize);
    }

    /**
     * Reports action 4 with error 25 while the core is busy. Without a backend config the session
     * is reset first; with one, the bitmap is recognized at once in the current session.
     */
    protected void recognizeScannerImage(Bitmap image, RecognizeParams params, IDocumentReaderCompletion documentReaderCompletion) {
        if (!DocumentReaderValidator.performRecognizeProcessingInputCheck(documentReaderCompletion, ProxyFunctionality.getOnlineProcessingConfiguration(), image, params))
            return;

        if (coreExecutor.isInProcess()) {
            documentReaderCompletion.onCompleted(4, null, new DocumentReaderException(25, "Recognition already in process"));
            return;
        }

        if (processParams().backendProcessingConfig == null) {
            Runnable recognize = () -> recognizeBitmap(image, params, documentReaderCompletion);
            startNewSessionInternal(recognize);
        } else
            recognizeBitmap(image, params, documentReaderCompletion);
    }

    /**
     * Frame variant for core image data, wrapped in ScannerParams. Like the bitmap frame method,
     * it starts no session.
     */
    protected void recognizeVideoFrame(CoreImageData[] coreImagesData, ImageInputParam imageInputParam, ProcessParam processParam, final IDocumentReaderCompletion documentReaderCompletion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(documentReaderCompletion, coreImagesData, imageInputParam))
            return;
        ScannerParams scannerParams = new ScannerParams(imageInputParam, processParam);
        this.coreExecutor.recognizeCoreImageData(12101, coreImagesData, scannerParams, documentReaderCompletion);
    }

    /**
     * Same as recognizeVideoFrame for core image data, but it wraps the input in RecognizeParams
     * and passes 12104 instead of 12101.
     */
    protected void recognizeImageFrame(CoreImageData[] coreImagesData, ImageInputParam imageInputParam, ProcessParam processParam, final IDocumentReaderCompletion documentReaderCompletion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(documentReaderCompletion, coreImagesData, imageInputParam))
            return;
        RecognizeParams params = new RecognizeParams(imageInputParam, processParam);
        this.coreExecutor.recognizeCoreImageData(12104, coreImagesData, params, documentReaderCompletion);
    }


    protected void notifyClientAndFinishActivity(Activity context, int action, DocumentReaderException e) {
        notifyClientAndFinishActivity(context, action, documentReaderResults, e);
    }

    /**
     * Copies the callback to a local before unregisterReceiver nulls the field; without that copy
     * the client would never be notified. The activity is finished, and temp data cleared, only
     * after the client has been told.
     */
    protected void notifyClientAndFinishActivity(Activity context, int action, DocumentReaderResults results, DocumentReaderException e) {
        IDocumentReaderCompletion client = documentReaderCompletion;
        unregisterReceiver();
        notifyClient(client, action, results, e);
        context.finish();
        clearTempData();
    }

    protected void notifyClient(int action, DocumentReaderException e) {
        notifyClient(action, documentReaderResults, e);
    }

    protected void notifyClient(IDocumentReaderCompletion complCallback, int action, DocumentReaderException e) {
        notifyClient(complCallback, action, documentReaderResults, e);
    }

    protected void notifyClient(final int action, final DocumentReaderResults results, final DocumentReaderException exception) {
        notifyClient(documentReaderCompletion, action, results, exception);
    }

    /**
     * Actions 3 and 6 release all registrations before the callback runs; any other action keeps
     * them, so later callbacks can still arrive. The callback arrives as a parameter, so it is
     * still invoked after unregisterReceiver has nulled the field.
     */
    protected void notifyClient(final IDocumentReaderCompletion complCallback, final int action, final DocumentReaderResults results, final DocumentReaderException exception) {
        if (action == 3 || action == 6)
            unregisterReceiver();
        if (complCallback != null)
            complCallback.onCompleted(action, results, exception);
    }

    /**
     * Uses the same copy-then-unregister order as notifyClientAndFinishActivity, but for the
     * device engagement callback. A null client is skipped, and the activity is still finished.
     */
    protected void notifyEngageClientAndFinishActivity(Activity context, DeviceEngagement engagement, DocumentReaderException e) {
        IDeviceEngagementCompletion client = deviceEngagementCompletion;
        unregisterReceiver();

        if (client != null)
            client.onCompleted(engagement, e);
        context.finish();
        clearTempData();
    }

    /**
     * Builds the image input description from the bitmap size: a 1920x1080 bitmap gives
     * ImageInputParam(1920, 1080, 254). recognizeImage then validates again and checks whether the
     * core is busy.
     */
    protected void internalRecognizeImage(@NonNull RecognizeConfig config, @NonNull ProcessParam processParam, @NonNull IDocumentReaderCompletion documentReaderCompletion) {
        Bitmap image = config != null ? config.getBitmap() : null;
        if (!DocumentReaderValidator.performRecognizeProcessingInputCheck(documentReaderCompletion, ProxyFunctionality.getOnlineProcessingConfiguration(), image, config))
            return;

        ImageInputParam imageInputParam = new ImageInputParam(image.getWidth(), image.getHeight(), 254);
        RecognizeParams params = new RecognizeParams(imageInputParam, processParam, config.getOneShotIdentification());

        recognizeImage(image, params, documentReaderCompletion);
    }

    protected void internalRecognizeImage(@NonNull Context context, @NonNull RecognizeConfig config, @NonNull ProcessParam processParam, @NonNull IDocumentReaderCompletion documentReaderCompletion) {
        Bitmap image = config != null ? config.getBitmap() : null;
        if (!DocumentReaderValidator.performRecognizeProcessingInputCheck(documentReaderCompletion, ProxyFunctionality.getOnlineProcessingConfiguration(), image, config))
            return;

        // On action 0, when manual crop is available, the crop screen opens instead of the client
        // being notified. Every other action passes through unchanged.
        internalRecognizeImage(config, processParam, (action, results, error) -> {
            if (action == 0 && processParam.isManualCropAvailable()) {
                startManualCrop(context, documentReaderCompletion, action, results, error);
            } else
                documentReaderCompletion.onCompleted(action, results, error);
        });
    }

    /**
     * Raw bytes are sent online only when online processing is on and this RecognizeConfig carries
     * its own OnlineProcessingConfig. The online request then uses that config's ProcessParam
     * instead of processParam. Otherwise the core recognizes the bytes after a fresh session
     * starts.
     */
    protected void internalRecognizeData(@NonNull RecognizeConfig config, @NonNull ProcessParam processParam, @NonNull IDocumentReaderCompletion documentReaderCompletion) {
        byte[] data = config != null ? config.getData() : null;
        if (!DocumentReaderValidator.performRecognizeProcessingInputCheck(documentReaderCompletion, ProxyFunctionality.getOnlineProcessingConfiguration(), data, config))
            return;
        if (!performRecognizeImageInputCheck(documentReaderCompletion))
            return;
        RecognizeParams params = new RecognizeParams(processParam, config.getOneShotIdentification());

        OnlineProcessingConfig onlineProcessingConfig = config.getOnlineProcessingConfig();
        if (ProxyFunctionality.isOnlineProcessing() && onlineProcessingConfig != null) {
            RecognizeParams onlineParams = new RecognizeParams(onlineProcessingConfig.getProcessParam(), config.getOneShotIdentification());
            sendRecognizeRequestToService(onlineProcessingConfig, data, onlineParams, functionality(), documentReaderCompletion);
        } else {
            Runnable readBinaryData = () -> coreExecutor.recognizeBinaryData(data, params, documentReaderCompletion);
            startNewSessionInternal(readBinaryData);
        }
    }

    /**
     * Wraps internalRecognizeData so that a successful result (action 0) goes to manual crop when
     * processParam allows it.
     */
    protected void internalRecognizeData(@NonNull Context context, @NonNull RecognizeConfig config, @NonNull ProcessParam processParam, @NonNull IDocumentReaderCompletion documentReaderCompletion) {
        byte[] data = config != null ? config.getData() : null;
        if (!DocumentReaderValidator.performRecognizeProcessingInputCheck(documentReaderCompletion, ProxyFunctionality.getOnlineProcessingConfiguration(), data, config))
            return;
        internalRecognizeData(config, processParam, (action, results, error) -> {
            if (action == 0 && processParam.isManualCropAvailable()) {
                startManualCrop(context, documentReaderCompletion, action, results, error);
            } else
                documentReaderCompletion.onCompleted(action, results, error);
        });
    }

    /**
     * Places the config at index 0 and the bitmaps after it, so one validator call checks all of
     * them. For example, 3 bitmaps give an array of length 4 with bitmaps at 1..3, and null
     * bitmaps give just [config].
     */
    protected void internalRecognizeBitmaps(@NonNull RecognizeConfig config, @NonNull ProcessParam processParam, @NonNull IDocumentReaderCompletion documentReaderCompletion) {
        Bitmap[] images = config != null ? config.getBitmaps() : null;
        Object[] inputArray;
        if (images != null) {
            inputArray = new Object[1 + images.length];
            System.arraycopy(images, 0, inputArray, 1, images.length);
        } else {
            inputArray = new Object[1];
        }
        inputArray[0] = config;
        if (!DocumentReaderValidator.performRecognizeProcessingInputCheck(documentReaderCompletion, ProxyFunctionality.getOnlineProcessingConfiguration(), inputArray))
            return;
        if (!performRecognizeImageInputCheck(documentReaderCompletion))
            return;
        RecognizeParams params = new RecognizeParams(processParam, config.getOneShotIdentification());

        OnlineProcessingConfig onlineProcessingConfig = config.getOnlineProcessingConfig();
        if (ProxyFunctionality.isOnlineProcessing() && onlineProcessingConfig != null) {
            RecognizeParams onlineParams = new RecognizeParams(onlineProcessingConfig.getProcessParam(), config.getOneShotIdentification());
            sendRecognizeRequestToService(onlineProcessingConfig, images, onlineParams, functionality(), documentReaderCompletion);
        } else {
            Runnable recognize = () -> coreExecutor.recognizeImages(images, params, documentReaderCompletion);
            startNewSessionInternal(recognize);
        }
    }

    /**
     * Unlike the data and bitmap variants, this one takes the online config from
     * ProxyFunctionality rather than from the RecognizeConfig. The ImageInputData array goes to
     * the service without being re-encoded here.
     */
    protected void internalRecognizeImageInputData(@NonNull RecognizeConfig config, @NonNull ProcessParam processParam, @NonNull IDocumentReaderCompletion documentReaderCompletion) {
        ImageInputData[] images = config != null ? config.getImageInputData() : null;
        if (!DocumentReaderValidator.performRecognizeProcessingInputCheck(documentReaderCompletion, ProxyFunctionality.getOnlineProcessingConfiguration(), (Object[]) images))
            return;
        if (!performRecognizeImageInputCheck(documentReaderCompletion))
            return;
        OnlineProcessingConfig onlineProcessingConfig = ProxyFunctionality.getOnlineProcessingConfiguration();
        if (ProxyFunctionality.isOnlineProcessing() && onlineProcessingConfig != null) {
            RecognizeParams onlineParams = new RecognizeParams(onlineProcessingConfig.getProcessParam(), config.getOneShotIdentification());
            sendRecognizeRequestToService(onlineProcessingConfig, onlineParams, images, functionality(), documentReaderCompletion);
        } else {
            Runnable recognize = () -> coreExecutor.recognizeImageInputData(images, new RecognizeParams(processParam, config.getOneShotIdentification()), documentReaderCompletion);
            startNewSessionInternal(recognize);
        }
    }

    /**
     * Takes no image input; the core reads the DTC data after a fresh session has started.
     */
    protected void internalRecognizeDTCData(@NonNull ProcessParam processParam, @NonNull IDocumentReaderCompletion documentReaderCompletion) {
        if (!DocumentReaderValidator.performRecognizeProcessingInputCheck(documentReaderCompletion, ProxyFunctionality.getOnlineProcessingConfiguration()))
            return;
        if (!performRecognizeImageInputCheck(documentReaderCompletion))
            return;
        Runnable dtcRecognize = () -> coreExecutor.recognizeDTCData(new RecognizeParams(processParam), documentReaderCompletion);

        startNewSessionInternal(dtcRecognize);
    }


    /**
     * Resets the session with nothing to run afterwards.
     */
    void startNewSessionInternal() {
        startNewSessionInternal(null);
    }

    /**
     * Three outcomes. With a runnable and a backend config, the runnable runs at once and results
     * are left untouched. When the reader is not ready, the runnable runs only under online
     * processing, and nothing is reset. Otherwise results are reset and the core session is
     * started. A null runnable with a backend config falls through to the normal reset.
     */
    private void startNewSessionInternal(Runnable runnable) {
        if (runnable != null && processParams().backendProcessingConfig != null) {
            runnable.run();
            return;
        }

        // do not start new session with full functionality if docreader is not initialized
        if (!isReady()) {
            LOG.d("Start new session failed: DocumentReader not init, check if online processing");
            OnlineProcessingConfig onlineProcessingConfig = ProxyFunctionality.getOnlineProcessingConfiguration();
            if (ProxyFunctionality.isOnlineProcessing() && onlineProcessingConfig != null) {
                LOG.d("Do not start new session, but execute online processing");
                if (runnable != null)
                    runnable.run();
            }
            return;
        }

        // The guid and the result reset happen together under mutex, so a concurrent backend
        // session start cannot interleave with them.
        synchronized (mutex) {
            // generate video capture session guid
            videoCaptureSessionGuid = UUID.randomUUID();
            // reinitialize results, clear everything
            if (documentReaderResults != null) {
                documentReaderResults.clear();
            } else
                documentReaderResults = new DocumentReaderResults();

            // The session id is written into the results only when processing video is recorded.
            if (ProxyFunctionality.doRecordProcessingVideo())
                documentReaderResults.videoCaptureSessionId = videoCaptureSessionGuid.toString();
            LOG.d("Start new session, results cleared");
        }

        // The runnable runs in the start callback whatever action or error the callback reports.
        // Afterwards, logging is switched to the session's log folder.
        coreExecutor.startNewSession(processParams(), (action, results, error) -> {
            if (runnable != null)
                runnable.run();
            setLogHandler(false);
        });
    }


    /**
     * Returns silently when the reader is not ready. Unlike a normal session, a backend session
     * always stores the capture session id in the results.
     */
    void startBackendSession(@NonNull IDocumentReaderBackendProcessing backendProcessingCallback) {
        LOG.d("startBackendSession isBackendSessionStarted " + isBackendSessionStarted);
        // do not start new session with full functionality if docreader is not initialized
        if (!isReady()) {
            LOG.d("Start new session failed: DocumentReader not init");
            return;
        }

        // An already started backend session is reported as started at once, with no error, and
        // nothing is reset.
        if (isBackendSessionStarted) {
            if (backendProcessingCallback != null)
                backendProcessingCallback.onStartProcessing(null);
            return;
        }

        synchronized (mutex) {
            // generate video capture session guid
            videoCaptureSessionGuid = UUID.randomUUID();
            // reinitialize results, clear everything
            if (documentReaderResults != null) {
                documentReaderResults.clear();
            } else
                documentReaderResults = new DocumentReaderResults();

            documentReaderResults.videoCaptureSessionId = videoCaptureSessionGuid.toString();
            LOG.d("Start new backend session, results cleared");
        }

        isBackendSessionStarted = false;
        coreExecutor.startBackendSession(processParams(), backendProcessingCallback);
    }

    void addDataToPackage(byte[] image, JSONObject packageInfo, String packageContentKey, IDocumentReaderAddDataToPackage callback) {
        coreExecutor.addDataToPackage(image, packageInfo, packageContentKey, callback);
    }

    /**
     * The online request keeps the caller's image input and one-shot settings but swaps in the
     * online config's ProcessParam. The local path passes 12104 to the core.
     */
    private void recognizeBitmap(Bitmap image, RecognizeParams params, IDocumentReaderCompletion completion) {
        OnlineProcessingConfig onlineProcessingConfig = ProxyFunctionality.getOnlineProcessingConfiguration();
        if (ProxyFunctionality.isOnlineProcessing() && onlineProcessingConfig != null) {
            RecognizeParams onlineParams = new RecognizeParams(
                    params.getImageInputParam(),
                    onlineProcessingConfig.getProcessParam(),
                    params.getOneShotIdentification()
            );

            sendRecognizeRequestToService(onlineProcessingConfig, new Bitmap[]{image}, onlineParams, functionality(), completion);
        } else {
            coreExecutor.recognizeBitmap(12104, image, params, completion);
        }
    }

    /**
     * Ends a flow: drops every client and RFID callback, clears the showing and reading flags,
     * closes log capture, and restores the exception handler that setLogHandler replaced.
     */
    void unregisterReceiver() {
        documentReaderCompletion = null;
        deviceEngagementCompletion = null;
        onClickListener = null;
        unregisterRfidReceivers();
        isShowing = false;
        isReading = false;
        closeLogHandler();
        unregisterExceptionHandler();
    }

    /**
     * setLogHandler installs a RegExceptionHandler as the process default. This puts back the
     * handler it wraps. When no wrapped handler exists, the RegExceptionHandler stays installed.
     */
    private void unregisterExceptionHandler() {
        final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (defaultExceptionHandler instanceof RegExceptionHandler) {
            final Thread.UncaughtExceptionHandler userHandler = ((RegExceptionHandler) defaultExceptionHandler).getUserUncaughtExceptionHandler();
            if (userHandler != null)
                Thread.setDefaultUncaughtExceptionHandler(userHandler);
        }
    }

    /**
     * External-storage root, set once by initApplicationPath. It holds the legacy database
     * location and the tmp log folder.
     */
    String storagePath;
    /**
     * Internal-storage root, set once by initApplicationPath. It is where the database lives after
     * migration.
     */
    String applicationPath;
    RegDeviceConfig currentDeviceConfig;
    View.OnClickListener onClickListener;

    /**
     * Opens the camera through CameraPermissionsActivity, naming CaptureActivity3 as the activity
     * to run. When isResume is false the session state is reset first. Every early exit clears
     * temp data so the static parameters set for this scan do not linger.
     */
    protected void showScanner(final Context context, final ScannerConfig config, final boolean isResume, final IDocumentReaderCompletion completion, boolean newUi) {
        if (DocumentReaderValidator.isInvalidInputCheck(completion, config, context)) {
            clearTempData();
            return;
        }

        // A null scenario is stored as an empty string.
        processParams().setScenario(config.getScenario() == null ? "" : config.getScenario());

        // The previous flow's online config and portraits are wiped first. This config's online
        // config is then installed before the validator and the camera checks read it.
        clearTempData();
        ProxyFunctionality.setOnlineProcessingConfiguration(config.getOnlineProcessingConfig());

        if (!DocumentReaderValidator.performActivityStartInputCheck(context, completion, isShowing, ProxyFunctionality.getOnlineProcessingConfiguration())) {
            clearTempData();
            return;
        }

        DocumentReaderScenario scannerScenario = CoreScenarioUtil.getDefaultScenario(ProxyFunctionality.getOnlineProcessingConfiguration());
        int width = ProxyFunctionality.getPreviewWidth(scannerScenario);
        int height = ProxyFunctionality.getPreviewHeight(scannerScenario);
        // The camera mode is derived from the preview size of the scenario chosen for the active
        // online config, and the camera check uses it.
        int cameraMode = ProxyFunctionality.getCameraMode(width, height);

        int cameraID = config.getCameraId();

        if (!DocumentReaderValidator.isCameraAvailableForUse(context, scannerScenario, cameraID, cameraMode)) {
            // An unavailable camera is reported as action 4 with error 40, without launching
            // anything or registering the callback.
            completion.onCompleted(4, null, new DocumentReaderException(40));
            return;
        }

        try {
            registerCompletion(completion);

            if (!isResume) {
                isBackendSessionStarted = false;
                // A fresh session starts unless the capture mode is 2, or a backend config is set
                // while online processing is off. In those cases only a timestamped log file is
                // opened.
                if (ProxyFunctionality.getCaptureMode(scannerScenario) != 2
                        && (processParams().backendProcessingConfig == null || ProxyFunctionality.isOnlineProcessing())) {
                    startNewSession();
                } else {
                    setLogHandler(true);
                }
            }

            // Portrait settings travel to the capture screen through static fields; clearTempData
            // resets them.
            CoreProcessParamsUtil.livePortrait = config.getLivePortrait();
            CoreProcessParamsUtil.extPortrait = config.getExtPortrait();

            Intent mIntent = new Intent(context, CameraPermissionsActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context.
            if (!(context instanceof Activity))
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            mIntent.putExtra("cameraID", cameraID);
            mIntent.putExtra("new_ui", newUi);
            mIntent.putExtra("camActivityType", CaptureActivity3.class.getName());
            context.startActivity(mIntent);
            // Set only after startActivity returns, so a failed launch leaves the flag false.
            isShowing = true;
        } catch (Exception e) {
            // On failure the client receives action 4 with the exception, and all registrations
            // are dropped.
            LOG.d(e);
            clearTempData();
            completion.onCompleted(4, null, new DocumentReaderException(e));
            unregisterReceiver();
        }
    }

    /**
     * Below Android 12 (S), when the app is not in the foreground, the crop screen is skipped. The
     * original action and results are returned with error 700 instead. From S on, no foreground
     * check is made.
     */
    void startManualCrop(final Context context, IDocumentReaderCompletion completion, int action, DocumentReaderResults results, DocumentReaderException error) {
        boolean isManualCropEnabled;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !isAppForeground(context)) {
            completion.onCompleted(action, results, new DocumentReaderException(700, "Processing error when app is in background"));
            return;
        }

        isManualCropEnabled = true;
        startManualCrop(context, isManualCropEnabled, completion);
    }

    /**
     * All errors are posted to the main thread, so the client sees them asynchronously even when
     * this is called on the main thread. A crop launch needs non-null documentReaderResults.
     */
    void startManualCrop(final Context context, boolean isManualCropEnabled, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performActivityStartInputCheck(context, completion, isShowing))
            return;

        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (!isManualCropEnabled) {
            mainHandler.post(() -> completion.onCompleted(4, null,
                    new DocumentReaderException(500, "ManualCrop setting is not turn on in the processParams")));
            return;
        } else if (documentReaderResults == null) {
            mainHandler.post(() -> completion.onCompleted(4, null,
                    new DocumentReaderException(500, "Latest document reader results are empty")));
            return;
        }

        // The completion is registered and logging moved to the session folder before
        // CropImageActivity starts, so both are in place when the screen reports back.
        try {
            registerCompletion(completion);
            setLogHandler(false);
            Intent mIntent = new Intent(context, CropImageActivity.class);
            if (!(context instanceof Activity))
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            LOG.d(e);
            mainHandler.post(() -> completion.onCompleted(4, null, new DocumentReaderException(e)));
            unregisterReceiver();
        }
    }


    /**
     * The && chain stops at the first deletion that reports false: the method returns false and
     * leaves the remaining files alone.
     */
    boolean removeExternalResources(String tmpDir) {
        return Common.deleteFile(tmpDir + "/temp/db.dat")
                && Common.deleteFile(tmpDir + "/temp/db.dat_unfinished")
                && Common.deleteFile(tmpDir + "/update/db.dat")
                && Common.deleteFile(tmpDir + "/db.dat")
                && Common.deleteFile(tmpDir + "/resource.dat");
    }

    /**
     * Checks run in order: null callback (logged only), busy core (error 25), already ready (error
     * 500), then null context or config (error 400). The actual work then chains
     * prepareInitialization, checkNativeWrapper and the init service, each on a background
     * executor.
     */
    protected void initializeDocumentReader(Context context, BaseDocReaderConfig config, ProcessParam pp, @NonNull IDocumentReaderInitCompletion completion) {
        if (completion == null) {
            LOG.d("===IDocumentReaderInitCompletion is null===");
            return;
        }

        boolean isCoreExecutorInProgress = coreExecutor.isInProcess();
        if (isCoreExecutorInProgress) {
            LOG.d("===IDocumentReaderInitCompletion is in process===");
            completion.onInitCompleted(false,
                    new DocumentReaderException(25, "Document Reader is already in process")
            );
            return;
        }

        if (isReady()) {
            LOG.d("===Document Reader initialized already===");
            completion.onInitCompleted(false,
                    new DocumentReaderException(500, "Document Reader initialized already")
            );
            return;
        }

        LOG.d("===Document Reader init started===");

        if (context == null) {
            LOG.d("Context passed is null, exiting");
            completion.onInitCompleted(false,
                    new DocumentReaderException(
                            400,
                            "Context passed is null"));
            return;
        }
        if (config == null) {
            LOG.d("Config passed is null, exiting");
            completion.onInitCompleted(false,
                    new DocumentReaderException(
                            400,
                            "Config passed is null"));
            return;
        }

        // A pending callback means an initialization is already running. The new callback replaces
        // it and no second chain starts.
        boolean deviceEngagementCall = documentReaderInitCompletion != null;
        documentReaderInitCompletion = completion;
        if (deviceEngagementCall) {
            return;
        }

        // Once the file work is done, the native wrapper check runs on coreBackgroundExecutor.
        prepareInitialization(context, () -> checkNativeWrapper(context, config, pp, (status, e) -> {
            LOG.d("completed prepareInitialization");
            if (documentReaderInitCompletion == null)
                return;

            // The pending callback is taken out while the wrapper result and the config are
            // checked. If a check fails, the callback is told and the field stays null, so later
            // init calls start afresh.
            IDocumentReaderInitCompletion tmpCompletion = documentReaderInitCompletion;
            documentReaderInitCompletion = null;

            if (e != null) {
                tmpCompletion.onInitCompleted(false,
                        new DocumentReaderException(
                                0,
                                "Cannot create native wrapper"
                        )
                );
                return;
            }

            if (!status) {
                tmpCompletion.onInitCompleted(false,
                        new DocumentReaderException(
                                500,
                                "Native wrapper is not ready"
                        )
                );
                return;
            }

            // Only a DocReaderConfig is required to carry a license, and only a BleDeviceConfig a
            // BLE wrapper; other config types skip both checks.
            if (config instanceof DocReaderConfig && ((DocReaderConfig) config).getLicense() == null) {
                LOG.d("Result_License passed is null, exiting");
                tmpCompletion.onInitCompleted(false,
                        new DocumentReaderException(
                                400,
                                "License passed is null"));
                return;
            }

            if (config instanceof BleDeviceConfig) {
                BleDeviceConfig bleConfig = (BleDeviceConfig) config;

                if (bleConfig.getBleWrapper() == null) {
                    LOG.d("Failure to get hardwareID from bluetooth device");
                    tmpCompletion.onInitCompleted(false,
                            new DocumentReaderException(
                                    400,
                                    "Failure to get hardwareID from bluetooth device"));
                    return;
                }
            }

            // The callback is put back so the init service result reaches it. A call made during
            // this stage can still replace it.
            documentReaderInitCompletion = tmpCompletion;

            coreBackgroundExecutor.execute(DocReaderDIContainer.factory.createInitService(context,
                    coreExecutor.getCoreWrapper(), config,
                    initResponse -> {
                        if (initResponse != null)
                            this.initializationResponse = initResponse;
                        // Without a response, InitCompletion receives code -1 and the message
                        // "unknown".
                        int responseCode = -1;
                        String responseMessage = "unknown";

                        if (initResponse != null) {
                            responseCode = initResponse.getResponseCode();
                            responseMessage = initResponse.getMessage();
                        }

                        InitCompletion.initCompletion(responseCode, responseMessage, documentReaderInitCompletion);
                        documentReaderInitCompletion = null;
                    }));
        }));
    }


    /**
     * Each path is set only while null, so repeated calls keep the first values. Both roots are
     * subfolders of the app's external and internal files directories.
     */
    protected void initApplicationPath(@NonNull Context context) {
        LOG.d("initApplicationPath");
        if (storagePath == null)
            storagePath = new File(context.getExternalFilesDir(null), "Regula").getPath();
        if (applicationPath == null)
            applicationPath = new File(context.getFilesDir(), "Regula").getPath();

        if (processingVideoPath == null)
            processingVideoPath = new File(context.getFilesDir(), "ProcessingVideo").getPath();
    }

    /**
     * Blocks the calling thread until any running deinitialization has unlocked the gate; an
     * interrupt is only logged. An existing wrapper completes synchronously on the caller's
     * thread. A new wrapper completes later on the main thread, after resources load. config may
     * be null when called from the database flows.
     */
    protected void checkNativeWrapper(final Context context, BaseDocReaderConfig config, final ProcessParam pp, @NonNull final NativeWrapperCompletion completion) {
        if (context == null) {
            completion.onInitCompleted(false, new DocumentReaderException("Context cannot be null"));
            return;
        }

        try {
            // Wait for engine destruction to be done
            DocReaderDIContainer.deinitializationProcess.suspendOperation();
        } catch (InterruptedException e) {
            LOG.e(e);
        }

        if (coreExecutor.getCoreWrapper() != null) {
            completion.onInitCompleted(true, null);
            return;
        }

        try {
            initApplicationPath(context);
            // The wrapper is taken from the container before resources are loaded. The later null
            // check therefore tests whether the container supplied one.
            coreExecutor.setCoreWrapper(DocReaderDIContainer.getCoreWrapper());
            // Core logging follows the ProcessParam log flag set at initialization.
            setEnableCoreLogs(pp.isLogEnable());

        } catch (Exception e) {
            LOG.d(e);
            completion.onInitCompleted(false, new DocumentReaderException(e));
            return;
        }

        // Resource loading runs on backgroundExecutor. The result is marshalled to the main thread
        // through ContextCompat's main executor.
        backgroundExecutor.execute(() -> {
            DocReaderDIContainer.initResources(context, applicationPath, config);
            boolean result = coreExecutor.getCoreWrapper() != null;
            ContextCompat.getMainExecutor(context).execute(() -> completion.onInitCompleted(result, result ? null :
                    new DocumentReaderException(
                            0,
                            "Cannot create native wrapper"
                    )));
        });
    }

    protected void registerCompletion(IDocumentReaderCompletion completion) {
        this.documentReaderCompletion = completion;
    }

    protected void registerDeviceEngagementCompletion(IDeviceEngagementCompletion deviceEngagementCompletion) {
        this.deviceEngagementCompletion = deviceEngagementCompletion;
    }

    /**
     * Does nothing when the container has no transceiver. Otherwise it drops the tag and both RFID
     * callbacks so a finished reading holds no references.
     */
    protected void unregisterRfidReceivers() {
        UniversalDataTransceiver transceiver = DocReaderDIContainer.getUniversalDataTransceiver();
        if (transceiver == null)
            return;

        transceiver.rfidRequestCompletion = null;
        transceiver.nfcTag = null;
        transceiver.rfidCompletion = null;
    }

    /**
     * The cast throws for any context that is not a ComponentActivity, such as an application
     * context, and that case counts as foreground. Only a ComponentActivity below RESUMED is
     * treated as background.
     */
    private boolean isAppForeground(@NonNull Context context) {
        boolean isForeground;
        try {
            Lifecycle lifecycle = ((ComponentActivity) context).getLifecycle();
            isForeground = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        } catch (Exception e) {
            return true;
        }
        if (isForeground) {
            return true;
        }
        return false;
    }

    protected void finishActivity(Context context) {
        // setPackage restricts the "finishActivity" broadcast to this app's own receivers.
        final Intent intent = new Intent("finishActivity");
        intent.setPackage(context.getPackageName());
        if (context != null)
            context.sendBroadcast(intent);
        unregisterReceiver();
    }

    // db will be located inside internal application directory
    protected void performMigration(@NonNull Context context) {
        LOG.d("performMigration");

        final File oldDb = new File(storagePath + "/db.dat");
        final File newDb = new File(applicationPath + "/db.dat");

        if (oldDb.exists() && !newDb.exists()) {
            Common.moveFile(storagePath, "db.dat", applicationPath);
        }

        Common.deleteFile(applicationPath + "/resource.dat");

        String dbdir = applicationPath + "/db";
        File dbDirFile = new File(dbdir);
        if (dbDirFile.isDirectory() && dbDirFile.exists()) {
            Common.deleteDirectory(dbdir);
        }
    }


    /**
     * Reports action 4 with error 25 and returns false while the core is busy; true means the
     * caller may go on.
     */
    protected boolean performRecognizeImageInputCheck(IDocumentReaderCompletion documentReaderCompletion) {
        if (coreExecutor.isInProcess()) {
            documentReaderCompletion.onCompleted(4, null,
                    new DocumentReaderException(25, "Recognition already in process")
            );
            return false;
        }

        return true;
    }

    /**
     * Path setup, migration and deletion of old processing video run on backgroundExecutor. Only
     * then is the runnable queued on coreBackgroundExecutor, so native setup never overlaps the
     * file work.
     */
    protected void prepareInitialization(Context context, Runnable runnable) {
        LOG.d("prepareInitialization");

        backgroundExecutor.execute(() -> {
            initApplicationPath(context);
            performMigration(context);
            FileUtil.deleteDirectory(processingVideoPath);
            coreBackgroundExecutor.execute(runnable);
        });
    }


    /**
     * Encoding and the request run on backgroundExecutor, but action 7 is reported synchronously
     * before this method returns. The client therefore always sees 7 first and the service result
     * later on the main thread. NO_WRAP keeps line breaks out of the Base64 string.
     */
    protected void sendRecognizeRequestToService(OnlineProcessingConfig onlineProcessingConfig, byte[] data, ICoreParam processParams, Functionality functionality, IDocumentReaderCompletion documentReaderCompletion) {
        NetworkService networkService = DocReaderDIContainer.factory.newNetworkService(onlineProcessingConfig);
        backgroundExecutor.execute(() -> {
            String[] jsonData = new String[]{Base64.encodeToString(data, Base64.NO_WRAP)};
            String params = CoreProcessParamsUtil.getCoreProcessParams(processParams, functionality, onlineProcessingConfig, jsonData);
            performRecognizeRequest(params, documentReaderCompletion, networkService);
        });

        documentReaderCompletion.onCompleted(7, null, null);
    }

    /**
     * Each bitmap is Base64-encoded with the online config's settings into its own entry, order
     * kept: 2 bitmaps give a 2-element array.
     */
    protected void sendRecognizeRequestToService(OnlineProcessingConfig onlineProcessingConfig, Bitmap[] images, ICoreParam processParams, Functionality functionality, IDocumentReaderCompletion documentReaderCompletion) {
        NetworkService networkService = DocReaderDIContainer.factory.newNetworkService(onlineProcessingConfig);
        backgroundExecutor.execute(() -> {
            String[] jsonData = new String[images.length];

            for (int i = 0; i < images.length; i++) {
                jsonData[i] = Common.toBase64(images[i], onlineProcessingConfig);
            }

            String params = CoreProcessParamsUtil.getCoreProcessParams(processParams, functionality, onlineProcessingConfig, jsonData);
            performRecognizeRequest(params, documentReaderCompletion, networkService);
        });

        documentReaderCompletion.onCompleted(7, null, null);
    }

    /**
     * Unlike the other two variants, this builds the NetworkService with its Builder rather than
     * the container factory. It passes the ImageInputData array to the parameter builder as is.
     */
    protected void sendRecognizeRequestToService(OnlineProcessingConfig onlineProcessingConfig, ICoreParam processParams, ImageInputData[] imageInputData, Functionality functionality, IDocumentReaderCompletion documentReaderCompletion) {
        NetworkService networkService = new NetworkService.Builder(onlineProcessingConfig).build();
        backgroundExecutor.execute(() -> {
            String params = CoreProcessParamsUtil.getCoreProcessParams(processParams, functionality, onlineProcessingConfig, imageInputData);
            performRecognizeRequest(params, documentReaderCompletion, networkService);
        });

        documentReaderCompletion.onCompleted(7, null, null);
    }

    /**
     * The network callback is reposted to the main looper, so the client's onCompleted runs on the
     * main thread whatever thread the service calls back on.
     */
    private void performRecognizeRequest(String requestBody, IDocumentReaderCompletion documentReaderCompletion, NetworkService networkService) {
        networkService.performRequest(
                requestBody,
                (action, results, error) -> {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> documentReaderCompletion.onCompleted(action, results, error));
                });

    }

    /**
     * A database-prepare completion gets the whole PrepareProgress, a plain prepare completion
     * only its numeric progress; any other completion type only produces the log line.
     */
    private void onPrepareProgressChanged(IBasePrepareCompletion completion, PrepareProgress progress) {
        LOG.d("Progress: " + progress.getProgress());
        if (completion instanceof IDocumentReaderPrepareDbCompletion)
            ((IDocumentReaderPrepareDbCompletion) completion).onPrepareProgressChanged(progress);
        else if (completion instanceof IDocumentReaderPrepareCompletion)
            ((IDocumentReaderPrepareCompletion) completion).onPrepareProgressChanged(progress.getProgress());
    }

    /**
     * The result is posted to the main thread, so it never runs on the download thread.
     */
    private void onPrepareCompleted(IBasePrepareCompletion completion, boolean status, DocumentReaderException e) {
        LOG.d("Prepare db completed: " + status + ", error: " + e);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> completion.onPrepareCompleted(status, e));
    }

    /**
     * The transceiver callbacks are replaced before the busy check, so they change even when no
     * new reading starts. The session-invalidated flag is reset only for a reading that actually
     * starts.
     */
    protected void startRfidReading(IUniversalNfcTag nfcTagUniversal, IRfidCompletion rfidCompletion, IRfidReaderRequest rfidRequestCompletion) {
        UniversalDataTransceiver transceiver = DocReaderDIContainer.getUniversalDataTransceiver();
        if (transceiver != null) {
            transceiver.rfidCompletion = rfidCompletion;
            transceiver.rfidRequestCompletion = rfidRequestCompletion;
            transceiver.nfcTag = nfcTagUniversal;
        }

        if (coreExecutor.isInProcess())
            return;

        DocReaderDIContainer.getSharedObject().rfidSessionWasInvalidated = false;
        coreExecutor.readRfid(nfcTagUniversal, (action, results, error) -> {
            // A captured log file is renamed into the session's log folder as android_log.txt
            // before the client is told, so the log sits next to the session data.
            if (logsFile != null && logsFile.exists())
                logsFile.renameTo(new File(results.transactionInfo.sessionLogFolder + "/" + ANDROID_LOG + ".txt"));
            rfidCompletion.onCompleted(action, results, error);
            // The tag and callbacks are dropped only after the client callback has returned.
            if (transceiver != null) {
                transceiver.nfcTag = null;
                transceiver.rfidRequestCompletion = null;
                transceiver.rfidCompletion = null;
            }
        });
    }

    /**
     * Runs the frame through the backend-session gate; with no backend config the frame goes
     * straight to the core.
     */
    public void recognizeVideoFrame(byte[] data, ImageInputParam imageInputParam, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, data, imageInputParam))
            return;

        checkStartBackendProcessing(() -> coreExecutor.recognizeFrame(data, imageInputParam, completion), completion, false);
    }

    /**
     * With a backend config the runnable waits for the backend session to start, and a start error
     * is reported as action 4 instead. For video frames the started flag is cleared so
     * startBackendSession does not take its already-started shortcut.
     */
    protected void checkStartBackendProcessing(Runnable runnable, IDocumentReaderCompletion completion, boolean isVideoFrame) {
        LOG.d("checkStartBackendProcessing");
        if (processParams().backendProcessingConfig != null) {

            if (isVideoFrame) {
                isBackendSessionStarted = false;
            }

            IDocumentReaderBackendProcessing callback = error -> {
                backendProcessingCallbackRef = null;
                if (error != null) {
                    completion.onCompleted(4, null, error);
                    return;
                }

                runnable.run();
            };

            backendProcessingCallbackRef = callback;
            startBackendSession(callback);
        } else
            runnable.run();
    }

    /**
     * The engagement and retrieval options reach MdlReadActivity through the container's shared
     * object, not the intent. Null retrieval options mean engage only; retrieval options with an
     * engagement mean retrieval only.
     */
    protected void startMdlActivity(Context context, DataRetrieval dataRetrievalOptions, DeviceEngagement deviceEngagement, IDocumentReaderCompletion completion) {
        LOG.d("startMdlActivity");

        Intent intent = new Intent(context, MdlReadActivity.class);

        if (dataRetrievalOptions == null) {
            intent.putExtra("EngageOnly", true);
        } else {
            if (deviceEngagement != null) {
                intent.putExtra("RetrievalOnly", true);
                DocReaderDIContainer.getSharedObject().deviceEngagement = deviceEngagement;
            }

            DocReaderDIContainer.getSharedObject().dataRetrieval = dataRetrievalOptions;
        }

        if (completion != null)
            registerCompletion(completion);

        setLogHandler(false);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When the reader is started for a result, the target task is cleared first.
        if (functionality().getStartDocReaderForResult()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Scans a QR code with the "Barcode" scenario. Action 0 starts QR device engagement reported
     * to deviceEngagementCompletion; actions 3, 4 and 6 go to completion; any other action is
     * ignored.
     */
    protected void engageByQrDevice(Context context, IDocumentReaderCompletion completion, IDeviceEngagementCompletion deviceEngagementCompletion) {
        if (DocumentReaderValidator.isInvalidMdlInputCheck(deviceEngagementCompletion, context))
            return;

        LOG.d("EngageDevice by QR");

        Runnable runnable = () -> {
            ScannerConfig scannerConfig = new ScannerConfig.Builder("Barcode").build();
            startScanner(context, scannerConfig, (action, results, error) -> {
                LOG.d("EngageDevice -> startScanner onCompleted: " + action);
                // Cases 6, 4 and 3 share one body and are the last group, so no break is needed.
                switch (action) {
                    case 0:
                        setLogHandler(false);
                        coreExecutor.engageDevice(eMDLDeviceEngagement.QR, null, deviceEngagementCompletion, processParams());
                        break;

                    case 6:
                    case 4:
                    case 3:
                        completion.onCompleted(action, results, error);
                }
            });
        };

        runnable.run();
    }

    /**
     * The tag is registered even when the core is busy, but engagement starts only when it is
     * idle.
     */
    protected void internalEngageDeviceNFC(IUniversalNfcTag nfcTagUniversal, IDeviceEngagementCompletion completion) {
        DocReaderDIContainer.getUniversalDataTransceiver().nfcTag = nfcTagUniversal;

        if (coreExecutor.isInProcess())
            return;

        nfcTagUniversal.connect();
        // The transceive timeout is raised to at least 15000: a tag set to 5000 becomes 15000, one
        // set to 20000 keeps it.
        if (nfcTagUniversal.getTransceiveTimeout() < 15000)
            nfcTagUniversal.setTransceiveTimeout(15000);
        coreExecutor.engageDevice(eMDLDeviceEngagement.NFC, null, completion, processParams());
    }

    /**
     * The BLE device is always written to the transceiver, null included. The NFC tag is attached,
     * connected and given a timeout of at least 15000 only when one is passed. Both invalidation
     * flags are reset before retrieval starts.
     */
    protected void retrievalData(BleMdlDevice bleMdlDevice, IUniversalNfcTag nfcTagUniversal, DataRetrieval dataRetrievalOptions, IDocumentReaderCompletion completion) {
        final UniversalDataTransceiver transceiver = DocReaderDIContainer.getUniversalDataTransceiver();
        transceiver.bleMdlDevice = bleMdlDevice;

        DocReaderDIContainer.getSharedObject().rfidSessionWasInvalidated = false;
        DocReaderDIContainer.getSharedObject().bleDeviceNotResponding = false;
        if (nfcTagUniversal != null) {
            transceiver.nfcTag = nfcTagUniversal;
            nfcTagUniversal.connect();
            if (nfcTagUniversal.getTransceiveTimeout() < 15000)
                nfcTagUniversal.setTransceiveTimeout(15000);
        }

        coreExecutor.retrievalData(dataRetrievalOptions, completion, processParams());
    }

    /**
     * Detaches both loggers and the file handler, then closes the handler so the file is complete
     * before copyToFolder moves it. logsFile is forgotten so the next capture picks a new file.
     */
    protected void closeLogHandler() {
        LOG.d("closeLogHandler");
        if (handler == null)
            return;
        LOG.setLogger(null);
        RegCommonLog.setRegulaLog(null);
        LogManager.getLogManager().getLogger("").removeHandler(handler);
        handler.close();
        copyToFolder();
        logsFile = null;
    }

    /**
     * Moves only timestamped files (path containing "android_log_") into the session log folder
     * under the same name. It needs a known session folder, and the outcome of renameTo is logged.
     */
    private void copyToFolder() {
        if (logsFile == null || !logsFile.exists() || !logsFile.getPath().contains(ANDROID_LOG + "_"))
            return;
        if (this.documentReaderResults != null && this.documentReaderResults.transactionInfo != null && this.documentReaderResults.transactionInfo.sessionLogFolder != null) {
            boolean result = logsFile.renameTo(new File(this.documentReaderResults.transactionInfo.sessionLogFolder, logsFile.getName()));
            LOG.d("Copy " + ANDROID_LOG + " file to session folder: " + result);
        }
    }

    /**
     * Always closes the current capture first. Capture restarts only when debugSaveLogs is TRUE;
     * null counts as off.
     */
    protected void setLogHandler(boolean withFolder) {
        LOG.d("setLogHandler");
        closeLogHandler();

        if (processParams().debugSaveLogs == null || !processParams().debugSaveLogs)
            return;

        if (logsFile == null) {
            File rootDir = new File(storagePath + "/tmp");
            if (!rootDir.exists())
                rootDir.mkdirs();

            // withFolder picks a timestamped name in storagePath/tmp. Otherwise the file is
            // android_log.txt in the session log folder, or in tmp when that folder is null or
            // blank.
            if (withFolder) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
                String dateFormatted = format.format(new Date(System.currentTimeMillis()));
                logsFile = new File(rootDir, ANDROID_LOG + "_" + dateFormatted + ".txt");
            } else {
                String sessionLogFolder = null;
                if (this.documentReaderResults != null && this.documentReaderResults.transactionInfo != null)
                    sessionLogFolder = this.documentReaderResults.transactionInfo.sessionLogFolder;

                String rootPath = sessionLogFolder == null || sessionLogFolder.isBlank()
                        ? rootDir.getPath()
                        : sessionLogFolder;
                logsFile = new File(rootPath, ANDROID_LOG + ".txt");
            }
        }

        try {
            // Installs the exception handler before logging starts; unregisterExceptionHandler
            // later restores the one it wraps.
            Thread.setDefaultUncaughtExceptionHandler(new RegExceptionHandler());
            Logger l = LogManager.getLogManager().getLogger(""); // The root logger
            // 15 * 1024 * 1024 gives 15,728,640 bytes. The handler writes one file in append mode,
            // so reopening the same path keeps its earlier content.
            int limit = 15 * 1024 * 1024; // 15 Mb
            handler = new FileHandler(logsFile.getAbsolutePath(), limit, 1, true);
            handler.setFormatter(new LogFormatter());
            l.addHandler(handler);

            LOG.setLogger(l);
            LOG.isEnableLog = false;
            RegCommonLog.setRegulaLog(LOG);
        } catch (IOException e) {
            // A failure to open the file is only logged; the exception handler installed above
            // stays in place.
            RegCommonLog.E(e);
        }
        LOG.d("setLogHandler done");
    }

    /**
     * Resets the static per-flow parameters and the online config so the next flow cannot inherit
     * them.
     */
    protected void clearTempData() {
        CoreProcessParamsUtil.livePortrait = null;
        CoreProcessParamsUtil.extPortrait = null;
        CoreProcessParamsUtil.DTC = null;

        ProxyFunctionality.setOnlineProcessingConfiguration(null);
    }

    /**
     * Called with status true only when a core wrapper exists; a non-null exception carries the
     * failure.
     */
    protected interface NativeWrapperCompletion {
        void onInitCompleted(boolean status, DocumentReaderException e);
    }

    protected void internalPrepareDatabase(final Context context, final String databaseID, final ProcessParam processParam,
                                           final IBasePrepareCompletion completion) {
        // Passes a null config because only the wrapper and paths are needed here; an existing
        // wrapper makes this callback run synchronously.
        checkNativeWrapper(context, null, processParam, (status, e) -> {
            if (e != null) {
                completion.onPrepareCompleted(false, e);
                return;
            }

            if (!status) {
                completion.onPrepareCompleted(false,
                        new DocumentReaderException(
                                500,
                                "Native wrapper is not ready"
                        )
                );
                return;
            }

            InitParam initParam = new InitParam(storagePath, applicationPath);
            CoreExecutor.PrepareDbCallback prepareDbCallback = new CoreExecutor.PrepareDbCallback() {
                @Override
                public void prepareDb(boolean error, boolean autoUpdate) {
                    // When prepareDb reports error as true, autoUpdate decides between an
                    // auto-update run and immediate success. error as false is reported as failure
                    // 500.
                    if (error) {
                        if (autoUpdate) {
                            internalRunAutoUpdate(context, databaseID, processParam, completion);
                        } else
                            completion.onPrepareCompleted(true, null);
                    } else {
                        completion.onPrepareCompleted(false,
                                new DocumentReaderException(
                                        500,
                                        "Processed core data cannot be null"));
                    }
                }

                @Override
                public void onError(DocumentReaderException e) {
                    completion.onPrepareCompleted(false, e);
                }
            };

            coreExecutor.prepareDatabase(initParam, prepareDbCallback);
        });
    }

    /**
     * The download manager gets the current paths and core wrapper. Progress is delivered through
     * a separate 5-thread executor, and the final result is posted to the main thread. A failure
     * to build or start the download is reported synchronously as error 500.
     */
    protected void internalRunAutoUpdate(final Context context, final String databaseID, final ProcessParam processParam,
                                         final IBasePrepareCompletion completion) {
        checkNativeWrapper(context, null, processParam, (status, e) -> {
            if (e != null) {
                completion.onPrepareCompleted(false, e);
                return;
            }

            if (!status) {
                completion.onPrepareCompleted(false,
                        new DocumentReaderException(
                                500,
                                "Native wrapper is not ready"
                        )
                );
                return;
            }

            try {
                String appPath = applicationPath;
                String storagePath = this.storagePath;

                dbDownloadManager = new DbDownloadManager.Builder()
                        .setApplicationPath(appPath)
                        .setStoragePath(storagePath)
                        .build(coreExecutor.getCoreWrapper());
                BackgroundExecutor executor = new BackgroundExecutor(5, "DocReaderThread-");
                DbDownloadManager.DbDownloaderCallback callback = new DbDownloadManager.DbDownloaderCallback() {
                    @Override
                    public void onCompleted(boolean status, String json, DocumentReaderException e) {
                        // Clearing the manager before notifying lets a callback start the next
                        // download.
                        dbDownloadManager = null;
                        BaseDocumentReader.this.onPrepareCompleted(completion, status, e);
                    }

                    @Override
                    public void onProgressChanged(PrepareProgress progress) {
                        executor.execute(() -> BaseDocumentReader.this.onPrepareProgressChanged(completion, progress));
                    }
                };

                dbDownloadManager.start(context, databaseID, callback);
            } catch (Exception e1) {
                dbDownloadManager = null;
                completion.onPrepareCompleted(false, new DocumentReaderException(500, "Cannot start DbDownloadService"));
            }
        });
    }

    /**
     * Runs the download manager in check-only mode. Every failure, including a missing wrapper,
     * yields null rather than an error. A result parsed from the returned JSON is posted to the
     * main thread, while failures before the download starts are reported on the caller's thread.
     */
    protected void internalCheckDatabaseUpdate(final Context context, final String databaseID, final ProcessParam processParam,
                                               final ICheckDatabaseUpdate completion) {
        checkNativeWrapper(context, null, processParam, (status, e) -> {
            if (e != null) {
                completion.onCompleted(null);
                return;
            }

            if (!status) {
                completion.onCompleted(null);
                return;
            }

            try {
                String appPath = applicationPath;
                String storagePath = this.storagePath;
                dbDownloadManager = new DbDownloadManager.Builder()
                        .setCheckOnly(true)
                        .setApplicationPath(appPath)
                        .setStoragePath(storagePath)
                        .build(coreExecutor.getCoreWrapper());
                DbDownloadManager.DbDownloaderCallback callback = new DbDownloadManager.DbDownloaderCallback() {
                    @Override
                    public void onCompleted(boolean status, String json, DocumentReaderException e) {
                        dbDownloadManager = null;
                        DocReaderDocumentsDatabase result = status && json != null
                                ? DocReaderDocumentsDatabase.fromJson(json)
                                : null;
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(() -> completion.onCompleted(result));
                    }

                    @Override
                    public void onProgressChanged(PrepareProgress progress) {
                    }
                };

                dbDownloadManager.start(context, databaseID, callback);
            } catch (Exception ex) {
                dbDownloadManager = null;
                completion.onCompleted(null);
            }
        });
    }

    /**
     * Locks the deinitialization gate that checkNativeWrapper waits on. The core deinit callback
     * unlocks it and drops queued work on both executors, so a new initialization cannot overlap
     * teardown.
     */
    protected void internalDeinitialization() {
        DocReaderDIContainer.deinitializationProcess.lock();
        DocReaderDIContainer.deinitialize();
        LOG.d("deinitializeReader status: " + isReady());
        coreExecutor.deinit(() -> {
            DocReaderDIContainer.deinitializationProcess.unlock();
            backgroundExecutor.clear();
            coreBackgroundExecutor.clear();
        });

        // Cleanup below runs right away, without waiting for the core deinit callback.
        if (processingVideoPath != null)
            FileUtil.deleteDirectory(processingVideoPath);

        initializationResponse = new InitializationResponse();
        if (documentReaderResults != null)
            documentReaderResults.clear();
        // The old results object is cleared before a fresh empty one replaces it.
        documentReaderResults = new DocumentReaderResults();
        clearTempData();
    }
}
