/*
 * Names the two kinds of points that a MonetaryAmount can be tagged with.
 */
package com.quanorex.android.domain.common.entities.points

enum class PointType {
    TIER_POINTS,
    AVIOS
}
