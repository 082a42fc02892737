/*
 * Gives a nearest-first sort order of cities for one fixed location.
 */
package com.quanorex.booking.search.logic

import android.location.Location
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.core.utils.AndroidUtils
import kotlin.comparisons.compareValues

/**
 * Orders cities by their distance to a reference location; cities without coordinates fall back to 99999.0.
 */
class DistanceToLocationComparator(private val location: Location) : Comparator<Any> {
    /**
     * Each element is cast to City, so any other type throws ClassCastException. Latitude and
     * longitude fall back separately. compareValues sorts ascending, so smaller distances come
     * first.
     */
    override fun compare(o: Any, o1: Any): Int =
        compareValues(
            AndroidUtils.getDistance(
                (o as City).latitude ?: 99999.0,
                location.latitude,
                o.longitude ?: 99999.0,
                location.longitude
            ), AndroidUtils.getDistance(
                (o1 as City).latitude ?: 99999.0,
                location.latitude,
                o1.longitude ?: 99999.0,
                location.longitude
            )
        )
}
