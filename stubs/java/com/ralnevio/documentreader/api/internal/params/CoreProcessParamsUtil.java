// Stand-in for CoreProcessParamsUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.params;

import com.ralnevio.documentreader.api.config.FinalizeConfig;
import com.ralnevio.documentreader.api.params.Functionality;
import com.ralnevio.documentreader.api.params.ImageInputData;
import org.json.JSONObject;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;

public class CoreProcessParamsUtil {
    public static Object DTC;
    public static Object extPortrait;
    public static Object livePortrait;
    public static String getCoreProcessParams(ICoreParam p0, Functionality p1, Object p2) { return null; }
    public static RecognizeParams getCoreProcessParams(ICoreParam p0, Functionality p1, OnlineProcessingConfig p2, ImageInputData[] p3) { return null; }
    public static RecognizeParams getCoreProcessParams(ICoreParam p0, Functionality p1, OnlineProcessingConfig p2, String[] p3) { return null; }
    public static JSONObject getCoreProcessParams(ICoreParam p0, Functionality p1, String p2) { return null; }
    public static String getCoreProcessParams(JSONObject p0, RecognizeParams p1, Functionality p2) { return null; }
    public static JSONObject getCoreProcessParamsFinalize(RecognizeParams p0, Functionality p1, FinalizeConfig p2) { return null; }
}
