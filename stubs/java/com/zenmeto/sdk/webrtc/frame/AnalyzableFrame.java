// Stand-in for the onboarding SDK's com.zenmeto.sdk.webrtc.frame.AnalyzableFrame (not in the tree, not
// served): a video call frame handed to face analysis; read from the frame's own fields.
package com.zenmeto.sdk.webrtc.frame;

import java.nio.ByteBuffer;

import org.webrtc.VideoRenderer;

public class AnalyzableFrame {
    private final int width;
    private final int height;
    private final int rotationDegree;
    private final ByteBuffer[] planes;
    private int id;

    public AnalyzableFrame(VideoRenderer.I420Frame frame) {
        this.width = frame.width;
        this.height = frame.height;
        this.rotationDegree = frame.rotationDegree;
        this.planes = frame.yuvPlanes;
    }

    public boolean isValid() {
        return planes != null && planes.length > 0 && planes[0] != null && width > 0 && height > 0;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getRotationDegree() { return rotationDegree; }

    public ByteBuffer[] getPlanes() { return planes; }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }
}
