// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.entity.Util (not in the tree, not served):
// small view, bitmap and text helpers the tree's zenmeto files call; written from those calls.
package com.zenmeto.sdk.commons.entity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class Util {
    public static int getColorAttribute(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static int getDimenAttributeInPixels(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }

    public static String getStringAttribute(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getString(0);
        } finally {
            a.recycle();
        }
    }

    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /** Removes the given string from both ends, as often as it repeats there. */
    public static String trimStringByString(String text, String trimBy) {
        if (text == null || trimBy == null || trimBy.isEmpty()) return text;
        int start = 0;
        int end = text.length();
        while (text.startsWith(trimBy, start)) start += trimBy.length();
        while (end - trimBy.length() >= start && text.startsWith(trimBy, end - trimBy.length())) end -= trimBy.length();
        return text.substring(start, end);
    }

    public static String join(List<String> parts, String separator) {
        return parts == null ? null : String.join(separator, parts);
    }

    public static byte[] bitmapToJPEGByteArray(Bitmap bitmap, int quality) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Puts the image in the intent as JPEG bytes under the key. */
    public static void writeHDImage(Intent intent, Bitmap bitmap, String key) {
        intent.putExtra(key, bitmapToJPEGByteArray(bitmap, 100));
    }

    /** The image writeHDImage put under the key, or null. */
    public static Bitmap getHDImage(Intent intent, String key) {
        byte[] data = intent == null ? null : intent.getByteArrayExtra(key);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
