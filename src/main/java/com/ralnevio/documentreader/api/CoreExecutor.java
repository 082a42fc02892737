/*
 * Turns reader requests into numbered core commands with JSON input for CoreWrapper, then hands
 * parsed outcomes to callbacks posted on the main thread. Requests include frames, images, binary
 * buffers, RFID reads, sessions, packages, mDL engagement and retrieval, database preparation,
 * certificates and TCC settings. Many requests do their work on the background executor inherited
 * from ApplicationExecutors. There, execute runs the core call inline on a thread named
 * DocReaderCoreThread-…, or re-posts itself to that executor. Each Process or ReadRFID call goes
 * through one of the process helpers or processReadRfid, which raise the shared isInProcess flag
 * while the call runs. Results parsed by executeSync and retrievalData are stored on the
 * DocumentReader singleton, where later RFID reads and backend-session calls pick them up.
 */
package com.ralnevio.documentreader.api;

import android.graphics.Bitmap;
import android.util.Base64;

import com.ralnevio.common.utils.DeviceMetadataUtil;
import com.ralnevio.common.utils.WpDeviceConfig;
import com.ralnevio.documentreader.api.completions.ICreatePersonCompletion;
import com.ralnevio.documentreader.api.completions.IDeviceEngagementCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderAddDataToPackage;
import com.ralnevio.documentreader.api.completions.IDocumentReaderBackendProcessing;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderFinalizePackage;
import com.ralnevio.documentreader.api.completions.rfid.ITccParamsCompletion;
import com.ralnevio.documentreader.api.config.FinalizeConfig;
import com.ralnevio.documentreader.api.enums.eMDLDeviceEngagement;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.params.CoreProcessParamsUtil;
import com.ralnevio.documentreader.api.internal.params.CoreRfidParams;
import com.ralnevio.documentreader.api.internal.params.ICoreParam;
import com.ralnevio.documentreader.api.internal.params.ImageInputParam;
import com.ralnevio.documentreader.api.internal.params.InitParam;
import com.ralnevio.documentreader.api.internal.params.RecognizeParams;
import com.ralnevio.documentreader.api.internal.params.ScannerParams;
import com.ralnevio.documentreader.api.internal.parser.DocReaderResultsJsonParser;
import com.ralnevio.documentreader.api.internal.utils.Common;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.params.ImageInputData;
import com.ralnevio.documentreader.api.params.ProcessParam;
import com.ralnevio.documentreader.api.params.face.FaceImage;
import com.ralnevio.documentreader.api.params.mdl.DataRetrieval;
import com.ralnevio.documentreader.api.params.mdl.DeviceEngagement;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;
import com.ralnevio.documentreader.api.params.rfid.TccParams;
import com.ralnevio.documentreader.api.results.DocReaderVersion;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.TransactionInfo;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ApplicationExecutors for getBackground, getMainThread and the isInProcess flag, which
 * this class writes but inherits rather than declares.
 */
class CoreExecutor extends ApplicationExecutors {

    /**
     * Target of every Process and ReadRFID call. It is null after the no-arg constructor until
     * setCoreWrapper runs, and deinit sets it back to null; core calls made in that state throw
     * inside the helpers' try blocks and return null.
     */
    private CoreWrapper coreWrapper;

    /**
     * Leaves the wrapper unset, so setCoreWrapper must run before any request reaches the core, or
     * each such request gets a null core response.
     */
    public CoreExecutor() {
        this(null);
    }

    public CoreExecutor(CoreWrapper coreWrapper) {
        this.coreWrapper = coreWrapper;
    }

    public void setCoreWrapper(CoreWrapper coreWrapper) {
        this.coreWrapper = coreWrapper;
    }

    public CoreWrapper getCoreWrapper() {
        return coreWrapper;
    }

    /**
     * Builds ScannerParams from the frame's image parameters and the reader's current
     * processParams, then runs command 12101 through execute with false, so temp data is kept
     * after parsing.
     */
    void recognizeFrame(final byte[] frameData, final ImageInputParam imageInputParam, final IDocumentReaderCompletion callback) {
        // A busy core drops the frame after logging. Unlike recognizeImageInputData, the callback
        // is not called, so skipped frames produce no completion.
        if (isInProcess()) {
            DocumentReader.Instance().LOG.d("Already in process");
            return;
        }
        final ScannerParams scannerParams = new ScannerParams(imageInputParam, DocumentReader.Instance().processParams());
        DocumentReader.Instance().LOG.d("Recognize frame");
        execute(false, (action, results, error) -> {
            // When the debug switch is on and parsing produced results, the raw frame and its
            // parameters are saved into the session log folder named in the results' transaction
            // info, before the caller is notified.
            if (ProxyProcessParams.isDebugSaveFrameAndParams() && results != null) {
                Common.saveFrameAndParams(frameData, imageInputParam, results.transactionInfo.sessionLogFolder);
            }
            callback.onCompleted(action, results, error);
        }, () -> CoreExecutor.this.process(frameData, scannerParams, 12101));
    }

    /**
     * Sends prepared CoreImageData with the caller's command and parameters. A busy core drops the
     * request without calling back, and temp data is kept because the flag passed is false.
     */
    void recognizeCoreImageData(final int command, final CoreImageData[] coreImageData, final ICoreParam coreParams, final IDocumentReaderCompletion callback) {
        if (isInProcess()) {
            DocumentReader.Instance().LOG.d("Already in process");
            return;
        }
        DocumentReader.Instance().LOG.d("Recognize core image data: command" + command + " core image size:" + coreImageData.length);

        execute(false, callback, () -> CoreExecutor.this.process(coreImageData, coreParams, command));
    }

    void recognizeImageInputData(final ImageInputData[] imageInputData, final RecognizeParams recognizeParams,
                                 final IDocumentReaderCompletion callback) {

        // A busy core is reported at once, on the caller's thread, as action 4 with error code 25.
        if (isInProcess()) {
            DocumentReader.Instance().LOG.d("Already in process");
            callback.onCompleted(4, null, new DocumentReaderException(25, "Already in process"));
            return;
        }
        DocumentReader.Instance().LOG.d("Recognize ImageInputData: " + imageInputData.length);

        // Conversion of every image happens on the background thread, and only then is the core
        // call queued, so bitmap conversion does not run on the caller's thread.
        getBackground().execute(() -> {
            final List<CoreImageData> coreInputList = new ArrayList<>();

            // Null entries are skipped. An entry with a bitmap takes width and height from the
            // bitmap itself, while one with raw bytes takes them from the entry's own fields.
            for (ImageInputData src : imageInputData) {
                if (src == null) {
                    continue;
                }

                CoreImageData dst = new CoreImageData();

                if (src.getBitmap() != null) {
                    // Any conversion failure aborts the whole batch, even if earlier images
                    // converted: temp data is cleared and action 4 is posted to the main thread.
                    try {
                        dst.imgBytes = Common.convertBitmapToByteBuffer(src.getBitmap());
                    } catch (OutOfMemoryError error) {
                        DocumentReader.Instance().LOG.d(error.getMessage());
                        clearTempData();
                        getMainThread().execute(() -> callback.onCompleted(4, null, new DocumentReaderException(error)));
                        return;
                    } catch (Exception exception) {
                        DocumentReader.Instance().LOG.d(exception);
                        clearTempData();
                        getMainThread().execute(() -> callback.onCompleted(4, null, new DocumentReaderException(exception)));
                        return;
                    }
                    dst.width = src.getBitmap().getWidth();
                    dst.height = src.getBitmap().getHeight();
                } else if (src.getImgBytes() != null) {
                    dst.imgBytes = src.getImgBytes();
                    dst.width = src.getWidth();
                    dst.height = src.getHeight();
                }
                dst.type = src.getType();
                dst.light = src.getLight();
                dst.pageIndex = src.getPageIndex();

                // Entries lacking bytes, or with a zero or negative dimension, are dropped
                // silently. If every entry is dropped, an empty array still goes to the core with
                // command 12104.
                if ((dst.imgBytes != null) && (dst.width > 0) && (dst.height > 0)) {
                    coreInputList.add(dst);
                }
            }

            CoreImageData[] coreInputImages = coreInputList.toArray(new CoreImageData[coreInputList.size()]);
            execute(false, callback, () -> process(coreInputImages, recognizeParams, 12104));
        });
    }

    // Each bitmap is wrapped as ImageInputData and then passed to CORE
    void recognizeImages(final Bitmap[] bitmaps, final RecognizeParams recognizeParams,
                         final IDocumentReaderCompletion callback) {
        // Example: three bitmaps become three entries, each built with the constant 6 and its
        // array index 0, 1 or 2.
        ImageInputData[] imageInputData = new ImageInputData[bitmaps.length];

        for (int i = 0; i < bitmaps.length; i++) {
            imageInputData[i] = new ImageInputData(bitmaps[i], 6, i);
        }

        recognizeImageInputData(imageInputData, recognizeParams, callback);
    }

    /**
     * Encodes the buffer as Base64 without line breaks and hands the text to processBinary, which
     * embeds it in the JSON input. It uses the default execute, so temp data is cleared after
     * parsing.
     */
    void recognizeBinaryData(final byte[] bufferData, final ICoreParam coreParams,
                             final IDocumentReaderCompletion callback) {
        DocumentReader.Instance().LOG.d("Recognize binary data");

        execute(callback, () -> CoreExecutor.this.processBinary(Base64.encodeToString(bufferData, Base64.NO_WRAP), coreParams));
    }

    /**
     * Sends no payload of its own; the core input comes only from coreParams as serialized by
     * CoreProcessParamsUtil. Temp data is cleared after the result is parsed.
     */
    void recognizeDTCData(final ICoreParam coreParams, final IDocumentReaderCompletion callback) {
        DocumentReader.Instance().LOG.d("Recognize DTC data");

        execute(callback, () -> CoreExecutor.this.processDtcBinary(coreParams));
    }

    /**
     * Always returns true, including when conversion later fails; failures arrive through the
     * callback instead.
     */
    boolean recognizeBitmap(final int coreType, final Bitmap bitmap, final RecognizeParams params,
                            final IDocumentReaderCompletion callback) {
        DocumentReader.Instance().LOG.d("recognizeBitmap | Recognize bitmap: command=" + coreType);

        getBackground().execute(() -> {
            byte[] bytes = null;
            try {
                bytes = Common.convertBitmapToByteBuffer(bitmap);
            } catch (OutOfMemoryError error) {
                DocumentReader.Instance().LOG.d(error.getMessage());
                DocumentReaderException exception = new DocumentReaderException(1000, error);
                clearTempData();
                getMainThread().execute(() -> callback.onCompleted(4, null, exception));
                return;
            } catch (Exception exception) {
                DocumentReader.Instance().LOG.d(exception);
                clearTempData();
                getMainThread().execute(() -> callback.onCompleted(4, null, new DocumentReaderException(exception)));
                return;
            }
            final byte[] finalBytes = bytes;
            // Conversion already ran on the background thread, so execute calls the core inline if
            // this thread's name has the DocReaderCoreThread- prefix, or re-posts otherwise.
            execute(callback, () -> CoreExecutor.this.process(finalBytes, params, coreType));
        });
        return true;
    }

    void engageDevice(final eMDLDeviceEngagement engagementType, final String deviceEngagementData,
                      final IDeviceEngagementCompletion completion, final ProcessParam processParam) {
        DocumentReader.Instance().LOG.d("Core engageDevice type = " + engagementType);
        getBackground().execute(() -> {
            // Builds the request from the engagement type and data, then attaches the current
            // process parameters before sending command 12128.
            final JSONObject inputParams = DeviceEngagement.getRequestJsonObject(engagementType, deviceEngagementData);
            JsonUtil.safePutKeyValue(inputParams, "processParam", processParam.getCoreJson());
            final String engageDeviceResultsJson = process(12128, inputParams.toString());
            DocumentReader.Instance().LOG.d("Core engageDevice response = " + engageDeviceResultsJson);
            final Map<String, Object> response = DocReaderResultsJsonParser.parseCoreResponse(
                    engageDeviceResultsJson
            );
            // A core-reported error is rewrapped with code 900 and its message. If the core gave
            // no error but engagement parsing returned null, a parsing error with code 900 is used
            // instead. The completion can receive both an engagement and an error.
            DocumentReaderException error = null;
            if (response.containsKey("error")) {
                error = new DocumentReaderException(900, response.get("error") != null ? ((DocumentReaderException) response.get("error")).getMessage() : null);
            }
            final DeviceEngagement deviceEngagement = DeviceEngagement.parseFromJsonObject(engageDeviceResultsJson);
            if (deviceEngagement == null && error == null) {
                error = new DocumentReaderException(900, "Failed: Parsing core results");
            }
            final DocumentReaderException finalError = error;
            getMainThread().execute(() -> completion.onCompleted(deviceEngagement, finalError));
        });
    }

    void readRfid(final IUniversalNfcTag tag, final IDocumentReaderCompletion callback) {
        DocumentReader.Instance().LOG.d("Processing read rfid started");

        getBackground().execute(() -> {
            // Connects the tag on the background thread before the core reads it through
            // processReadRfid.
            tag.connect();
            // Raises the tag's transceive timeout to at least 15 000; a larger timeout already set
            // is kept.
            if (tag.getTransceiveTimeout() < 15_000) {
                tag.setTransceiveTimeout(15_000);
            }
            // Fetched before the read so the completion can see a cancellation recorded in the
            // shared object while the read was running.
            final SharedObject sharedObject = DocReaderDIContainer.getSharedObject();

            execute((action, results, error) -> {
                // A recorded cancellation replaces the core's rfidResult with its code and is then
                // cleared, so it applies to this read only.
                if (sharedObject.rfidSessionCancelled != null) {
                    int accurateCode = sharedObject.rfidSessionCancelled.code;
                    if (results != null) {
                        DocumentReader.Instance().LOG.d("Replaced rfidResult code from " + results.rfidResult + " to " + accurateCode);
                        results.rfidResult = accurateCode;
                    }
                    sharedObject.rfidSessionCancelled = null;
                }

                // Action 0 needs a core action other than 4 and either no results or rfidResult 1.
                // For example, rfidResult 1 with action 2 becomes 0, while a cancellation code
                // other than 1 becomes 4.
                if ((results == null || results.rfidResult == 1) && action != 4) {
                    action = 0;
                } else {
                    action = 4;
                }

                callback.onCompleted(action, results, error);
            }, this::processReadRfid);
        });
    }

    /**
     * Default form, which clears the temp data after parsing.
     */
    void execute(final IDocumentReaderCompletion callback, final ProcessCallback processCallback) {
        execute(true, callback, processCallback);
    }

    void execute(boolean isAccurateClearTempData, final IDocumentReaderCompletion callback, final ProcessCallback processCallback) {
        // Threads whose name starts with DocReaderCoreThread- run the core call inline. Any other
        // thread, including the main thread, posts back through executeAsync.
        if (Thread.currentThread().getName().startsWith("DocReaderCoreThread-")) {
            executeSync(isAccurateClearTempData, callback, processCallback);
        } else {
            executeAsync(isAccurateClearTempData, callback, processCallback);
        }
    }

    void executeAsync(boolean isAccurateClearTempData, final IDocumentReaderCompletion callback, final ProcessCallback processCallback) {
        DocumentReader.Instance().LOG.d("Processing started");
        // Re-enters execute from the background executor. The thread-name check runs again there
        // and selects executeSync when that thread's name carries the prefix.
        getBackground().execute(() -> CoreExecutor.this.execute(isAccurateClearTempData, callback, processCallback));
    }

    /**
     * Runs the supplied core call and parses the JSON into an action, an optional error and
     * optional results. It then publishes the results on the DocumentReader singleton, clears temp
     * data if asked, and notifies the callback on the main thread.
     */
    void executeSync(boolean isAccurateClearTempData, final IDocumentReaderCompletion callback, final ProcessCallback processCallback) {
        long timeStamp = System.currentTimeMillis();
        String results = processCallback.executeCoreProcess();

        DocumentReader.Instance().LOG.d("Processing finished in: " + (System.currentTimeMillis() - timeStamp) + " ms");

        DocumentReader.Instance().LOG.d("Start parsing results started");

        timeStamp = System.currentTimeMillis();
        final Map<String, Object> result = DocReaderResultsJsonParser.parseCoreResults(results);
        DocumentReader.Instance().LOG.d("Finish parsing results in: " + (System.currentTimeMillis() - timeStamp) + " ms");
        // The parser's map must hold an Integer under action; the cast unboxes it, so a missing
        // key throws here.
        final int action = (int) result.get("action");
        DocumentReaderException error = null;
        if (result.containsKey("error")) {
            error = (DocumentReaderException) result.get("error");
        }

        DocumentReaderResults documentReaderResults = null;

        if (result.containsKey("docReaderResults")) {
            documentReaderResults = (DocumentReaderResults) result.get("docReaderResults");
        }

        // Stored before the callback runs, even when null, replacing earlier results.
        // processReadRfid and startBackendSession later read this field.
        DocumentReader.Instance().documentReaderResults = documentReaderResults;
        // Requests that pass false keep the CoreProcessParamsUtil temp inputs alive for later
        // calls.
        if (isAccurateClearTempData) {
            clearTempData();
        }

        DocumentReaderResults finalDocumentReaderResults = documentReaderResults;
        DocumentReaderException finalError = error;
        getMainThread().execute(() -> {
            DocumentReader.Instance().LOG.d("Notify document reader completion with action: " + action);
            callback.onCompleted(action, finalDocumentReaderResults, finalError);
        });
        DocumentReader.Instance().LOG.d("Processing completed");
    }

    private String process(final byte[] frameBytes, ICoreParam params, final int cmd) {
        String results;
        DocumentReader.Instance().LOG.d("Process frame: Passing to CORE, command: " + cmd);
        long timeStamp = System.currentTimeMillis();

        // Serializes params with the reader's functionality and no extra buffer, then forwards the
        // frame bytes unchanged to the generic process overload.
        String inputParams = CoreProcessParamsUtil.getCoreProcessParams(
                params,
                DocumentReader.Instance().functionality(),
                null
        );

        DocumentReader.Instance().LOG.d("Frame | InputParams: " + inputParams);
        results = process(cmd, frameBytes, inputParams);

        DocumentReader.Instance().LOG.d(String.format("Process: Received from CORE in %1$d ms", System.currentTimeMillis() - timeStamp));
        return results;
    }

    private String processBinary(final String bufferData, ICoreParam params) {
        String results;
        DocumentReader.Instance().LOG.d("Process binary: Passing to CORE");
        long timeStamp = System.currentTimeMillis();
        // Unlike the frame path, the data goes inside the JSON input rather than as a byte array.
        // The binary argument to the core is null and the command is fixed to 12104.
        String inputParams = CoreProcessParamsUtil.getCoreProcessParams(
                params,
                DocumentReader.Instance().functionality(),
                bufferData
        );
        DocumentReader.Instance().LOG.d("Binary | InputParams: " + inputParams);
        results = process(12104, null, inputParams);

        DocumentReader.Instance().LOG.d(String.format("Process: Received from CORE in %1$d ms", System.currentTimeMillis() - timeStamp));
        return results;
    }

    private String processDtcBinary(ICoreParam params) {
        String results;
        DocumentReader.Instance().LOG.d("Process binary DTC: Passing to CORE");
        long timeStamp = System.currentTimeMillis();
        // Same as processBinary but with no buffer, so the core receives only the parameter JSON
        // under command 12104.
        String inputParams = CoreProcessParamsUtil.getCoreProcessParams(
                params,
                DocumentReader.Instance().functionality(),
                null
        );
        DocumentReader.Instance().LOG.d("Binary | InputParams: " + inputParams);
        results = process(12104, null, inputParams);

        DocumentReader.Instance().LOG.d(String.format("Process: Received from CORE in %1$d ms", System.currentTimeMillis() - timeStamp));
        return results;
    }

    void startNewSession(ProcessParam processParam, IDocumentReaderCompletion callback) {
        DocumentReader.Instance().LOG.d("startNewSession");
        // A busy core makes the session start return silently without calling back. When it runs,
        // it sends command 12105 with the process parameters plus tag, tenant, env and device
        // name.
        if (isInProcess()) {
            DocumentReader.Instance().LOG.d("Already in process");
            return;
        }
        JSONObject inputParams = new JSONObject();
        JsonUtil.safePutKeyValue(inputParams, "processParam",
                processParam.getCoreJson());
        // Tag, tenant and env are read from the DocumentReader singleton at call time.
        JsonUtil.safePutObjectValue(inputParams, "tag", DocumentReader.Instance().tag);
        JsonUtil.safePutObjectValue(inputParams, "tenant", DocumentReader.Instance().tenant);
        JsonUtil.safePutObjectValue(inputParams, "env", DocumentReader.Instance().env);
        JsonUtil.safePutObjectValue(inputParams, "deviceName", WpDeviceConfig.getDeviceName());
        // Passes false, so CoreProcessParamsUtil temp inputs survive the session start. A null
        // callback is tolerated and simply gets no notice.
        execute(false, (action, results, error) -> {
            if (callback == null) {
                return;
            }
            callback.onCompleted(action, results, error);
        }, () -> process(12105, inputParams.toString()));
    }

    void startNewPage(ProcessParam processParam) {
        JSONObject inputParams = new JSONObject();
        JsonUtil.safePutKeyValue(inputParams, "processParam",
                processParam.getCoreJson());
        // Runs command 12106 synchronously on the caller's thread with no busy check, and ignores
        // the core response.
        process(12106, inputParams.toString());
    }

    void startBackendSession(final ProcessParam param, final IDocumentReaderBackendProcessing callback) {
        // A null callback ends the call at once, before any busy check or core work.
        if (callback == null) {
            return;
        }
        DocumentReader.Instance().LOG.d("startBackendSession");

        // A busy core is reported on the caller's thread with error code 26.
        if (isInProcess()) {
            DocumentReader.Instance().LOG.d("Already in process");
            callback.onStartProcessing(new DocumentReaderException(26, "Core is already in process"));
            return;
        }

        // Held weakly so the queued work does not keep the caller's callback reachable. If the
        // callback is collected before the response, the result is dropped and
        // isBackendSessionStarted stays unchanged.
        final WeakReference<IDocumentReaderBackendProcessing> callbackHolder = new WeakReference<>(callback);
        getBackground().execute(() -> {
            JSONObject inputParams = new JSONObject();
            JsonUtil.safePutKeyValue(inputParams, "processParam",
                    param.getCoreJson());
            // A missing version yields an empty API string in the device metadata.
            final DocReaderVersion version = DocumentReader.Instance().version;
            JsonUtil.safePutObjectValue(inputParams, "metadata",
                    DeviceMetadataUtil.getDeviceMetadata(null, null, null, version != null ? version.api : "", false));
            JsonUtil.safePutObjectValue(inputParams, "tag", DocumentReader.Instance().tag);
            JsonUtil.safePutObjectValue(inputParams, "tenant", DocumentReader.Instance().tenant);
            JsonUtil.safePutObjectValue(inputParams, "env", DocumentReader.Instance().env);
            final String response = process(12125, inputParams.toString());
            DocumentReader.Instance().LOG.d("ePC_ProcMgr_CreateBackendTransaction response = " + response);
            // Parsed together with the results last stored on the singleton. A null error counts
            // as success below.
            final DocumentReaderException error = DocReaderResultsJsonParser.parseStartBackendProcessing(response, DocumentReader.Instance().documentReaderResults);
            getMainThread().execute(() -> {
                // The log handler is switched off on the main thread before the callback runs,
                // whatever the outcome.
                DocumentReader.Instance().setLogHandler(false);
                final IDocumentReaderBackendProcessing cb = callbackHolder.get();
                if (cb != null) {
                    // The session is marked started only when the callback is still reachable and
                    // no error came back.
                    cb.onStartProcessing(error);
                    if (error == null) {
                        DocumentReader.Instance().isBackendSessionStarted = true;
                    }
                }
            });
            DocumentReader.Instance().LOG.d("startBackendSession completed");
        });
    }

    void addDataToPackage(final byte[] rawData, final JSONObject jsonData, final String dataName,
                          final IDocumentReaderAddDataToPackage callback) {
        // Runs command 12121 synchronously on the caller's thread. The raw bytes go as the binary
        // argument; their size, the name and the optional metadata go as JSON.
        if (isInProcess()) {
            DocumentReader.Instance().LOG.d("Already in process");
            // Busy state is reported directly to the callback with action 4 and error code 27.
            callback.onAddedDataToPackage(4, new DocumentReaderException(27, "Core is already in process"));
            return;
        }

        final JSONObject inputParams = new JSONObject();
        JsonUtil.safePutObjectValue(inputParams, "sizeBytes", rawData.length);
        JsonUtil.safePutObjectValue(inputParams, "dataName", dataName);
        if (jsonData != null) {
            JsonUtil.safePutObjectValue(inputParams, "metadata", jsonData);
        }

        String addDataToPackageJson = process(12121, rawData, inputParams.toString());
        DocumentReader.Instance().LOG.d("ePC_ProcMgr_AddDataToPackage response = " + addDataToPackageJson);

        Map<String, Object> response = DocReaderResultsJsonParser.parseCoreResponse(
                addDataToPackageJson
        );

        // The action comes from the core response, and any core error is rewrapped with code 27,
        // keeping only its message.
        final int action = (int) response.get("action");
        DocumentReaderException exception = null;

        if (response.containsKey("error")) {
            exception = new DocumentReaderException(27, response.get("error") != null ? ((DocumentReaderException) response.get("error")).getMessage() : null);
        }
        final DocumentReaderException finalException = exception;
        // Posted to the main thread even though the core call ran on the caller's thread.
        getMainThread().execute(() -> {
            if (callback != null) {
                callback.onAddedDataToPackage(action, finalException);
            }
        });
    }

    void finalizePackage(final FinalizeConfig config, final IDocumentReaderFinalizePackage callback) {
        getBackground().execute(() -> {
            // Builds finalize parameters from the reader's current processParams and the config,
            // then sends command 12122 on the background thread with no binary data.
            final RecognizeParams params = new RecognizeParams(DocumentReader.Instance().processParams());
            String inputParams = CoreProcessParamsUtil.getCoreProcessParamsFinalize(params, DocumentReader.Instance().functionality(), config);
            String finalizePackageJson = process(12122, null, inputParams);
            DocumentReader.Instance().LOG.d("ePC_ProcMgr_FinalizePackage response = " + finalizePackageJson);

            // Transaction info is read from the raw response regardless of any error, so the
            // callback can get both.
            final TransactionInfo transactionInfo = TransactionInfo.fromJson(finalizePackageJson);

            Map<String, Object> response = DocReaderResultsJsonParser.parseCoreResponse(finalizePackageJson);
            final int action = (int) response.get("action");
            DocumentReaderException exception = null;
            if (response.containsKey("error")) {
                // Core errors are rewrapped with code 28, keeping only the message.
                exception = new DocumentReaderException(28, response.get("error") != null ? ((DocumentReaderException) response.get("error")).getMessage() : null);
            }
            final DocumentReaderException finalException = exception;
            getMainThread().execute(() -> {
                if (callback != null) {
                    callback.onFinalizePackage(action, transactionInfo, finalException);
                }
            });
        });
    }

    void endBackendTransaction() {
        // Sends command 12127 synchronously with no input and discards the response. Like every
        // generic process call, it also raises and lowers isInProcess.
        process(12127, (String) null);
    }

    void retrievalData(final DataRetrieval dataRetrieval, final IDocumentReaderCompletion completion, final ProcessParam processParam) {
        DocumentReader.Instance().LOG.d("RetrievalData start");
        getBackground().execute(() -> {
            final JSONObject dataRetrievalJson = dataRetrieval.toJson();
            DocumentReader.Instance().LOG.d("RetrievalData dataRetrievalJson = " + dataRetrievalJson);
            final RecognizeParams params = new RecognizeParams(DocumentReader.Instance().processParams());
            // The retrieval request JSON is combined with the current process parameters and
            // functionality, then sent as command 12129.
            final String inputParams = CoreProcessParamsUtil.getCoreProcessParams(
                    dataRetrievalJson, params, DocumentReader.Instance().functionality()
            );
            final String results = process(12129, inputParams);
            DocumentReader.Instance().LOG.d("Start parsing results started");
            long timeStamp = System.currentTimeMillis();
            final Map<String, Object> response = DocReaderResultsJsonParser.parseCoreResults(results);
            DocumentReader.Instance().LOG.d("Finish parsing results in: " + (System.currentTimeMillis() - timeStamp) + " ms");
            DocumentReaderException error = null;
            if (response.containsKey("error")) {
                error = (DocumentReaderException) response.get("error");
            }
            // Temp data is cleared on every retrieval, before the outcome is examined.
            clearTempData();
            DocumentReaderResults documentReaderResults = null;
            // A BLE device that stopped responding turns an error-free run into a failure and
            // leaves the results null. This check applies only when the core reported no error;
            // with a core error, results present in the response are still kept.
            if (error == null && DocReaderDIContainer.getSharedObject().bleDeviceNotResponding) {
                error = new DocumentReaderException(900, "Ble device is not responding");
            } else if (response.containsKey("docReaderResults")) {
                documentReaderResults = (DocumentReaderResults) response.get("docReaderResults");
            }
            // Published on the singleton even when null, replacing earlier results.
            DocumentReader.Instance().setDocumentReaderResults(documentReaderResults);
            //If data retrieval was successful, and we didn't cancel rfid
            if (documentReaderResults != null && documentReaderResults.rfidResult == 0) {
                // Example: a retrieval ending with rfidResult 0 is reported as 1, the value
                // readRfid treats as success. A recorded cancellation below can still override it.
                documentReaderResults.rfidResult = 1;
            }

            // Same cancellation handling as readRfid: the recorded code replaces rfidResult and
            // the record is cleared.
            final SharedObject sharedObject = DocReaderDIContainer.getSharedObject();
            if (sharedObject.rfidSessionCancelled != null) {
                int accurateCode = sharedObject.rfidSessionCancelled.code;
                if (documentReaderResults != null) {
                    DocumentReader.Instance().LOG.d("Replaced rfidResult code from " + documentReaderResults.rfidResult + " to " + accurateCode);
                    documentReaderResults.rfidResult = accurateCode;
                }
                sharedObject.rfidSessionCancelled = null;
            }
            final DocumentReaderResults finalDocumentReaderResults = documentReaderResults;
            final DocumentReaderException finalError = error;
            // The action passed here is always 0; failure shows only through the error and the
            // rfidResult value.
            getMainThread().execute(() -> completion.onCompleted(0,
                    finalDocumentReaderResults, finalError));
        });
    }

    void prepareDatabase(final InitParam params, final PrepareDbCallback callback) {
        getBackground().execute(() -> {
            // Exceptions from preparation reach onError on the background thread rather than the
            // main thread. These include a JSONException from an unparsable response.
            try {
                internalPrepareDatabase(params, callback);
            } catch (Exception exception) {
                DocumentReader.Instance().LOG.d(exception);
                callback.onError(new DocumentReaderException(exception));
            }
        });
    }

    void createFace(final ProcessParam params, final List<FaceImage> faceImageList, final ICreatePersonCompletion completion) {
        DocumentReader.Instance().LOG.d("Process: createFace");
        // Taken before the work is queued, so the logged duration includes the time spent waiting
        // on the background executor.
        long timeStamp = System.currentTimeMillis();

        getBackground().execute(() -> {
            JSONObject inputParamsJson = new JSONObject();
            try {
                // Forces the scenario to FaceSearch in the parameters' JSON and stores it as a
                // string, next to the face images under List.
                JSONObject processParamJson = params.toJSONObject();
                processParamJson.put("scenario", "FaceSearch");
                JsonUtil.safePutKeyValue(inputParamsJson, "processParam", processParamJson.toString());
                inputParamsJson.put("List", FaceImage.toJsonArray(faceImageList));
            } catch (JSONException e) {
                DocumentReader.Instance().LOG.d("JSONException: " + e);
            }

            DocumentReader.Instance().LOG.d("CreateFace InputParams: " + inputParamsJson);

            // Sent as command 12104 with no binary data. The raw core string, null if the core
            // call failed, goes to the completion unparsed.
            final String result = process(12104, null, inputParamsJson.toString());
            DocumentReader.Instance().LOG.d("Process: Received result from CORE: " + result);
            DocumentReader.Instance().LOG.d(String.format("Process: Received from CORE in %1$d ms", System.currentTimeMillis() - timeStamp));
            getMainThread().execute(() -> completion.onCompleted(result));
        });
    }

    void deinit(Runnable completion) {
        // Set before queueing, so entry points that check isInProcess() turn new work away while
        // the deinit waits for the background thread.
        isInProcess = true;
        getBackground().execute(() -> {
            DocumentReader.Instance().LOG.d("deinitializeReader called in background, call process");
            // process lowers isInProcess when it returns, so the flag is already false while the
            // wrapper is dropped and the completion runs. The final assignment repeats it.
            process(12107, null, null);
            // From here on, core calls throw inside the process helpers' try blocks and yield null
            // until setCoreWrapper supplies a new wrapper.
            coreWrapper = null;

            DocumentReader.Instance().LOG.d("deinit  called in background, finished");
            completion.run();
            isInProcess = false;
        });
    }

    void addPKDCertificates(final List<PKDCertificate> certificates) {
        getBackground().execute(() -> {
            // Reads the field once into a local, so the null check and the call use the same
            // wrapper even if deinit clears the field in between. This call does not touch
            // isInProcess.
            final CoreWrapper wrapper = coreWrapper;
            if (wrapper != null) wrapper.AddPKDCertificates(certificates);
        });
    }

    void clearPKDCertificates() {
        getBackground().execute(() -> {
            // Same snapshot-and-check pattern as addPKDCertificates; nothing happens when no
            // wrapper is set.
            final CoreWrapper wrapper = coreWrapper;
            if (wrapper != null) wrapper.ClearPKDCertificates();
        });
    }

    void setEnableLogs(final boolean isEnabled) {
        getBackground().execute(() -> {
            // Applied on the background thread, and skipped without notice when the wrapper is
            // null.
            final CoreWrapper wrapper = coreWrapper;
            if (wrapper != null) wrapper.setEnableLogs(isEnabled);
        });
    }

    /**
     * Passes the given {@link TccParams} to the core.
     *
     * @param tccParams parameters to set
     * @param callback  notified whether the parameters were applied
     * @see TccParams
     */

    public void setTccParams(final TccParams tccParams, final ITccParamsCompletion callback) {
        // Wraps the parameters' JSON under tccParams and runs command 12522 through
        // executeTccParams, which bypasses execute and its results parsing.
        final JSONObject inputParams = new JSONObject();
        JsonUtil.safePutKeyValue(inputParams, "tccParams", tccParams.toJson());
        executeTccParams(callback, () -> process(12522, inputParams.toString()));
    }

    private void executeTccParams(final ITccParamsCompletion callback, final ProcessCallback processCallback) {
        DocumentReader.Instance().LOG.d("Processing TCC params started");

        // Always posts to the background executor without checking the thread name, and parses
        // with the TCC-specific parser.
        getBackground().execute(() -> {
            final long timeStamp = System.currentTimeMillis();
            final String results = processCallback.executeCoreProcess();
            DocumentReader.Instance().LOG.d("TCC Result: " + results);
            DocumentReader.Instance().LOG.d("TCC Processing finished in: " + (System.currentTimeMillis() - timeStamp) + " ms");

            final Map<String, Object> result = DocReaderResultsJsonParser.parseTccParamsResults(results);
            final int action = (int) result.get("action");
            DocumentReaderException error = null;
            if (result.containsKey("error")) {
                error = (DocumentReaderException) result.get("error");
            }
            final DocumentReaderException finalError = error;
            getMainThread().execute(() -> {
                DocumentReader.Instance().LOG.d("Notify document reader completion with action: " + action);
                // Success is reported as a boolean that is true only when the parsed action is 0.
                callback.onSetTccParamsCompleted(action == 0, finalError);
            });
            DocumentReader.Instance().LOG.d("TCC Processing completed");
        });
    }

    private String process(final int command, final String inputParams) {
        // Overload for commands that carry JSON only, passing null as the binary argument.
        return process(command, null, inputParams);
    }

    /**
     * Passes a command with its data to the core.
     *
     * @param command     command for core
     * @param imageBytes  binary data for core processing
     * @param inputParams input params for core processing
     * @return response from core, or null if the core call failed
     */
    private String process(final int command, final byte[] imageBytes, final String inputParams) {
        String results = null;
        DocumentReader.Instance().LOG.d("Process data: Passing to CORE, command: " + command);
        // Raised for the duration of the core call and lowered afterwards even when the call
        // throws, because the catch absorbs the exception.
        isInProcess = true;
        long timeStamp = System.currentTimeMillis();
        DocumentReader.Instance().LOG.d("Process data | InputParams: " + inputParams);
        try {
            // Any exception, including a NullPointerException when no wrapper is set, is logged
            // and leaves results null for the caller's parser.
            results = coreWrapper.Process(command, imageBytes, inputParams);
        } catch (Exception e) {
            DocumentReader.Instance().LOG.d(e);
        }

        DocumentReader.Instance().LOG.d(String.format("Process data: Received from CORE in %1$d ms", System.currentTimeMillis() - timeStamp));
        isInProcess = false;
        return results;
    }

    private String process(final CoreImageData[] imageInputData, ICoreParam coreParams, final int cmd) {
        String results = null;
        DocumentReader.Instance().LOG.d("Process core image data: Passing to CORE, command: " + coreParams);
        isInProcess = true;
        long timeStamp = System.currentTimeMillis();

        // Serializes coreParams with the reader's functionality itself, then sends the image array
        // rather than a single byte buffer.
        final String inputParams = CoreProcessParamsUtil.getCoreProcessParams(coreParams, DocumentReader.Instance().functionality(), null);

        DocumentReader.Instance().LOG.d("Core image data | InputParams: " + inputParams);
        for (CoreImageData imageData : imageInputData) {
            // Buffers already a multiple of four bytes, and null buffers, are left as they are.
            if (imageData.imgBytes != null && imageData.imgBytes.length % 4 != 0) {
                DocumentReader.Instance().LOG.d("ImageData length is not a multiple of 4");
                // Example: a 10-byte buffer gets 4 - 2 + 10 = 12 bytes, with the original bytes
                // first and two zero bytes after them, since wrap shares the new array and put
                // writes from its start.
                byte[] newBuffer = new byte[4 - imageData.imgBytes.length % 4 + imageData.imgBytes.length];
                ByteBuffer bb = ByteBuffer.wrap(newBuffer);
                bb.put(imageData.imgBytes);
                imageData.imgBytes = bb.array();
            }
        }
        try {
            results = coreWrapper.Process(cmd, imageInputData, inputParams);
        } catch (Exception e) {
            DocumentReader.Instance().LOG.d(e);
        }
        DocumentReader.Instance().LOG.d(String.format("Process: Received from CORE in %1$d ms", System.currentTimeMillis() - timeStamp));
        isInProcess = false;
        return results;
    }

    private String processReadRfid() {
        String results = null;
        isInProcess = true;

        // Builds RFID input from the current process parameters, the RFID scenario and the results
        // last stored on the singleton, so results published by the previous executeSync go into
        // the read's input.
        final String inputParams = CoreRfidParams.toJson(DocumentReader.Instance().processParams(), DocumentReader.Instance().rfidScenario(), DocumentReader.Instance().documentReaderResults);

        long timeStamp = System.currentTimeMillis();
        try {
            results = coreWrapper.ReadRFID(inputParams);
        } catch (Exception e) {
            DocumentReader.Instance().LOG.d(e);
        }
        DocumentReader.Instance().LOG.d(String.format("Process core image data: Received from CORE in %1$d ms", System.currentTimeMillis() - timeStamp));
        isInProcess = false;
        return results;
    }

    private void clearTempData() {
        // Resets three static values held by CoreProcessParamsUtil, so they do not carry into a
        // later request.
        CoreProcessParamsUtil.livePortrait = null;
        CoreProcessParamsUtil.extPortrait = null;
        CoreProcessParamsUtil.DTC = null;
    }

    private void internalPrepareDatabase(final InitParam initParam, final PrepareDbCallback callback) throws JSONException {
        final JSONObject inputParams = new JSONObject();
        JsonUtil.safePutKeyValue(inputParams, "initParam", initParam.toJson());
        // Sends command 12109 with the init parameters wrapped under initParam.
        final String response = process(12109, null, inputParams.toString());
        boolean dbPrepare = false;
        boolean downloadDbJson = false;
        // A null or empty response leaves both flags false. Any non-empty response that parses
        // counts as prepared, and downloadDbJson defaults to false when absent. A malformed
        // response throws JSONException, which prepareDatabase turns into onError.
        if (response != null && !response.isEmpty()) {
            JSONObject json = new JSONObject(response);
            dbPrepare = true;
            downloadDbJson = json.optBoolean("downloadDbJson");
        }
        final boolean finalDownloadDbJson = downloadDbJson;
        final boolean finalDbPrepare = dbPrepare;
        getMainThread().execute(() -> callback.prepareDb(finalDbPrepare, finalDownloadDbJson));
    }

    /**
     * Supplies one core call returning the raw JSON response, so execute and executeTccParams can
     * share timing, parsing and callback posting.
     */
    private interface ProcessCallback {
        String executeCoreProcess();
    }

    /**
     * Outcome sink for prepareDatabase: prepareDb arrives on the main thread, onError on the
     * background thread.
     */
    interface PrepareDbCallback {
        void prepareDb(boolean dbPrepare, boolean downloadDbJson);

        void onError(final DocumentReaderException error);
    }
}
