// Stand-in for AnimationHelper of the vendor SDK (absent from the tree): the hologram hint animation
// is not played here; members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.helpers;

import android.view.View;
import android.widget.ImageView;

public class AnimationHelper {
    public static class Hologram {
        private final ImageView imageView;
        private final View hologramView;

        public Hologram(ImageView imageView, View hologramView) {
            this.imageView = imageView;
            this.hologramView = hologramView;
        }

        public void playAnimation(int frameType) { }

        public void stopAnimation() { }
    }
}
