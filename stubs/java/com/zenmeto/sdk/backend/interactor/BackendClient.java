// Stand-in for the onboarding SDK's com.zenmeto.sdk.backend.interactor.BackendClient (not in the tree, not served):
// the client of the onboarding SaaS backend; the service is not here, so every request reports an error to the listener.
package com.zenmeto.sdk.backend.interactor;

import android.content.Context;

import com.zenmeto.sdk.backend.SaasMVP;
import com.zenmeto.sdk.backend.entity.NewTransactionRequest;

public class BackendClient implements SaasMVP.Interactor {
    private static final String UNAVAILABLE = "onboarding service not available";
    private final SaasMVP.Interactor.Listener listener;

    public BackendClient(SaasMVP.Interactor.Listener listener, Context context) {
        this.listener = listener;
    }

    @Override
    public void createDevice(String googleToken) {
        listener.onNewDeviceError(-1, UNAVAILABLE);
    }

    @Override
    public void createTransaction(NewTransactionRequest newTransactionRequest) {
        listener.onNewTransactionError(-1, UNAVAILABLE);
    }

    @Override
    public void uploadFile2(String docId, String mediaType) {
        listener.onUploadError(-1, UNAVAILABLE);
    }

    @Override
    public void uploadAndCheckFile2(String data, String mediaType) {
        listener.onUploadError(-1, UNAVAILABLE);
    }

    @Override
    public void fetchResults() {
        listener.onResultsError(-1, UNAVAILABLE);
    }
}
