// Stand-in for IRfidCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid;

import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.results.DocumentReaderNotification;

public interface IRfidCompletion extends IDocumentReaderCompletion {
    void onProgress(DocumentReaderNotification p0);
}
