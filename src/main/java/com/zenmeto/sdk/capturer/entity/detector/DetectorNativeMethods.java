/*
 * Loads the native detection libraries once, when the class is first initialised, and picks the
 * recognizer build from what the decider library reports about the CPU (NEON, x86 or Tegra). Any
 * load error or unsupported CPU sets a static flag, and processorSupported combines that flag with
 * the CPU checks. Instances expose the native scanning calls (setup, pre-configuration, card and
 * passport frame scans, focus score, guide frame, cleanup), and onEdgeUpdate relays a
 * DetectionInfo to the listener given at construction.
 */
package com.zenmeto.sdk.capturer.entity.detector;

import android.graphics.Rect;
import android.os.Build;

import com.zenmeto.sdk.capturer.EdgeUpdateListener;
import com.zenmeto.sdk.logger.AppLogger;

import java.io.File;

public class DetectorNativeMethods {

    private static final String TAG = "DetectorNativeMethods";

    static {
        AppLogger.getInstance().info(TAG, "card.io v1.1.2 07/08/2021 12:56:12 +0200");
    }

    /**
     * Static initialisers and field initialisers run in textual order, so this false is assigned
     * before the block below can set it to true; it ends true if any load throws or no CPU variant
     * matches.
     */
    private static boolean manualFallbackForError = false;

    static {
        try {
            // The three CPU queries below are native calls, so a library providing them has to be
            // loaded before they run; this one is loaded first for that reason.
            loadLibrary("cardioDecider");
            AppLogger.getInstance().debug(TAG, "Loaded card.io decider library.");
            AppLogger.getInstance().debug(TAG, "    nUseNeon(): " + nUseNeon());
            AppLogger.getInstance().debug(TAG, "    nUseTegra():" + nUseTegra());
            AppLogger.getInstance().debug(TAG, "    nUseX86():  " + nUseX86());

            // Both OpenCV libraries load only when at least one of the three CPU checks is true.
            if (usesSupportedProcessorArch()) {
                loadLibrary("opencv_core");
                AppLogger.getInstance().debug(TAG, "Loaded opencv core library");
                loadLibrary("opencv_imgproc");
                AppLogger.getInstance().debug(TAG, "Loaded opencv imgproc library");
            }

            // Checks run in the order NEON, x86, Tegra and the first true one wins, so a device
            // reporting both NEON and Tegra gets the plain recognizer; NEON and x86 load the same
            // library name.
            if (nUseNeon()) {
                loadLibrary("cardioRecognizer");
                AppLogger.getInstance().info(TAG, "Loaded card.io NEON library");
            } else if (nUseX86()) {
                loadLibrary("cardioRecognizer");
                AppLogger.getInstance().info(TAG, "Loaded card.io x86 library");
            } else if (nUseTegra()) {
                loadLibrary("cardioRecognizer_tegra2");
                AppLogger.getInstance().info(TAG, "Loaded card.io Tegra2 library");
            } else {
                AppLogger.getInstance().warning(TAG,
                        "unsupported processor - card.io scanning requires ARMv7 or x86 architecture");
                manualFallbackForError = true;
            }
        } catch (UnsatisfiedLinkError e) {
            String errorText = "Failed to load native library: " + e.getMessage();
            AppLogger.getInstance().error(TAG, errorText);
            manualFallbackForError = true;
        }
    }

    private EdgeUpdateListener listener;

    public static native boolean nUseNeon();

    public static native boolean nUseTegra();

    public static native boolean nUseX86();

    /**
     * Loads a native library, retrying with its full path under the library directory if the
     * normal lookup fails.
     *
     * @throws UnsatisfiedLinkError if the library cannot be loaded
     */
    private static void loadLibrary(final String libraryName) throws UnsatisfiedLinkError {
        try {
            System.loadLibrary(libraryName);
        } catch (UnsatisfiedLinkError e) {
            // attempt to specify full path to library instead

            String path = NativeLibraryLocator.getLibraryPath();
            // With no usable base path, the error from the normal lookup is rethrown unchanged.
            if ((path == null) || (path.length() == 0)) {
                throw e;
            }

            if (!File.separator.equals(Character.valueOf(path.charAt(path.length() - 1)))) {
                path += File.separator;
            }
            // Builds base, ABI folder and platform file name, e.g. on an armeabi-v7a device
            // "cardioRecognizer" becomes base + "armeabi-v7a/libcardioRecognizer.so".
            path += Build.CPU_ABI + File.separator + System.mapLibraryName(libraryName);
            AppLogger.getInstance().debug(TAG, "loadLibrary failed for library " + libraryName + ". Trying " + path);
            // A failure here propagates as UnsatisfiedLinkError to the catch in the static
            // initializer.
            System.load(path);
        }
    }

    /**
     * The listener must be non-null for onEdgeUpdate to work, since it is called without a check.
     */
    public DetectorNativeMethods(EdgeUpdateListener listener) {
        this.listener = listener;
    }

    private static boolean usesSupportedProcessorArch() {
        return nUseNeon() || nUseTegra() || nUseX86();
    }

    /**
     * The flag is tested first and short-circuits, so when the decider failed to load, the native
     * CPU queries are never called here.
     */
    public static boolean processorSupported() {
        // false if the native lib failed to load or the architecture is not supported
        return !manualFallbackForError && usesSupportedProcessorArch();
    }

    public native void nCleanup();

    public native void nPreConfig(final int x, final int y, final int w, final int h);

    public native void nSetup(boolean forwardsScanForCreditCard, float frameTimeoutSeconds);

    public native void nScanCard(final byte[] data, final int h, final int w, final int row, final DetectionInfo info);

    //calls the native library to find passport
    public native void nScanPassport(final byte[] data, final int h, final int w, final int row,
            final DetectionInfo detectionInfo);

    public native float nFocusScore(final byte[] data, final int x, final int y);

    public native void nGetGuideFrame(final int h, final int w, final int rowBytes, final Rect guideBox, float dpi);

    // forwards edge detection updates to the listener
    public void onEdgeUpdate(final DetectionInfo info) {
        listener.onEdgeUpdate(info);
    }
}
