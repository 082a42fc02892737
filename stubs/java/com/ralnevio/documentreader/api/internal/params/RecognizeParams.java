// Stand-in for RecognizeParams of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.params;

import com.ralnevio.documentreader.api.params.ProcessParam;

public class RecognizeParams {
    public RecognizeParams(ImageInputParam p0, ProcessParam p1) { }
    public RecognizeParams(ProcessParam p0) { }
    public Object getImageInputParam() { return null; }
    public Object getOneShotIdentification() { return null; }
}
