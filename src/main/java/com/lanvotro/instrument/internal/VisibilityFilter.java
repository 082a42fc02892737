package com.lanvotro.instrument.internal;

import androidx.core.math.MathUtils;

/**
 * matches decides whether a filter applies to a view, and matchesWithThreshold decides whether
 * that view is visible enough.
 */
public interface VisibilityFilter {
    boolean matches(Object obj);

    boolean matchesWithThreshold(Object obj, double d);

    /**
     * left and right are clamped to [0, width], and top and bottom to [0, height]. For example,
     * (-10, 20, 50, 100) with height=80 and width=40 gives 40 * 60 = 2400.
     */
    static float overlapArea(float left, float top, float right, float bottom, int height, int width) {
        float clampedLeft = MathUtils.clamp(left, 0.0f, width);
        float clampedTop = MathUtils.clamp(top, 0.0f, height);
        return (MathUtils.clamp(right, 0.0f, width) - clampedLeft) * (MathUtils.clamp(bottom, 0.0f, height) - clampedTop);
    }
}
