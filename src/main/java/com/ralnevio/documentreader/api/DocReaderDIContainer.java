/*
 * Static access point that forwards each call to one shared DocReaderDIProvider. It gives the
 * package, and through public methods outside callers, the background executors, scenarios,
 * license, core wrapper, shared object and reader instance.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;

import com.ralnevio.documentreader.api.internal.helpers.BackgroundExecutor;
import com.ralnevio.documentreader.api.internal.utils.WaitingUtil;
import com.ralnevio.documentreader.api.params.BaseDocReaderConfig;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;

import java.util.List;

public final class DocReaderDIContainer {
    static DocReaderDIFactory factory = new DocReaderDIFactory();
    /**
     * Holds the live objects; every accessor in this class reads from it.
     */
    static DocReaderDIProvider docReaderDI = new DocReaderDIProvider();
    static WaitingUtil deinitializationProcess = new WaitingUtil();

    public static BackgroundExecutor getBackgroundExecutor() {
        return docReaderDI.getBackgroundExecutor();
    }

    public static BackgroundExecutor getCoreBackgroundExecutor() {
        return docReaderDI.getCoreBackgroundExecutor();
    }

    public static List<DocumentReaderScenario> getAvailableScenarios() {
        return docReaderDI.getAvailableScenarios();
    }

    public static License getLicense() {
        return docReaderDI.getLicense();
    }

    static UniversalDataTransceiver getUniversalDataTransceiver() {
        return docReaderDI.getUniversalDataTransceiver();
    }

    /**
     * Passes through the NullPointerException the provider declares, which callers must be ready
     * for.
     */
    static CoreWrapper getCoreWrapper() throws NullPointerException {
        return docReaderDI.getCoreWrapper();
    }

    static void initResources(Context context, String licence, BaseDocReaderConfig config) {
        docReaderDI.initResources(context, licence, config);
    }

    static SharedObject getSharedObject() {
        return docReaderDI.getSharedObject();
    }

    static DocumentReader getInstance() {
        return docReaderDI.getInstance();
    }

    /**
     * Two steps in a fixed order: provider state is released first, then the stored reader
     * instance is cleared.
     */
    public static void deinitialize() {
        docReaderDI.deinitialize();
        docReaderDI.clearDocReaderInstance();
    }

}
