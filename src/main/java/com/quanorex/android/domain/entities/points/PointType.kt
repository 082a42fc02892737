/*
 * Tags each booking total amount with the kind of point it counts.
 */
package com.quanorex.android.domain.entities.points

enum class PointType {
    TIER_POINTS,
    AVIOS
}
