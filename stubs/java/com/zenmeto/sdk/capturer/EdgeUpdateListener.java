// Stand-in for the onboarding SDK's com.zenmeto.sdk.capturer.EdgeUpdateListener (not in the tree, not served):
// receives the card detector's edge results.
package com.zenmeto.sdk.capturer;

import com.zenmeto.sdk.capturer.entity.detector.DetectionInfo;

public interface EdgeUpdateListener {
    void onEdgeUpdate(DetectionInfo info);
}
