// Stand-in for DocReaderDIProvider of the vendor SDK (absent from the tree): holds the reader's single
// objects for DocReaderDIContainer, made on first use. The core wrapper needs the native engine, which
// is a device here: CoreWrapper's constructor then throws and initialization reports the failure.
package com.ralnevio.documentreader.api;

import android.content.Context;

import com.ralnevio.documentreader.api.internal.helpers.BackgroundExecutor;
import com.ralnevio.documentreader.api.params.BaseDocReaderConfig;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;

import java.util.ArrayList;
import java.util.List;

class DocReaderDIProvider {
    private DocumentReader instance;
    private License license;
    private SharedObject sharedObject;
    private UniversalDataTransceiver transceiver;
    private CoreWrapper coreWrapper;
    private BackgroundExecutor backgroundExecutor;
    private BackgroundExecutor coreBackgroundExecutor;
    private final List<DocumentReaderScenario> availableScenarios = new ArrayList<>();

    synchronized DocumentReader getInstance() {
        if (instance == null) instance = new DocumentReader();
        return instance;
    }

    synchronized void clearDocReaderInstance() { instance = null; }

    synchronized License getLicense() {
        if (license == null) license = DocReaderDIContainer.factory.createLicense();
        return license;
    }

    synchronized SharedObject getSharedObject() {
        if (sharedObject == null) sharedObject = new SharedObject();
        return sharedObject;
    }

    synchronized UniversalDataTransceiver getUniversalDataTransceiver() {
        if (transceiver == null) transceiver = DocReaderDIContainer.factory.createUniversalDataTransceiver();
        return transceiver;
    }

    synchronized CoreWrapper getCoreWrapper() throws NullPointerException {
        if (coreWrapper == null) coreWrapper = new CoreWrapper();
        return coreWrapper;
    }

    synchronized BackgroundExecutor getBackgroundExecutor() {
        if (backgroundExecutor == null) backgroundExecutor = DocReaderDIContainer.factory.createBackgroundExecutor(1, "bg-");
        return backgroundExecutor;
    }

    synchronized BackgroundExecutor getCoreBackgroundExecutor() {
        if (coreBackgroundExecutor == null) coreBackgroundExecutor = DocReaderDIContainer.factory.createBackgroundExecutor(1, "core-");
        return coreBackgroundExecutor;
    }

    List<DocumentReaderScenario> getAvailableScenarios() { return availableScenarios; }

    void initResources(Context context, String applicationPath, BaseDocReaderConfig config) { }

    synchronized void deinitialize() {
        coreWrapper = null;
        availableScenarios.clear();
    }
}
