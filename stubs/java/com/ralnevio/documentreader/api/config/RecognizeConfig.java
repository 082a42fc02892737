// Stand-in for RecognizeConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.config;

import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;

public class RecognizeConfig {
    public boolean getBitmap() { return false; }
    public boolean getBitmaps() { return false; }
    public boolean getDTC() { return false; }
    public boolean getData() { return false; }
    public Object getExtPortrait() { return null; }
    public boolean getImageInputData() { return false; }
    public Object getLivePortrait() { return null; }
    public Object getOneShotIdentification() { return null; }
    public OnlineProcessingConfig getOnlineProcessingConfig() { return null; }
    public Object getScenario() { return null; }
}
