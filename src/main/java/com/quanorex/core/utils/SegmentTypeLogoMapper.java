package com.quanorex.core.utils;

import com.quanorex.android.R;

public class SegmentTypeLogoMapper {

    /**
     * Get logo based on the segment. If segment is null, will always return plane logo.
     *
     * @param segment The transport segment
     * @param enabled if the logo should be in enabled state (means is bright)
     * @return The resource
     */
    public static int getLogoFor(String segment, boolean enabled) {
        // A null segment is treated as a plane. Matching is case-sensitive, and any value other
        // than "BUS" or "TRAIN" also gets the plane icon.
        if (segment == null) segment = "PLANE";
        if (enabled) {
            switch (segment) {
                case "BUS":
                    return R.drawable.ic_bus_red;
                case "TRAIN":
                    return R.drawable.ic_train_red;
                default:
                    return R.drawable.ic_plane_red;
            }
        } else {
            switch (segment) {
                case "BUS":
                    return R.drawable.ic_bus_disabled;
                case "TRAIN":
                    return R.drawable.ic_train_disabled;
                default:
                    return R.drawable.ic_plane_disabled;

            }
        }
    }
}
