// Stand-in for CoreProcessParamsUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
// The core's parameter JSON is built by the vendor's native side, which is absent: every builder answers null.
package com.ralnevio.documentreader.api.internal.params;

import android.graphics.Bitmap;
import com.ralnevio.documentreader.api.config.FinalizeConfig;
import com.ralnevio.documentreader.api.params.Functionality;
import com.ralnevio.documentreader.api.params.ImageInputData;
import org.json.JSONObject;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;

public class CoreProcessParamsUtil {
    public static byte[] DTC;
    public static Bitmap extPortrait;
    public static Bitmap livePortrait;
    public static String getCoreProcessParams(ICoreParam p0, Functionality p1, String p2) { return null; }
    public static String getCoreProcessParams(ICoreParam p0, Functionality p1, OnlineProcessingConfig p2, ImageInputData[] p3) { return null; }
    public static String getCoreProcessParams(ICoreParam p0, Functionality p1, OnlineProcessingConfig p2, String[] p3) { return null; }
    public static String getCoreProcessParams(JSONObject p0, RecognizeParams p1, Functionality p2) { return null; }
    public static String getCoreProcessParamsFinalize(RecognizeParams p0, Functionality p1, FinalizeConfig p2) { return null; }
}
