// Stand-in for ScannerConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.config;

public class ScannerConfig {
    public int getCameraId() { return 0; }
    public android.graphics.Bitmap getExtPortrait() { return null; }
    public android.graphics.Bitmap getLivePortrait() { return null; }
    public com.ralnevio.documentreader.api.params.OnlineProcessingConfig getOnlineProcessingConfig() { return null; }
    private final String scenario;

    private ScannerConfig(String scenario) { this.scenario = scenario; }
    public String getScenario() { return scenario; }

    public static class Builder {
        private final String scenario;
        public Builder(String scenario) { this.scenario = scenario; }
        public ScannerConfig build() { return new ScannerConfig(scenario); }
    }
}
