// Stand-in for DocReaderVMFactory of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.viewmodel;

import com.ralnevio.documentreader.api.DocumentReader;

public class DocReaderVMFactory {
    public DocReaderVMFactory(DocumentReader p0, Object p1, Object p2, boolean p3) { }
}
