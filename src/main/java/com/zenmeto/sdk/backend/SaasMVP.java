/*
 * Declares the three roles of a view-presenter-interactor split for backend work. Presenter takes
 * requests for device registration, transaction creation, file upload and results. Interactor
 * declares the matching calls, and Interactor.Listener reports their outcomes with numeric codes.
 * View receives progress, completion, error and result callbacks.
 */
package com.zenmeto.sdk.backend;

import com.zenmeto.sdk.backend.entity.DocumentPreview;
import com.zenmeto.sdk.backend.entity.NewTransactionRequest;
import com.zenmeto.sdk.backend.entity.ResultsResponse;

/**
 * Interfaces used by MVP arch pattern
 */
public interface SaasMVP {

    interface View {
        void updateProgress(int progress);

        void resetProgress();

        void onNewDeviceError(String message);

        void onNewDeviceFinish();

        void onNewTransactionOk();

        void onNewTransactionError(String errorMsg);

        void onUploadFinish();

        /**
         * Unlike the device and transaction error callbacks, the upload and results errors carry
         * an extra int besides the message.
         */
        void onUploadError(int mode, String errorMsg);

        void onResults(ResultsResponse results);

        void onResultsError(String errorMsg, int requestType);

        void onPreviewDocument(DocumentPreview doc);

    }

    interface Presenter {
        /**
         * The presenter takes a user id and a token, but the matching Interactor.createDevice
         * takes only one token.
         */
        void newDevice(String userId, String dobToken);

        void newTransaction(NewTransactionRequest newTransactionRequest);

        void uploadFile(String docId, String mediaType);

        void uploadAndCheckFile(String docId, String mediaType);

        void results();
    }

    interface Interactor {
        void createDevice(String googleToken);

        void createTransaction(NewTransactionRequest newTransactionRequest);

        void uploadFile2(String docId, String mediaType);

        /**
         * The first parameter is named data here, while uploadFile2 calls its first parameter
         * docId.
         */
        void uploadAndCheckFile2(String data, String mediaType);

        void fetchResults();

        /**
         * Every error callback here has an int code next to the text, while View's device and
         * transaction error callbacks take only the text.
         */
        interface Listener {
            void onNewDeviceError(int errorCode, String error);

            void onNewDeviceFinish();

            void onNewTransactionFinish();

            void onNewTransactionError(int statusCode, String error);

            void onUpdateProgress(int progress);

            void onUploadFinish();

            void onUploadError(int code, String error);

            void onResults(ResultsResponse results);

            void onResultsError(int responseCode, String response);
        }

    }
}
