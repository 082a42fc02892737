/*
 * Builds the Moshi polymorphic factory that picks an OrderItemDTO subclass from each item's "type"
 * field, using the wire strings held in OrderDTO.ItemTypes.
 */
package com.quanorex.android.data.helpers

import com.quanorex.android.data.dto.order.OrderDTO
import com.quanorex.android.data.dto.order.OrderDTO.OrderItemDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal fun orderItemsAdapter(): PolymorphicJsonAdapterFactory<OrderItemDTO> {
    return PolymorphicJsonAdapterFactory.of(OrderItemDTO::class.java, "type")
        .withSubtype(OrderItemDTO.FlightOrderItemDTO::class.java, OrderDTO.ItemTypes.FLIGHT.value)
        .withSubtype(OrderItemDTO.SpecialNeedOrderItemDTO::class.java, OrderDTO.ItemTypes.SPECIAL_NEED.value)
        .withSubtype(OrderItemDTO.BaggageOrderItemDTO::class.java, OrderDTO.ItemTypes.BAGGAGE.value)
        .withSubtype(OrderItemDTO.SpecialEquipmentOrderItemDTO::class.java, OrderDTO.ItemTypes.SPECIAL_EQUIPMENT.value)
        .withSubtype(OrderItemDTO.FlexibilityOrderItemDTO::class.java, OrderDTO.ItemTypes.FLEXIBILITY.value)
        .withSubtype(OrderItemDTO.SeatOrderItemDTO::class.java, OrderDTO.ItemTypes.SEAT.value)
        .withSubtype(OrderItemDTO.SpecialBaggageOrderItemDTO::class.java, OrderDTO.ItemTypes.SPECIAL_BAGGAGE.value)
        .withSubtype(OrderItemDTO.PriorityBoardingOrderItemDTO::class.java, OrderDTO.ItemTypes.PRIORITY_BOARDING.value)
        .withFallbackJsonAdapter(
            object : JsonAdapter<Any>() {
                // Reached when the "type" value matches no registered subtype. The factory peeks
                // at the label without consuming it, so the reader still sits at the start of the
                // object. skipValue then drops the whole object and keeps the reader aligned. An
                // UnknownOrderItem built from null and an empty string is returned, so one
                // unrecognised item does not fail the entire order.
                override fun fromJson(reader: JsonReader): OrderItemDTO? { reader.skipValue(); return OrderItemDTO.UnknownOrderItem(null, "") }
                // The factory uses this only to encode a value whose class is not registered
                // above, and it writes nothing.
                override fun toJson(writer: JsonWriter, value: Any?) { /* no-op */ }
            }
        )
}
