// Stand-in for IDocumentReaderPrepareDbCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.completions.model.PrepareProgress;

public interface IDocumentReaderPrepareDbCompletion extends IBasePrepareCompletion {
    void onPrepareProgressChanged(PrepareProgress progress);
}
