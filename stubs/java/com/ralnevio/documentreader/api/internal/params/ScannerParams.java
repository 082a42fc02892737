// Stand-in for ScannerParams of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.params;

import com.ralnevio.documentreader.api.params.ProcessParam;

public class ScannerParams implements ICoreParam {
    public ScannerParams(ImageInputParam p0, ProcessParam p1) { }
}
