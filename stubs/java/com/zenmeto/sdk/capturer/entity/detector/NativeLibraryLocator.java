// Stand-in for the onboarding SDK's com.zenmeto.sdk.capturer.entity.detector.NativeLibraryLocator (not in the tree, not served):
// where the detector's native library would be found; there is none here.
package com.zenmeto.sdk.capturer.entity.detector;

class NativeLibraryLocator {
    static String getLibraryPath() {
        return null;
    }
}
