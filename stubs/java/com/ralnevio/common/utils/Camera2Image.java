// Stand-in for Camera2Image of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.utils;

import android.media.Image;

public class Camera2Image {
    public static Camera2Image createFrameYV(Image p0) { return null; }
}
