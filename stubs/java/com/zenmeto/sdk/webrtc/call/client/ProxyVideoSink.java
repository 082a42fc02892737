// Stand-in for the onboarding SDK's com.zenmeto.sdk.webrtc.call.client.ProxyVideoSink (not in the tree, not
// served): a renderer that passes frames on to its current target (none until one is set).
package com.zenmeto.sdk.webrtc.call.client;

import org.webrtc.VideoRenderer;

public class ProxyVideoSink implements VideoRenderer.Callbacks {
    private VideoRenderer.Callbacks target;

    public synchronized void setTarget(VideoRenderer.Callbacks target) {
        this.target = target;
    }

    @Override
    public synchronized void renderFrame(VideoRenderer.I420Frame frame) {
        if (target != null) {
            target.renderFrame(frame);
        }
    }
}
