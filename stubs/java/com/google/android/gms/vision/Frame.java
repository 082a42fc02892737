// Stand-in for GMS Vision's Frame (play-services-vision, not served by the registry): only the
// members this app calls. A plain holder of the image data and its description.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public class Frame {

    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    private ByteBuffer imageData;
    private int width;
    private int height;
    private int format;
    private int rotation;
    private int id;
    private long timestampMillis;

    private Frame() {
    }

    public static class Builder {
        private final Frame frame = new Frame();

        /**
         * Stores any arguments unchecked; GMS Vision throws IllegalArgumentException for null
         * data, a buffer under width times height, or format not NV16, NV21 or YV12.
         */
        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.imageData = data;
            frame.width = width;
            frame.height = height;
            frame.format = format;
            return this;
        }

        public Builder setRotation(int rotation) {
            frame.rotation = rotation;
            return this;
        }

        public Builder setId(int id) {
            frame.id = id;
            return this;
        }

        public Builder setTimestampMillis(long timestampMillis) {
            frame.timestampMillis = timestampMillis;
            return this;
        }

        public Frame build() {
            if (frame.imageData == null) {
                throw new IllegalStateException("Missing image data.  Call setImageData to specify the image");
            }
            return frame;
        }
    }
}
