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
     * f and f3 are clamped to [0, i2], and f2 and f4 to [0, i]. For example, (-10, 20, 50, 100)
     * with i=80 and i2=40 gives 40 * 60 = 2400.
     */
    static float overlapArea(float f, float f2, float f3, float f4, int i, int i2) {
        float clamp = MathUtils.clamp(f, 0.0f, i2);
        float clamp2 = MathUtils.clamp(f2, 0.0f, i);
        return (MathUtils.clamp(f3, 0.0f, i2) - clamp) * (MathUtils.clamp(f4, 0.0f, i) - clamp2);
    }
}
