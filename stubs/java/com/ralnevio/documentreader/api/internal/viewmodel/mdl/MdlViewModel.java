// Stand-in for MdlViewModel of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.viewmodel.mdl;

import com.ralnevio.documentreader.api.nfc.BleNfcTag;
import com.ralnevio.documentreader.api.MdlReadActivity;

import com.ralnevio.documentreader.api.params.mdl.DeviceEngagement;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;

public class MdlViewModel {
    public void clearState() { }
    public Object getCreateBackendSession() { return null; }
    public Object getCreateBackendSessionInProgress() { return null; }
    public Object getDocumentReaderBackendProcessingCallback() { return null; }
    public void getFinishEngageState() { }
    public void getFinishReadingState() { }
    public void getFinishReadingWithError() { }
    public IUniversalNfcTag getNfcTag() { return null; }
    public Object getOnStartBackendProcessingResult() { return null; }
    public MdlReadingState getReadingState() { return null; }
    public Object getRfidProcessState() { return null; }
    public Object getRfidTimeoutState() { return null; }
    public void handleNFCTag(IUniversalNfcTag p0) { }
    public void init(MdlReadActivity p0) { }
    public boolean isBackendSessionReady() { return false; }
    public boolean isUseBle() { return false; }
    public void prepareRetrievalDataBle(MdlReadActivity p0) { }
    public void retrievalData(MdlReadActivity p0, DeviceEngagement p1) { }
    public void setError(DocumentReaderException p0) { }
    public void startBackendSession() { }
    public void setNfcTag(BleNfcTag p0) { }
}
