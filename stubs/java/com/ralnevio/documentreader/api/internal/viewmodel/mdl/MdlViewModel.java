// Stand-in for MdlViewModel of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.viewmodel.mdl;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnevio.documentreader.api.completions.IDocumentReaderBackendProcessing;
import com.ralnevio.documentreader.api.nfc.BleNfcTag;
import com.ralnevio.documentreader.api.MdlReadActivity;

import com.ralnevio.documentreader.api.params.mdl.DeviceEngagement;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

// mDL reading over NFC/BLE is a device part: no state is ever posted here.
public class MdlViewModel extends ViewModel {
    private final MutableLiveData<MdlReadingState> readingState = new MutableLiveData<>();
    private final MutableLiveData<DocumentReaderResults> finishReadingState = new MutableLiveData<>();
    private final MutableLiveData<DocumentReaderException> finishReadingWithError = new MutableLiveData<>();
    private final MutableLiveData<DeviceEngagement> finishEngageState = new MutableLiveData<>();
    private final MutableLiveData<RfidProcessState> rfidProcessState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rfidTimeoutState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> createBackendSession = new MutableLiveData<>();
    private final MutableLiveData<Boolean> createBackendSessionInProgress = new MutableLiveData<>();
    private final MutableLiveData<DocumentReaderException> onStartBackendProcessingResult = new MutableLiveData<>();

    public void clearState() { }
    public LiveData<Boolean> getCreateBackendSession() { return createBackendSession; }
    public LiveData<Boolean> getCreateBackendSessionInProgress() { return createBackendSessionInProgress; }
    /**
     * No backend processing callback or NFC tag is kept here: both getters answer null, and
     * setNfcTag and handleNFCTag ignore their argument.
     */
    public IDocumentReaderBackendProcessing getDocumentReaderBackendProcessingCallback() { return null; }
    public LiveData<DeviceEngagement> getFinishEngageState() { return finishEngageState; }
    public LiveData<DocumentReaderResults> getFinishReadingState() { return finishReadingState; }
    public LiveData<DocumentReaderException> getFinishReadingWithError() { return finishReadingWithError; }
    public IUniversalNfcTag getNfcTag() { return null; }
    public LiveData<DocumentReaderException> getOnStartBackendProcessingResult() { return onStartBackendProcessingResult; }
    public LiveData<MdlReadingState> getReadingState() { return readingState; }
    public LiveData<RfidProcessState> getRfidProcessState() { return rfidProcessState; }
    public LiveData<Boolean> getRfidTimeoutState() { return rfidTimeoutState; }
    public void handleNFCTag(IUniversalNfcTag p0) { }
    public void init(MdlReadActivity p0) { }
    /**
     * Both flags are fixed at false, so neither a BLE path nor a ready backend session is ever
     * reported.
     */
    public boolean isBackendSessionReady() { return false; }
    public boolean isUseBle() { return false; }
    public void prepareRetrievalDataBle(MdlReadActivity p0) { }
    public void retrievalData(MdlReadActivity p0, DeviceEngagement p1) { }
    public void setError(DocumentReaderException p0) { }
    public void startBackendSession() { }
    public void setNfcTag(BleNfcTag p0) { }
}
