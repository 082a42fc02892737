/*
 * Adapts a per-item key function into an index-based lookup that returns a non-null key.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.presentation.components.flight.FlightAvailableModel

class ItemKeyLookup(
    private val key: (item: FlightAvailableModel) -> Any,
    private val items: List<FlightAvailableModel>
) : (Int) -> Any {
    /**
     * The index must be within the items list, or the list access throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
