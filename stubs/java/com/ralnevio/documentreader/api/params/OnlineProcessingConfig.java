// Stand-in for OnlineProcessingConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params;

public class OnlineProcessingConfig {
    public boolean getMode() { return false; }
    public com.ralnevio.documentreader.api.params.ProcessParam getProcessParam() { return null; }
}
