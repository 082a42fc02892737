// Stand-in for the onboarding SDK's com.zenmeto.sdk.webrtc.view.CustomSurfaceViewRenderer (not in the tree,
// not served): the video call's preview surface. There is no WebRTC engine here, so no frame is ever
// drawn; it is a plain surface view that takes frames and drops them, and its renderer settings are
// ignored.
package com.zenmeto.sdk.webrtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.VideoRenderer;

public class CustomSurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {
    public CustomSurfaceViewRenderer(Context context) {
        super(context);
    }

    public CustomSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initRenderer(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void setMirror(boolean mirror) {
    }

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
    }
}
