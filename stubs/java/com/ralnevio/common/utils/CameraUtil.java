// Stand-in for CameraUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.utils;

import com.ralnevio.common.RegCameraFragment.Area;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import com.ralnevio.common.enums.RegCameraType;
import android.util.Size;

public class CameraUtil {
    public static Rect adjustCoordinates(RectF p0, int p1, Rect p2, int p3, int p4) { return null; }
    public static android.hardware.camera2.params.MeteringRectangle convertAreaToMeteringRectangle(Rect p0, Area p1) { return null; }
    public static byte[] convertFromCamera2(Camera2Image p0) { return null; }
    public static Bitmap decodeSampledBitmapFromByteArray(byte[] p0, int p1, int p2) { return null; }
    public static RegCameraType getCamera2Type(Object p0, int p1) { return null; }
    public static RegCameraType getCameraType(int p0) { return null; }
    public static Object getExposureTimeString(Long p0) { return null; }
    public static Size getMinOutputSize(Size[] p0, Size p1) { return null; }
    public static boolean isChameleonDevice() { return false; }
    public static boolean isDeviceSupportCamera2() { return false; }
    public static boolean isWP35Device() { return false; }
    public static boolean isWPDevice() { return false; }
    public static Bitmap nv21toBitmap(byte[] p0, int p1, int p2) { return null; }
}
