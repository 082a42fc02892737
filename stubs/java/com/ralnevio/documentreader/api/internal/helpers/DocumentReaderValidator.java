// Stand-in for DocumentReaderValidator of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.helpers;

import com.ralnevio.documentreader.api.enums.eMDLDeviceEngagement;

import android.graphics.Bitmap;
import android.content.Context;
import com.ralnevio.documentreader.api.params.mdl.DataRetrieval;
import com.ralnevio.documentreader.api.params.mdl.DeviceEngagement;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;
import com.ralnevio.documentreader.api.params.face.FaceImage;
import com.ralnevio.documentreader.api.completions.ICreatePersonCompletion;
import com.ralnevio.documentreader.api.completions.IDeviceEngagementCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareDbCompletion;
import com.ralnevio.documentreader.api.completions.rfid.IRfidCompletion;
import com.ralnevio.documentreader.api.completions.rfid.IRfidReaderCompletion;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import android.media.Image;
import com.ralnevio.documentreader.api.internal.params.ImageInputParam;
import java.util.List;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;
import com.ralnevio.documentreader.api.params.ProcessParam;
import com.ralnevio.documentreader.api.config.RecognizeConfig;
import com.ralnevio.documentreader.api.internal.params.RecognizeParams;
import com.ralnevio.documentreader.api.config.ScannerConfig;

public class DocumentReaderValidator {
    /**
     * Every check here answers false without reading its arguments or calling any completion, so
     * this stub refuses no input.
     */
    public static boolean createPerson(List<FaceImage> p0, ProcessParam p1, ICreatePersonCompletion p2) { return false; }
    public static boolean isCameraAvailableForUse(Context p0, DocumentReaderScenario p1, int p2, int p3) { return false; }
    public static boolean isInvalidInputCheck(IDocumentReaderCompletion p0, Context p1, DeviceEngagement p2, DataRetrieval p3) { return false; }
    public static boolean isInvalidInputCheck(IDocumentReaderCompletion p0, Context p1, eMDLDeviceEngagement p2, DataRetrieval p3) { return false; }
    public static boolean isInvalidInputCheck(IDocumentReaderCompletion p0, RecognizeConfig p1) { return false; }
    public static boolean isInvalidInputCheck(IDocumentReaderCompletion p0, RecognizeConfig p1, Context p2) { return false; }
    public static boolean isInvalidInputCheck(IDocumentReaderCompletion p0, ScannerConfig p1, Context p2) { return false; }
    public static boolean isInvalidMdlInputCheck(IDeviceEngagementCompletion p0, Context p1) { return false; }
    public static boolean isInvalidMdlInputCheck(IDeviceEngagementCompletion p0, Context p1, eMDLDeviceEngagement p2) { return false; }
    public static boolean isInvalidMdlInputCheck(IDeviceEngagementCompletion p0, IUniversalNfcTag p1) { return false; }
    public static boolean isInvalidMdlInputCheck(IDeviceEngagementCompletion p0, String p1) { return false; }
    public static boolean performActivityStartInputCheck(Context p0, IDocumentReaderCompletion p1, boolean p2) { return false; }
    public static boolean performActivityStartInputCheck(Context p0, IDocumentReaderCompletion p1, boolean p2, OnlineProcessingConfig p3) { return false; }
    public static boolean performProcessingInputCheck(IDocumentReaderCompletion p0, Bitmap p1, ImageInputParam p2) { return false; }
    public static boolean performProcessingInputCheck(IDocumentReaderCompletion p0, Object[] p1, ImageInputParam p2) { return false; }
    public static boolean performProcessingInputCheck(IDocumentReaderCompletion p0, Image p1) { return false; }
    public static boolean performProcessingInputCheck(IDocumentReaderCompletion p0, byte[] p1, ImageInputParam p2) { return false; }
    public static boolean performProcessingRfidInputCheck(IRfidCompletion p0, IUniversalNfcTag p1) { return false; }
    public static boolean performRecognizeProcessingInputCheck(IDocumentReaderCompletion p0, OnlineProcessingConfig p1) { return false; }
    public static boolean performRecognizeProcessingInputCheck(IDocumentReaderCompletion p0, OnlineProcessingConfig p1, Bitmap p2, RecognizeConfig p3) { return false; }
    public static boolean performRecognizeProcessingInputCheck(IDocumentReaderCompletion p0, OnlineProcessingConfig p1, Bitmap p2, RecognizeParams p3) { return false; }
    public static boolean performRecognizeProcessingInputCheck(IDocumentReaderCompletion p0, OnlineProcessingConfig p1, Object[] p2) { return false; }
    public static boolean performRecognizeProcessingInputCheck(IDocumentReaderCompletion p0, OnlineProcessingConfig p1, byte[] p2, RecognizeConfig p3) { return false; }
    public static boolean performRfidActivityStartInputCheck(Context p0, IRfidReaderCompletion p1, boolean p2) { return false; }
    /**
     * The database preparation and auto-update checks also answer false without touching files or
     * the network.
     */
    public static boolean prepareDatabaseCheck(Context p0, String p1, IDocumentReaderPrepareCompletion p2, boolean p3) { return false; }
    public static boolean prepareDatabaseCheck(Context p0, String p1, IDocumentReaderPrepareDbCompletion p2, boolean p3) { return false; }
    public static boolean runAutoUpdateCheck(Context p0, String p1, IDocumentReaderPrepareCompletion p2, boolean p3) { return false; }
    public static boolean runAutoUpdateCheck(Context p0, String p1, IDocumentReaderPrepareDbCompletion p2, boolean p3) { return false; }
}
