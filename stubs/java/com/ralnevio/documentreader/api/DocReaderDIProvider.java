// Stand-in for DocReaderDIProvider of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api;

import com.ralnevio.documentreader.api.internal.helpers.BackgroundExecutor;
import com.ralnevio.documentreader.api.params.BaseDocReaderConfig;
import android.content.Context;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;
import java.util.List;

public class DocReaderDIProvider {
    public void clearDocReaderInstance() { }
    public void deinitialize() { }
    public List<DocumentReaderScenario> getAvailableScenarios() { return null; }
    public BackgroundExecutor getBackgroundExecutor() { return null; }
    public BackgroundExecutor getCoreBackgroundExecutor() { return null; }
    public CoreWrapper getCoreWrapper() { return null; }
    public DocumentReader getInstance() { return null; }
    public License getLicense() { return null; }
    public SharedObject getSharedObject() { return null; }
    public UniversalDataTransceiver getUniversalDataTransceiver() { return null; }
    public void initResources(Context p0, String p1, BaseDocReaderConfig p2) { }
}
