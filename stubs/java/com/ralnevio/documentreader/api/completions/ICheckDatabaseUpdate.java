// Stand-in for ICheckDatabaseUpdate of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.results.DocReaderDocumentsDatabase;

public interface ICheckDatabaseUpdate {
    void onCompleted(DocReaderDocumentsDatabase database);
}
