// Stand-in for RecognizeConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.config;

import android.graphics.Bitmap;
import com.ralnevio.documentreader.api.params.ImageInputData;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;

public class RecognizeConfig {
    public Bitmap getBitmap() { return null; }
    public Bitmap[] getBitmaps() { return null; }
    public byte[] getDTC() { return null; }
    public byte[] getData() { return null; }
    public Bitmap getExtPortrait() { return null; }
    public ImageInputData[] getImageInputData() { return null; }
    public Bitmap getLivePortrait() { return null; }
    public Boolean getOneShotIdentification() { return null; }
    public OnlineProcessingConfig getOnlineProcessingConfig() { return null; }
    public String getScenario() { return null; }

    public static class Builder {
        /**
         * The builder drops the scenario and bitmap it is given, unlike this tree's ScannerConfig
         * stub, and every getter of the result answers null.
         */
        public Builder(String scenario) { }
        public Builder setBitmap(Bitmap bitmap) { return this; }
        public RecognizeConfig build() { return new RecognizeConfig(); }
    }
}
