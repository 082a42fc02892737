/*
 * Drives the backend calls for creating a transaction, registering a device, uploading evidence
 * files and fetching results, and passes each outcome to the view. Requests go out through the
 * BackendClient, which calls back into the Listener methods here. Failures are recorded as
 * tracking events. They are retried after a delay on the calling thread's Looper until a shared
 * counter reaches its limit, and are then reported to the view. The single retryCount is shared by
 * all operations and reset when a new operation starts, so operations should not overlap. Upload
 * progress ticks are forwarded as messages to a main-thread handler that updates the view.
 */
package com.zenmeto.sdk.backend.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenmeto.sdk.backend.SaasMVP;
import com.zenmeto.sdk.backend.interactor.BackendClient;
import com.zenmeto.sdk.backend.entity.DocumentPreview;
import com.zenmeto.sdk.backend.entity.NewTransactionRequest;
import com.zenmeto.sdk.backend.entity.ResultsResponse;
import com.zenmeto.sdk.backend.entity.ServerErrorCode;
import com.zenmeto.sdk.bam.entity.enums.ObEvents;
import com.zenmeto.sdk.bam.presenter.BAM;
import com.zenmeto.sdk.exceptions.ObEventsListenerNotInstancedException;
import com.zenmeto.sdk.logger.AppLogger;
import com.zenmeto.sdk.model.Session;

import java.util.concurrent.Semaphore;

public class SaasPresenter implements SaasMVP.Presenter, SaasMVP.Interactor.Listener {

    private static final String TAG = SaasPresenter.class.getSimpleName();
    /**
     * Error callbacks increment retryCount before comparing it, so a limit of 3 allows two delayed
     * retries: the first and second errors retry, and the third is reported to the view.
     */
    private static final Integer MAX_RETRIES = 3;
    private int sequence = 1;
    private int offset = 0;
    private SaasMVP.View view;
    private SaasMVP.Interactor backendClient;
    /**
     * Holds the file of the upload in progress so a delayed retry can resend it; both fields are
     * cleared when the upload finishes or its failure is reported.
     */
    private String uploadFilePath = null;
    private String uploadFileName = null;
    private Context context;
    private ProgressHandler progressHandler;

    /**
     * Kept so a retry after onNewTransactionError can resend the same request.
     */
    private NewTransactionRequest transactionRequest;
    private Integer retryCount = 0;
    private String deviceId;
    private String deviceInfo;

    /**
     * The BackendClient receives this presenter as its listener, so every result and error arrives
     * through the callback methods below.
     */
    public SaasPresenter(SaasMVP.View view, Context context) {
        this.view = view;
        this.context = context;
        progressHandler = new ProgressHandler(view);
        backendClient = new BackendClient(this, context);
    }

    @Override
    public void newTransaction(NewTransactionRequest bean) {
        this.transactionRequest = bean;
        retryCount = 0;
        backendClient.createTransaction(bean);
    }

    @Override
    public void newDevice(String deviceId, String deviceInfo) {
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
        retryCount = 0;
        backendClient.createDevice(deviceId);
    }

    @Override
    public void uploadFile(String filePath, String fileName) {
        // A retry re-enters here with the stored path and name still set, so the counter is reset
        // only for a fresh upload. For example, after two failures retryCount stays at 2, and the
        // third failure ends the retries.
        if (uploadFilePath == null && uploadFileName == null) {
            retryCount = 0;
        }
        view.resetProgress();

        uploadFilePath = filePath;
        uploadFileName = fileName;
        backendClient.uploadFile2(filePath, fileName);
    }

    @Override
    public void uploadAndCheckFile(String filePath, String fileName) {
        // Same counter rule as uploadFile; this variant sends through uploadAndCheckFile2 instead
        // of uploadFile2.
        if (uploadFilePath == null && uploadFileName == null) {
            retryCount = 0;
        }
        view.resetProgress();

        uploadFilePath = filePath;
        uploadFileName = fileName;
        backendClient.uploadAndCheckFile2(filePath, fileName);
    }

    @Override
    public void results() {
        retryCount = 0;
        backendClient.fetchResults();
    }

    @Override
    public void onNewTransactionFinish() {
        // Exceptions thrown by the view are logged and swallowed, so they don't propagate back
        // into the backend client.
        try {
            view.onNewTransactionOk();
        } catch (Exception ex) {
            AppLogger.getInstance().debug(TAG, ex.toString());
        }
    }

    @Override
    public void onNewTransactionError(final int code, String error) {
        // Retries the stored request after 4000 ms when code is -1000 and after 2000 ms otherwise.
        // new Handler() binds to the Looper of the thread delivering this callback, so that thread
        // must have one.
        retryCount = retryCount + 1;
        trackServerError(code, error);
        if (retryCount < MAX_RETRIES) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backendClient.createTransaction(transactionRequest);
                }
            }, code == -1000 ? 4000 : 2000);
        } else {
            view.onNewTransactionError(error);
        }
    }

    @Override
    public void onNewDeviceFinish() {
        try {
            view.onNewDeviceFinish();
        } catch (Exception ex) {
            AppLogger.getInstance().debug(TAG, ex.toString());
        }
    }

    @Override
    public void onNewDeviceError(final int code, final String error) {
        // Applies the same retry count and delays as transaction errors; once the limit is reached
        // the error goes to the view at once, with no delay.
        trackServerError(code, error);
        retryCount = retryCount + 1;
        if (retryCount < MAX_RETRIES) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For code -3 the delayed task sends nothing and reports the error to the
                    // view instead.
                    if (code != -3)
                        backendClient.createDevice(deviceId);
                    else
                        view.onNewDeviceError(error);
                }
            }, code == -1000 ? 4000 : 2000);
        } else {
            view.onNewDeviceError(error);
        }
    }

    @Override
    public void onUploadFinish() {
        uploadFilePath = null;
        uploadFileName = null;
        view.onUploadFinish();
    }

    @Override
    public void onUploadError(final int code, String error) {
        trackServerError(code, error);
        retryCount = retryCount + 1;
        // In upload-and-check mode the error goes straight to the view with no retry, although the
        // counter is still incremented.
        if (Session.get().isUploadAndCheck()) {
            uploadFilePath = null;
            uploadFileName = null;
            view.onUploadError(code, error);
        } else {
            if (retryCount < MAX_RETRIES) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resends through uploadFile, which keeps retryCount because the path and
                        // name are still set.
                        uploadFile(uploadFilePath, uploadFileName);
                    }
                }, code == -1000 ? 4000 : 2000);
            } else {
                // Clearing the file fields means the next uploadFile call starts with a fresh
                // counter.
                uploadFilePath = null;
                uploadFileName = null;
                view.onUploadError(code, error);
            }
        }
    }

    @Override
    public void onResults(ResultsResponse rr) {
        view.onResults(rr);
    }

    @Override
    public void onResultsError(final int code, String error) {
        trackServerError(code, error);
        retryCount = retryCount + 1;
        // Result fetching allows more attempts than the other operations: with a limit of 10, nine
        // retries run before onResultsError reaches the view.
        if (retryCount < 10) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backendClient.fetchResults();
                }
            }, code == -1000 ? 4000 : 2000);
        } else {
            view.onResultsError(error, code);
        }
    }

    public void onPreviewDocument(DocumentPreview preview) {
        view.onPreviewDocument(preview);
    }

    @Override
    public void onUpdateProgress(int tick) {
        // The tick is wrapped in a Message with what set to 0 and the value under the key "tick",
        // so ProgressHandler updates the view on the main thread whatever thread reports progress.
        Message msg = new Message();
        msg.what = 0;
        Bundle data = new Bundle();
        data.putInt("tick", tick);
        msg.setData(data);
        progressHandler.sendMessage(msg);
    }

    /**
     * Maps the server code to a tracking event through ServerErrorCode.fromCode; only the
     * UNKNOWN_ERROR and default cases attach the error text to the event.
     */
    private void trackServerError(int code, String error) {
        BAM bam = BAM.getInstance(context);
        ServerErrorCode serverErrorCode = ServerErrorCode.fromCode(code);
        switch (serverErrorCode) {
            case DOC_NOT_MATCH_WITH_EVIDENCE:
                // A document mismatch also notifies the events listener of a front capture error;
                // when no listener is set, the exception is logged and the event is still
                // recorded.
                try {
                    Session.get().getObEventsListener().onFrontCaptureError();
                } catch (ObEventsListenerNotInstancedException ex) {
                    AppLogger.getInstance().debug(TAG, ex.toString());
                }
                bam.addEvent(ObEvents.ZENMETO_SERVER_INVALID_DOC_TYPE);
                break;
            case INCORRECT_MRZ:
                bam.addEvent(ObEvents.ZENMETO_SERVER_INCORRECT_MRZ);
                break;
            case UNPROCESSED_TRANSACTION:
                bam.addEvent(ObEvents.ZENMETO_SERVER_PENDING_TRANSACTION);
                break;
            case LOW_IMAGE_QUALITY:
                bam.addEvent(ObEvents.ZENMETO_SERVER_BAD_QUALITY);
                break;
            case EXPIRED_DOC:
                bam.addEvent(ObEvents.ZENMETO_SERVER__EXPIRY_DOC);
                break;
            case OBVERSE_NOT_MATCH_REVERSE:
                bam.addEvent(ObEvents.ZENMETO_SERVER_INCORRECT_DOC_SIDE);
                break;
            case FORBIDDEN_EVIDENCE:
                bam.addEvent(ObEvents.ZENMETO_SERVER_INVALID_EVIDENCE);
                break;
            case NOT_IDENTIFIED_DOC:
                bam.addEvent(ObEvents.ZENMETO_SERVER_UNRECOGNIZED_DOC_TYPE);
                break;
            case EVIDENCES_ALREADY_UPLOAD:
                bam.addEvent(ObEvents.IEVISA_SERVER_TRANSACTION_COMPLETED);
                break;
            case EVIDENCE_TOO_BIG:
                bam.addEvent(ObEvents.ZENMETO_SERVER_EVIDENCE_TOO_LARGE);
                break;
            case WRONG_TOKEN:
                bam.addEvent(ObEvents.ZENMETO_SERVER_WRONG_TOKEN);
                break;
            case UNKNOWN_ERROR:
                bam.addEvent(ObEvents.ZENMETO_SERVER_UNKNOWN_ERROR, error);
                break;
            default:
                bam.addEvent(ObEvents.ZENMETO_SERVER_ERROR, error);
                break;
        }
    }

    /**
     * Bound to the main Looper so view updates run on the main thread; it acts only on messages
     * whose what is 0 and ignores all others.
     */
    private static class ProgressHandler extends Handler {

        private final String tag = ProgressHandler.class.getSimpleName();
        private final Semaphore semaphore = new Semaphore(1);
        private SaasMVP.View view;

        public ProgressHandler(SaasMVP.View view) {
            super(Looper.getMainLooper());
            this.view = view;
        }

        /*
         * handleMessage() defines the operations to perform when
         * the Handler receives a new Message to process.
         */
        @Override
        public void handleMessage(Message inputMessage) {
            if (inputMessage.what == 0) {
                try {
                    // The permit is held across the view update. If the wait is interrupted, the
                    // message is dropped and the view is not updated.
                    semaphore.acquire();
                    Bundle data = inputMessage.getData();
                    int tick = data.getInt("tick");
                    if (view != null) {
                        view.updateProgress(tick);
                    }
                    semaphore.release();
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
