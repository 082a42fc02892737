/*
 * Adapts a per-item content-type function into an index-based lookup over the given list.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.presentation.components.flight.FlightAvailableModel

class ItemContentTypeLookup(
    private val contentType: (item: FlightAvailableModel) -> Any?,
    private val items: List<FlightAvailableModel>
) : (Int) -> Any? {
    /**
     * The index must be within the items list, or the list access throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
