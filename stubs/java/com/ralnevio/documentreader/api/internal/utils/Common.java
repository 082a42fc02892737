// Stand-in for Common of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

import android.graphics.Bitmap;
import java.io.File;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;

public class Common {
    /**
     * Every helper ignores its arguments: file work does nothing and the rest answer null or
     * false.
     */
    public static byte[] convertBitmapToByteBuffer(Bitmap p0) { return null; }
    public static void saveFrameAndParams(byte[] p0, com.ralnevio.documentreader.api.internal.params.ImageInputParam p1, String p2) { }
    public static void deleteDirectory(String p0) { }
    public static boolean deleteFile(String p0) { return false; }
    public static boolean isFileHashEquals(File p0, String p1) { return false; }
    public static Object longToByteArray(long p0) { return null; }
    public static void moveFile(String p0, String p1, String p2) { }
    public static String toBase64(Bitmap p0, OnlineProcessingConfig p1) { return null; }
    public static byte[] concatenateByteArrays(Object p0, Object p1) { return null; }
}
