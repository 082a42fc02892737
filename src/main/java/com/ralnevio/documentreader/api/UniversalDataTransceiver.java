/*
 * Serves the core wrapper's data requests: each send call gets a numbered command and answers it
 * by talking to an NFC tag or BLE device, making an HTTP request, asking app callbacks for RFID
 * certificates, signatures or access-control choices, converting a WLT image, or gathering
 * device-check values. Every call keys its response object and a one-count latch in SyncManager
 * under a fresh UUID hash. Synchronous commands fill the response directly; asynchronous ones
 * block on the latch until a callback, the HTTP task or notifyCommandExecuted releases it, or
 * until a timeout passes. The entries are then removed and the stored response is returned. Flags
 * in the shared SharedObject carry RFID cancellation, session invalidation and BLE silence between
 * calls and to other code.
 */
package com.ralnevio.documentreader.api;

import android.Manifest;
import android.content.Context;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.ralnevio.common.http.HttpRequestHelper;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.utils.ApplicationUtil;
import com.ralnevio.common.utils.PermissionUtil;
import com.ralnevio.common.utils.rcheck.AppCheck;
import com.ralnevio.documentreader.api.completions.rfid.IRfidCompletion;
import com.ralnevio.documentreader.api.completions.rfid.IRfidPKDCertificateCompletion;
import com.ralnevio.documentreader.api.completions.rfid.IRfidReaderRequest;
import com.ralnevio.documentreader.api.completions.rfid.IRfidTASignatureCompletion;
import com.ralnevio.documentreader.api.completions.rfid.certificates.IRfidAccessControl;
import com.ralnevio.documentreader.api.completions.rfid.certificates.IRfidPACertificates;
import com.ralnevio.documentreader.api.completions.rfid.certificates.IRfidTACertificates;
import com.ralnevio.documentreader.api.completions.rfid.certificates.IRfidTASignature;
import com.ralnevio.documentreader.api.internal.helpers.BackgroundExecutor;
import com.ralnevio.documentreader.api.internal.utils.Common;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;
import com.ralnevio.documentreader.api.nfc.BleMdlDevice;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.params.rfid.CaProtocol;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;
import com.ralnevio.documentreader.api.params.rfid.PaceProtocol;
import com.ralnevio.documentreader.api.params.rfid.authorization.PAResourcesIssuer;
import com.ralnevio.documentreader.api.params.rfid.authorization.TAChallenge;
import com.ralnevio.documentreader.api.results.DocumentReaderNotification;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UniversalDataTransceiver implements CoreWrapper.DataTransceiver {

    static final String UNIVERSAL_DATA_TRANSCEIVER = "UDT_ExtraParam";
    static final String UNIVERSAL_DATA_TRANSCEIVER_HASH = "UDT_ExtraParam_Hash";
    static final String UNIVERSAL_DATA_TRANSCEIVER_SYNC = "UDT_ExtraParam_Sync";

    private final String RFID_RESOURCES_TYPE_PA_RESOURCES = "PA_Resources";
    private final String RFID_RESOURCES_TYPE_TA_RESOURCES = "TA_Resources";
    private final String RFID_RESOURCES_TYPE_TA_SIGNATURE = "TA_Signature";
    private final String RFID_RESOURCES_TYPE_AC_OPTION_SELECTION = "AC_Option_Selection";
    private final String RFID_RESOURCES_TYPE_KEY_MANAGEMENT = "KeyManagement";

    /**
     * Used only by the APDU exchange of command 100; while it is null that command returns with
     * command code 1.
     */
    @Nullable
    IUniversalNfcTag nfcTag;
    /**
     * Receives progress notifications from command 101 on the background executor; while it is
     * null those notifications are dropped.
     */
    @Nullable
    IRfidCompletion rfidCompletion;
    /**
     * Supplies the PA, TA, signature and access-control handlers for command 102; while it is null
     * only the KeyManagement request is still handled.
     */
    @Nullable
    IRfidReaderRequest rfidRequestCompletion;
    /**
     * Used by the Bluetooth commands 500, 501 and 502; each of them only logs and returns when it
     * is null.
     */
    @Nullable
    BleMdlDevice bleMdlDevice;

    /**
     * Runs progress callbacks and HTTP requests off the calling thread, because send itself blocks
     * on its latch.
     */
    BackgroundExecutor backgroundExecutor;

    UniversalDataTransceiver() {
        this.backgroundExecutor = DocReaderDIContainer.getBackgroundExecutor();
    }

    /**
     * Returns the response object stored under this call's hash, not the argument; the argument is
     * only read for its command, JSON and buffer.
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    @Override
    public RequestResponseData send(RequestResponseData requestResponseData) {
        // A random UUID string is 36 characters long, the same length notifyCommandExecuted cuts
        // incoming hashes to, so a hash passed back with extra characters still finds this entry.
        final String hash = UUID.randomUUID().toString();
        // One count, so the first countDown from any completion path releases the waiting send.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // This is only the starting value; several cases below override it once they know whether
        // anything will answer later.
        boolean isAsyncRequest = isAsyncRequest(requestResponseData.command);
        // Registered before dispatch so that a callback or HTTP task that finishes at once already
        // finds the latch to release.
        SyncManager.getInstance().addResponseCountDownLatch(countDownLatch, hash);
        DocumentReader.Instance().LOG.d("Core code command: " + requestResponseData.command + ", hash: " + hash);
        SharedObject sharedObject = DocReaderDIContainer.getSharedObject();

        // The default wait for asynchronous commands; the HTTP case raises it to 60 seconds.
        int maxWaitingTimeSecondsForAsyncRequest = 10;
        switch (requestResponseData.command) {
            // APDU exchange with the NFC tag
            case 100:
                // Preset to failure code 1; only a non-empty reply from the tag sets it to 0.
                SyncManager.getInstance().getResponseData(hash).command = 1;
                if (nfcTag == null) {
                    DocumentReader.Instance().LOG.d("Nfc tag is null");
                    break;
                }
                RequestResponseData requestResponseDataApdu = SyncManager.getInstance().getResponseData(hash);
                // A cancellation recorded by a KeyManagement request is consumed here: the flag is
                // reset, so only the next exchange fails with code 1 and later exchanges reach the
                // tag again.
                if (sharedObject.rfidSessionCancelled != null && sharedObject.rfidSessionCancelled.rfidSessionWasCancelled) {
                    DocumentReader.Instance().LOG.e("Interrupted rfid reading by API");
                    requestResponseDataApdu.command = 1;
                    sharedObject.rfidSessionCancelled.rfidSessionWasCancelled = false;
                    break;
                }
                byte[] apduResponse = nfcTag.sendApduCommand(requestResponseData.buffer);
                if (apduResponse != null && apduResponse.length != 0) {
                    if (requestResponseDataApdu != null) {
                        DocumentReader.Instance().LOG.d("APDU response was set to response object");
                        requestResponseDataApdu.command = 0;
                        requestResponseDataApdu.buffer = apduResponse;
                    }
                } else {
                    DocumentReader.Instance().LOG.d("Buffer from TAG is null or empty");
                    if (requestResponseDataApdu != null) {
                        // An empty or null reply leaves command 1, stores a fixed two-byte buffer
                        // and marks the RFID session as invalidated for other code to see.
                        requestResponseDataApdu.buffer = new byte[]{111, 0};
                    }
                    sharedObject.rfidSessionWasInvalidated = true;
                }
                break;
            // RFID reading progress notification
            case 101:
                // With no listener there is nothing to notify, so the call returns without
                // waiting.
                if (rfidCompletion == null) {
                    isAsyncRequest = false;
                    break;
                }
                final DocumentReaderNotification notification = new DocumentReaderNotification();
                try {
                    final JSONObject reqJson = new JSONObject(requestResponseData.getJson());
                    // getInt throws on a missing key, in which case the notification is still sent
                    // with its default code and value.
                    int code = reqJson.getInt("code");
                    int value = reqJson.getInt("value");

                    DocumentReader.Instance().LOG.d("Core code command: " + requestResponseData.command + " | code: "
                            + code + " | value: " + value);
                    notification.code = code;
                    notification.value = value;
                } catch (JSONException e) {
                    DocumentReader.Instance().LOG.d(e);
                }

                DocumentReaderResults result = DocumentReader.Instance().documentReaderResults;
                if (result == null) {
                    result = new DocumentReaderResults();
                }
                final DocumentReaderResults finalResult = result;

                // The listener is read again when the task runs, so one cleared in the meantime is
                // skipped; send does not wait for this task.
                backgroundExecutor.execute(() -> {
                    IRfidCompletion completion = this.rfidCompletion;
                    if (completion == null) return;
                    completion.onProgress(notification);
                });
                isAsyncRequest = false;
                break;
            // eReqCmd_Bluetooth_Connect
            case 500:
                isAsyncRequest = false;
                DocumentReader.Instance().LOG.d("UDT send - eReqCmd_Bluetooth_Connect");
                if(bleMdlDevice == null) {
                    DocumentReader.Instance().LOG.d("bleMdlDevice is null");
                    break;
                }
                // The core's JSON is handed to the device as its parameters and the response is
                // marked 0 whatever the device does with them.
                RequestResponseData requestResponseDataConnect = SyncManager.getInstance().getResponseData(hash);
                bleMdlDevice.setParams(requestResponseData.getJson());
                requestResponseDataConnect.command = 0;
                DocumentReader.Instance().LOG.d("eReqCmd_Bluetooth_Connect set requestResponseDataConnect.command to 0");
                break;
            // eReqCmd_Bluetooth_SendData
            case 502:
                isAsyncRequest = false;
                DocumentReader.Instance().LOG.d("UDT send - eReqCmd_Bluetooth_SendData");
                try {
                    // Every write is preceded by a 500 ms pause; an interrupt during it is ignored
                    // and the write goes ahead.
                    Thread.sleep(500);
                } catch (InterruptedException ignored) { }
                if(bleMdlDevice == null) {
                    DocumentReader.Instance().LOG.d("bleMdlDevice is null");
                    break;
                }
                RequestResponseData requestResponseDataBleData = SyncManager.getInstance().getResponseData(hash);
                // The reply bytes become the response with command 0; a null or empty reply stores
                // the same fixed two-byte buffer as the APDU path and sets bleDeviceNotResponding.
                byte[] response = bleMdlDevice.writeCharacteristic(requestResponseData.buffer);
                if(response != null && response.length != 0) {
                    if (requestResponseDataBleData != null) {
                        DocumentReader.Instance().LOG.d("bleMdlDevice response was set to response object");
                        requestResponseDataBleData.command = 0;
                        requestResponseDataBleData.buffer = response;
                    }
                } else {
                    DocumentReader.Instance().LOG.d("Buffer from bleMdlDevice is null or empty");
                    if (requestResponseDataBleData != null) {
                        requestResponseDataBleData.buffer = new byte[] {111, 0};
                    }
                    sharedObject.bleDeviceNotResponding = true;
                }
                DocumentReader.Instance().LOG.d("UDT send END - eReqCmd_Bluetooth_SendData");
                break;
            // eReqCmd_Bluetooth_Disconnect
            case 501:
                isAsyncRequest = false;
                if(bleMdlDevice == null) {
                    DocumentReader.Instance().LOG.d("bleMdlDevice is null");
                    break;
                }
                // The response is marked 0 only after disconnect returns.
                bleMdlDevice.disconnect();
                DocumentReader.Instance().LOG.d("UDT send - eReqCmd_Bluetooth_Disconnect");
                SyncManager.getInstance().getResponseData(hash).command = 0;
                break;
            // WLT image to bitmap conversion
            case 401:
                // The conversion runs on the calling thread and fills the stored response
                // directly, so there is nothing to wait for.
                wltToBtm(requestResponseData, SyncManager.getInstance().getResponseData(hash));
                isAsyncRequest = false;
                break;
            // RFID certificates and access control requests
            case 102:
                JSONObject certificateJson = null;
                String certificatesRequestCode = null;
                try {
                    // Expects input shaped like
                    // {"SDK_Scenario_Step":{"SDK_Request":{"@Type":"TA_Resources","CAR":"..."}}};
                    // a JSON parse error leaves both the request object and its type null.
                    certificateJson = new JSONObject(requestResponseData.getJson())
                            .optJSONObject("SDK_Scenario_Step").optJSONObject("SDK_Request");
                    certificatesRequestCode = certificateJson.optString("@Type");
                } catch (JSONException e) {
                    DocumentReader.Instance().LOG.e(e);
                }
                DocumentReader.Instance().LOG.d("Certificate type: " + certificatesRequestCode);
                JSONObject jsonRes = new JSONObject();
                // Code 0 plus an empty JSON object is the preset answer, so a request nobody fills
                // still returns "{}"; the handlers below overwrite json when they supply data.
                SyncManager.getInstance().getResponseData(hash).command = 0;
                if (certificateJson != null) {
                    SyncManager.getInstance().getResponseData(hash).json = jsonRes.toString().getBytes();
                }

                // A local copy, so changing the field while this request is being handled does not
                // affect it.
                IRfidReaderRequest rfidRequestCompletion = this.rfidRequestCompletion;
                final String finalRequestCode = certificatesRequestCode;
                // KeyManagement is handled even without a request handler, since it only records
                // state in SharedObject.
                if (certificatesRequestCode != null && (rfidRequestCompletion != null
                        || certificatesRequestCode.equals(RFID_RESOURCES_TYPE_KEY_MANAGEMENT))) {
                    switch (certificatesRequestCode) {
                        case RFID_RESOURCES_TYPE_KEY_MANAGEMENT: {
                            // A fresh record on each request; optInt gives 0 for a missing
                            // PwdManagementStatus or PACEPasswordType. The next APDU exchange
                            // (command 100) reads and clears the cancellation flag.
                            sharedObject.rfidSessionCancelled = new SharedObject.RfidSessionCancelled();
                            sharedObject.rfidSessionCancelled.code = certificateJson.optInt("PwdManagementStatus");
                            sharedObject.rfidSessionCancelled.rfidSessionWasCancelled = true;
                            sharedObject.rfidSessionCancelled.pacePasswordType = certificateJson.optInt("PACEPasswordType");
                            isAsyncRequest = false;
                            break;
                        }
                        case RFID_RESOURCES_TYPE_TA_SIGNATURE: {
                            // With no signature handler there is nothing to wait for, so the call
                            // returns the preset "{}".
                            IRfidTASignature taSignature = rfidRequestCompletion.getTASignature();
                            if (taSignature == null) {
                                isAsyncRequest = false;
                                break;
                            }
                            // For this type the wait depends on the value isAsyncRequest returned
                            // for 102, which is the INTERNET permission state. The completion
                            // wraps the bytes in a one-element array for getCertificatesJson, and
                            // it releases the latch even when data is null, leaving the preset
                            // "{}".
                            taSignature.onRequestTASignature(TAChallenge.fromJson(certificateJson.optJSONObject("Challenge")),
                                    new IRfidTASignatureCompletion() {
                                        @Override
                                        public void onSignatureReceived(byte[] data) {
                                            // This local shadows the send parameter; it is the
                                            // stored response for this hash, looked up when the
                                            // completion runs.
                                            RequestResponseData requestResponseData = SyncManager.getInstance().getResponseData(hash);
                                            if (requestResponseData != null) {
                                                if (data != null) {
                                                    requestResponseData.json = getCertificatesJson(new Object[]{data},
                                                            finalRequestCode).getBytes();
                                                }
                                                CountDownLatch countDownLatch = SyncManager.getInstance().getCountDownLatch(hash);
                                                if (countDownLatch != null) {
                                                    countDownLatch.countDown();
                                                }
                                            }
                                        }
                                    });
                            break;
                        }
                        case RFID_RESOURCES_TYPE_TA_RESOURCES: {
                            IRfidTACertificates taCertificates = rfidRequestCompletion.getTACertificates();
                            if (taCertificates == null) {
                                isAsyncRequest = false;
                                break;
                            }
                            // The "CAR" string from the request is passed to the app, and the
                            // certificates it returns are encoded with their data and private
                            // keys.
                            taCertificates.onRequestTACertificates(certificateJson.optString("CAR"),
                                    new IRfidPKDCertificateCompletion() {
                                        @Override
                                        public void onCertificatesReceived(PKDCertificate[] data) {
                                            RequestResponseData requestResponseData = SyncManager.getInstance().getResponseData(hash);
                                            if (requestResponseData != null) {
                                                if (data != null) {
                                                    requestResponseData.json = getCertificatesJson(data,
                                                            finalRequestCode).getBytes();
                                                }
                                                CountDownLatch countDownLatch = SyncManager.getInstance().getCountDownLatch(hash);
                                                if (countDownLatch != null) {
                                                    countDownLatch.countDown();
                                                }
                                            }
                                        }
                                    });
                            break;
                        }
                        case RFID_RESOURCES_TYPE_PA_RESOURCES: {
                            IRfidPACertificates paCertificates = rfidRequestCompletion.getPACertificates();
                            if (paCertificates == null) {
                                isAsyncRequest = false;
                                break;
                            }
                            // The serial number text is passed as its bytes in the platform
                            // default charset, and the issuer is parsed from the "Issuer" object.
                            byte[] serialNumberBytes = certificateJson.optJSONObject("SerialNumber").optString("#text").getBytes();
                            PAResourcesIssuer paResourcesIssuer = PAResourcesIssuer.fromJson(certificateJson.optJSONObject("Issuer"));
                            paCertificates.onRequestPACertificates(serialNumberBytes,
                                    paResourcesIssuer, new IRfidPKDCertificateCompletion() {
                                        @Override
                                        public void onCertificatesReceived(PKDCertificate[] data) {
                                            RequestResponseData requestResponseData = SyncManager.getInstance().getResponseData(hash);
                                            if (requestResponseData != null) {
                                                if (data != null) {
                                                    requestResponseData.json = getCertificatesJson(data,
                                                            finalRequestCode).getBytes();
                                                }
                                                CountDownLatch countDownLatch = SyncManager.getInstance().getCountDownLatch(hash);
                                                if (countDownLatch != null) {
                                                    countDownLatch.countDown();
                                                }
                                            }
                                        }
                                    });
                            break;
                        }
                        case RFID_RESOURCES_TYPE_AC_OPTION_SELECTION: {
                            IRfidAccessControl rfidAccessControl = rfidRequestCompletion.getRfidAccessControl();
                            String accessControlType = certificateJson.optString("AC_Type");
                            JSONArray caOptionsJson = certificateJson.optJSONArray("RFID_AccessControl_Option");
                            // Both a handler and an option array are needed; otherwise the call
                            // returns "{}" without waiting.
                            if (rfidAccessControl == null || caOptionsJson == null) {
                                isAsyncRequest = false;
                                break;
                            }
                            // Waits for the selected option unless there is nothing to choose from
                            isAsyncRequest = true;
                            // AC_Type selects how the option array is parsed; the app answers
                            // through setAcActiveOptionResponseData, which releases the latch.
                            switch (accessControlType) {
                                case "acptCA": {
                                    List<CaProtocol> caOptions = new ArrayList<>();
                                    for (int i = 0; i < caOptionsJson.length(); i++) {
                                        // Entries that are not JSON objects parse to null and are
                                        // left out of the list shown to the app.
                                        CaProtocol caProtocol = parseCaProtocol(caOptionsJson.optJSONObject(i));
                                        if (caProtocol != null) {
                                            caOptions.add(caProtocol);
                                        }
                                    }
                                    if (caOptions.isEmpty()) {
                                        isAsyncRequest = false;
                                        break;
                                    }
                                    // The chosen option's position in caOptions is sent back; for
                                    // example, picking the second of two options produces
                                    // {"SDK_Scenario_Step":{"ActiveOptionIdx":1}}.
                                    rfidAccessControl.onRequestCaProtocol(caOptions, selectedOption -> {
                                        setAcActiveOptionResponseData(hash, caOptions.indexOf(selectedOption));
                                    });
                                    break;
                                }
                                case "acptPACE": {
                                    List<PaceProtocol> paceOptions = new ArrayList<>();
                                    for (int i = 0; i < caOptionsJson.length(); i++) {
                                        PaceProtocol paceProtocol = parsePaceProtocol(caOptionsJson.optJSONObject(i));
                                        if (paceProtocol != null) {
                                            paceOptions.add(paceProtocol);
                                        }
                                    }
                                    if (paceOptions.isEmpty()) {
                                        isAsyncRequest = false;
                                        break;
                                    }
                                    rfidAccessControl.onRequestPaceProtocol(paceOptions, selectedPaceProtocol -> {
                                        setAcActiveOptionResponseData(hash, paceOptions.indexOf(selectedPaceProtocol));
                                    });
                                    break;
                                }
                            }
                            break;
                        }
                        default: {
                            isAsyncRequest = false;
                            break;
                        }
                    }
                } else {
                    isAsyncRequest = false;
                }
                break;
            // Random GUID generation
            case 400:
                // The GUID bytes come from the high bits of one random UUID and the low bits of a
                // second, separate one.
                SyncManager.getInstance().getResponseData(hash).command = 0;
                byte[] bytes = Common.concatenateByteArrays(Common.longToByteArray(UUID.randomUUID().getMostSignificantBits()),
                        Common.longToByteArray(UUID.randomUUID().getLeastSignificantBits()));
                DocumentReader.Instance().LOG.d("Guid: " + Arrays.toString(bytes));
                SyncManager.getInstance().getResponseData(hash).buffer = bytes;
                break;
            // HTTP request
            case 300:
                // Without the permission, isAsyncRequest(300) has already returned false, so the
                // call returns the stored response unchanged without waiting.
                if (!PermissionUtil.isPermissionGranted(ApplicationUtil.getApplicationContext(),
                        Manifest.permission.INTERNET)) {
                    DocumentReader.Instance().LOG.d("Internet permission is not granted");
                    break;
                }

                // The task copies command, JSON and buffer into the stored response and only then
                // releases the latch; if the helper returns null, the latch is not released and
                // send waits out the full timeout.
                backgroundExecutor.execute(() -> {
                    DocumentReader.Instance().LOG.d("Start execute internet send");
                    RequestResponseData httpResponse = executeHttpRequest(requestResponseData);
                    RequestResponseData currentResponse = SyncManager.getInstance().getResponseData(hash);
                    if (httpResponse != null && currentResponse != null) {
                        currentResponse.command = httpResponse.command;
                        currentResponse.json = httpResponse.json;
                        currentResponse.buffer = httpResponse.buffer;
                        CountDownLatch countDownLatchForInternet = SyncManager.getInstance().getCountDownLatch(hash);
                        if (countDownLatchForInternet != null) {
                            countDownLatchForInternet.countDown();
                        }
                    }
                });
                maxWaitingTimeSecondsForAsyncRequest = 60;
                break;
            // Device check data
            case 503:
                // Builds {"RtD":0|1,"InD":n,"EmD":0|1}; InD stays 0 when there is no application
                // context or files directory.
                RequestResponseData deviceCheckDataResponse = SyncManager.getInstance().getResponseData(hash);
                JSONObject resultJson = new JSONObject();
                Context applicationContext = ApplicationUtil.getApplicationContext();
                JsonUtil.safePutObjectValue(resultJson, "RtD", AppCheck.RtD(applicationContext) ? 1 : 0);
                File filesDir;
                int InD = 0;
                if (applicationContext != null && (filesDir = applicationContext.getFilesDir()) != null) {
                    InD = AppCheck.InD(filesDir.getAbsolutePath());
                }
                JsonUtil.safePutObjectValue(resultJson, "InD", InD);
                JsonUtil.safePutObjectValue(resultJson, "EmD", AppCheck.EmDtc() ? 1 : 0);
                deviceCheckDataResponse.command = 0;
                deviceCheckDataResponse.json = resultJson.toString().getBytes();
                isAsyncRequest = false;
                break;
            default:
                break;
        }
        DocumentReader.Instance().LOG.d("RequestResponseData send - isAsyncRequest = " + isAsyncRequest);
        // await returns either on countDown or after the timeout; in the timeout case the caller
        // gets whatever preset or partial values the response holds.
        if (isAsyncRequest) {
            try {
                long timeout = maxWaitingTimeSecondsForAsyncRequest;
                countDownLatch.await(timeout, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        // The response is read before both entries are removed, so completions that arrive later
        // find no entry and do nothing to it.
        RequestResponseData requestResponseData1 = SyncManager.getInstance().getResponseData(hash);
        SyncManager.getInstance().removeResponseData(hash);
        SyncManager.getInstance().removeResponseCountDownLatch(hash);
        DocumentReader.Instance().LOG.d("Return async value for hash: " + hash);
        return requestResponseData1;
    }

    /**
     * Writes {"SDK_Scenario_Step":{"ActiveOptionIdx":n}} into the stored response. An index of -1,
     * which indexOf returns when the selected option is not in the list, keeps the preset "{}".
     * The latch is released in both cases.
     */
    private void setAcActiveOptionResponseData(String hash, int activeOptionIdx) {
        RequestResponseData requestResponseData = SyncManager.getInstance().getResponseData(hash);
        if (requestResponseData != null) {
            if (activeOptionIdx != -1) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ActiveOptionIdx", activeOptionIdx);
                    JSONObject sdkScenarioJsonObject = new JSONObject();
                    sdkScenarioJsonObject.put("SDK_Scenario_Step", jsonObject);
                    requestResponseData.json = sdkScenarioJsonObject.toString().getBytes();
                } catch (JSONException e) {
                    DocumentReader.Instance().LOG.e(e);
                }
            }
            CountDownLatch countDownLatch = SyncManager.getInstance().getCountDownLatch(hash);
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
        }
    }

    /**
     * Returns null for a missing entry; missing fields become empty strings through optString.
     */
    private PaceProtocol parsePaceProtocol(JSONObject paceProtocolJson) {
        if (paceProtocolJson == null) {
            return null;
        }
        return new PaceProtocol(paceProtocolJson.optString("Version"),
                paceProtocolJson.optString("StdDomainParams"),
                paceProtocolJson.optString("KeyAlgorithm"));
    }

    /**
     * Returns null for a missing entry; missing string fields become empty strings and
     * ChipIndividual defaults to false.
     */
    private CaProtocol parseCaProtocol(JSONObject caProtocolJson) {
        if (caProtocolJson == null) {
            return null;
        }
        return new CaProtocol(caProtocolJson.optString("Version"),
                caProtocolJson.optString("Scheme"),
                caProtocolJson.optString("KeyAlgorithm"),
                caProtocolJson.optBoolean("ChipIndividual"));
    }

    /**
     * Reads "image" from the request JSON and decodes it with the WLT decoder. On success it
     * stores {"image":<result>} with command 0, and a null result sets command 1. A JSON error
     * leaves the stored response as it was.
     */
    private void wltToBtm(RequestResponseData requestResponseData, RequestResponseData internalRequestResponseData) {
        JSONObject data = new JSONObject();
        try {
            JSONObject inputObject = new JSONObject(requestResponseData.getJson());
            String wltInput = inputObject.getString("image");
            String bmpOutput = WltDecoderWrapper.decodeWTLtoImage(wltInput);
            if (bmpOutput != null) {
                data.put("image", bmpOutput);

                internalRequestResponseData.command = 0;
                internalRequestResponseData.json = data.toString().getBytes();
            } else {
                internalRequestResponseData.command = 1;
            }
        } catch (JSONException e) {
            DocumentReader.Instance().LOG.d(e);
        }
    }

    /**
     * Decides whether send should block on its latch. Commands 200, 300 and 102 wait only when the
     * INTERNET permission is granted. Commands 100, 101, 400, 502 and 503 never wait. Any other
     * command waits, which lets an outside notifyCommandExecuted call deliver its result.
     */
    private boolean isAsyncRequest(int apiCommand) {
        switch (apiCommand) {
            case 200:
            case 300:
            case 102:
                boolean isInternetPermissionGranted = PermissionUtil.isPermissionGranted(ApplicationUtil.getApplicationContext(),
                        Manifest.permission.INTERNET);
                DocumentReader.Instance().LOG.d("Internet permission granted: " + isInternetPermissionGranted);
                return isInternetPermissionGranted;
            case 100:
            case 101:
            case 400:
            case 502:
            case 503:
                return false;
            default:
                return true;
        }
    }

    /**
     * Reads url, method and optional "http_headers" from the request JSON, then runs a POST with
     * the request buffer as body or a GET. If parsing fails, url stays empty and method stays GET.
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    private RequestResponseData executeHttpRequest(RequestResponseData requestResponseData) {
        String url = "";
        String method = "GET";
        DocumentReader.Instance().LOG.d("Http request: " + requestResponseData.getJson());
        Map<String, String> headers = null;
        try {
            final JSONObject reqJson = new JSONObject(requestResponseData.getJson());
            url = reqJson.optString("url");
            method = reqJson.optString("method");

            if (reqJson.has("http_headers")) {
                headers = new HashMap<>();
                JSONArray headersArray = reqJson.getJSONArray("http_headers");
                for (int i = 0; i < headersArray.length(); i++) {
                    String headerString = headersArray.optString(i);
                    // Splits each header at the first ": " only, so "Accept: a: b" gives the key
                    // "Accept" and the value "a: b"; entries without that separator are dropped.
                    String[] splittedHeader = headerString.split(": ", 2);
                    if (splittedHeader.length == 2) {
                        headers.put(splittedHeader[0], splittedHeader[1]);
                    }
                }
            }
        } catch (JSONException e) {
            DocumentReader.Instance().LOG.d(e);
        }
        DocumentReader.Instance().LOG.d("Http request method: " + method);
        DocumentReader.Instance().LOG.d("Http request url: " + url);
        RequestResponseData response;
        // Only the exact string "POST" selects a POST; a missing method comes back from optString
        // as an empty string and falls through to GET.
        if (method.equals("POST")) {
            DocumentReader.Instance().LOG.d("Http request buffer: " + Arrays.toString(requestResponseData.buffer));
            response = HttpRequestHelper.executePostHttpRequest(url, requestResponseData.buffer, headers);
        } else {
            response = HttpRequestHelper.executeGetHttpRequest(url, headers);
        }
        return response;
    }

    /**
     * Stores the given response for the request identified by hash (cut to 36 characters)
     * and releases the send call waiting for it.
     */
    static synchronized void notifyCommandExecuted(RequestResponseData requestResponseData, String hash) {
        // A 40-character hash, for example, keeps its first 36 characters, the length of the UUID
        // keys created in send.
        if (hash.length() > 36) {
            hash = hash.substring(0, 36);
        }
        DocumentReader.Instance().LOG.d("notifyCommandExecuted: " + hash);
        RequestResponseData storedResponseData = SyncManager.getInstance().getResponseData(hash);
        CountDownLatch storedLatch = SyncManager.getInstance().getCountDownLatch(hash);
        // The fields are copied into the stored object rather than replacing it, because send
        // returns that same stored instance.
        if (requestResponseData != null && storedResponseData != null) {
            storedResponseData.command = requestResponseData.command;
            storedResponseData.json = requestResponseData.json;
            storedResponseData.buffer = requestResponseData.buffer;
        }
        // The latch is released even when no data came with the call, so the waiting send wakes up
        // with its preset response.
        if (storedLatch != null) {
            storedLatch.countDown();
        }
    }

    /**
     * Encodes handler results under their type name; for example, one TA certificate yields
     * {"SDK_Scenario_Step":{"TA_Certificate":[{"Data":"<base64>","PrivateKey":"<base64>"}]}}. PA
     * certificates get only "Data", and a TA signature gets "Data" from the raw bytes. Base64 uses
     * NO_WRAP, so the strings contain no line breaks. JSON errors are logged and whatever was
     * built so far is returned.
     */
    private String getCertificatesJson(Object[] pkdCertificates, String requestCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            String certificateType = "";
            JSONArray scenarioStepDataArray = new JSONArray();
            for (Object pkdCertificate : pkdCertificates) {
                JSONObject scenarioStepData = new JSONObject();
                if (requestCode.equals(RFID_RESOURCES_TYPE_PA_RESOURCES)
                        || requestCode.equals(RFID_RESOURCES_TYPE_TA_RESOURCES)) {
                    // For PA and TA requests each element is cast to PKDCertificate; a certificate
                    // with null binary data is written as an empty object.
                    byte[] binaryData = ((PKDCertificate) pkdCertificate).binaryData;
                    if (binaryData != null) {
                        String binaryDataEncoded = Base64.encodeToString(binaryData, Base64.NO_WRAP);
                        scenarioStepData.put("Data", binaryDataEncoded);
                    }
                }
                switch (requestCode) {
                    case RFID_RESOURCES_TYPE_PA_RESOURCES: {
                        certificateType = "PA_Certificate";
                        break;
                    }
                    case RFID_RESOURCES_TYPE_TA_RESOURCES: {
                        certificateType = "TA_Certificate";
                        byte[] privateKey = ((PKDCertificate) pkdCertificate).privateKey;
                        if (privateKey != null) {
                            String privateKeyEncoded = Base64.encodeToString(privateKey, Base64.NO_WRAP);
                            scenarioStepData.put("PrivateKey", privateKeyEncoded);
                        }
                        break;
                    }
                    case RFID_RESOURCES_TYPE_TA_SIGNATURE: {
                        certificateType = "TA_Signature";
                        if (pkdCertificate != null) {
                            // For signatures the element is the byte array wrapped by the
                            // TA_Signature completion, and a null element becomes an empty object.
                            byte[] taSignatureData = (byte[]) pkdCertificate;
                            String taSignatureDataEncoded = Base64.encodeToString(taSignatureData, Base64.NO_WRAP);
                            scenarioStepData.put("Data", taSignatureDataEncoded);
                        }
                        break;
                    }
                }
                scenarioStepDataArray.put(scenarioStepData);
            }

            JSONObject scenarioStepDataParent = new JSONObject();
            scenarioStepDataParent.put(certificateType, scenarioStepDataArray);

            jsonObject.put("SDK_Scenario_Step", scenarioStepDataParent);
        } catch (JSONException e) {
            DocumentReader.Instance().LOG.e(e);
        }
        String json = jsonObject.toString();
        DocumentReader.Instance().LOG.d("Certificates json length: " + json.length());
        return json;
    }
}
