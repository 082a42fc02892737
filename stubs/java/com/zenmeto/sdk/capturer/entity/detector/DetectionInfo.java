// Stand-in for the onboarding SDK's com.zenmeto.sdk.capturer.entity.detector.DetectionInfo (not in the tree, not served):
// what the native card detector fills in; the detector is not here, so nothing is ever filled.
package com.zenmeto.sdk.capturer.entity.detector;

public class DetectionInfo {
}
