// Stand-in for OnlineProcessingConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params;

public class OnlineProcessingConfig {
    public int getMode() { return 0; }
    public com.ralnevio.documentreader.api.params.ProcessParam getProcessParam() { return null; }
}
