// Stand-in for RecognizeParams of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.params;

import com.ralnevio.documentreader.api.params.ProcessParam;

public class RecognizeParams implements ICoreParam {
    private final ImageInputParam imageInputParam;
    private final Boolean oneShotIdentification;

    public RecognizeParams(ImageInputParam p0, ProcessParam p1, Boolean p2) { imageInputParam = p0; oneShotIdentification = p2; }
    public RecognizeParams(ImageInputParam p0, ProcessParam p1) { this(p0, p1, null); }
    public RecognizeParams(ProcessParam p0, Boolean p1) { this(null, p0, p1); }
    public RecognizeParams(ProcessParam p0) { this(null, p0, null); }
    public ImageInputParam getImageInputParam() { return imageInputParam; }
    public Boolean getOneShotIdentification() { return oneShotIdentification; }
}
