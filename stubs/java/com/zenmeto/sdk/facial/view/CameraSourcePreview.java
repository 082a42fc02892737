// Stand-in for the onboarding SDK's com.zenmeto.sdk.facial.view.CameraSourcePreview (not in the tree, not
// served): the selfie camera's preview container; no camera draws into it here.
package com.zenmeto.sdk.facial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraSourcePreview extends FrameLayout {
    public CameraSourcePreview(Context context) {
        super(context);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
