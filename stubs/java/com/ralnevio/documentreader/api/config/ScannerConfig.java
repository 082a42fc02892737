// Stand-in for ScannerConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.config;

public class ScannerConfig {
    public int getCameraId() { return 0; }
    public Object getExtPortrait() { return null; }
    public Object getLivePortrait() { return null; }
    public Object getOnlineProcessingConfig() { return null; }
    public Object getScenario() { return null; }
}
