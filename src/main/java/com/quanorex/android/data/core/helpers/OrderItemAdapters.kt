/*
 * Tells Moshi how to decode an order item into a concrete OrderItemDTO subclass. It reads the JSON
 * "type" field and matches it against the string values of OrderDTO.ItemTypes. Most labels map to
 * their own subclass. MEAL, PACKAGED_PRODUCT, GLOBICK and VEHICLE share UnknownOrderItemDTO, and
 * any other or missing label falls back to one default instance instead of failing. The factory
 * takes effect only once it is added to the Moshi builder that parses OrderDTO.
 */
package com.quanorex.android.data.core.helpers

import com.quanorex.android.data.core.dto.shared.order.OrderDTO
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Returns a new factory on each call. Decoding an item labelled, say, VEHICLE's value gives an
 * UnknownOrderItemDTO, as does an unlisted label, and every unlisted item gets the same
 * UnknownOrderItemDTO(null, "") object. When writing, Moshi looks up the label by class, so an
 * UnknownOrderItemDTO is written with the first label registered for it, MEAL's value.
 */
fun orderItemsAdapter(): PolymorphicJsonAdapterFactory<OrderDTO.OrderItemDTO> =
    PolymorphicJsonAdapterFactory.of(OrderDTO.OrderItemDTO::class.java, "type")
        .withSubtype(
            OrderDTO.OrderItemDTO.FlightOrderItemDTO::class.java,
            OrderDTO.ItemTypes.FLIGHT.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.SpecialNeedOrderItemDTO::class.java,
            OrderDTO.ItemTypes.SPECIAL_NEED.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.BaggageOrderItemDTO::class.java,
            OrderDTO.ItemTypes.BAGGAGE.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.SpecialEquipmentOrderItemDTO::class.java,
            OrderDTO.ItemTypes.SPECIAL_EQUIPMENT.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.FlexibilityOrderItemDTO::class.java,
            OrderDTO.ItemTypes.FLEXIBILITY.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.SeatOrderItemDTO::class.java,
            OrderDTO.ItemTypes.SEAT.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.SpecialBaggageOrderItemDTO::class.java,
            OrderDTO.ItemTypes.SPECIAL_BAGGAGE.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.PriorityBoardingOrderItemDTO::class.java,
            OrderDTO.ItemTypes.PRIORITY_BOARDING.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.UnknownOrderItemDTO::class.java,
            OrderDTO.ItemTypes.MEAL.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.UnknownOrderItemDTO::class.java,
            OrderDTO.ItemTypes.PACKAGED_PRODUCT.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.UnknownOrderItemDTO::class.java,
            OrderDTO.ItemTypes.GLOBICK.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.CreditCardFeeOrderItemDTO::class.java,
            OrderDTO.ItemTypes.CREDIT_CARD_FEE.value
        )
        .withSubtype(
            OrderDTO.OrderItemDTO.UnknownOrderItemDTO::class.java,
            OrderDTO.ItemTypes.VEHICLE.value
        )
        .withDefaultValue(OrderDTO.OrderItemDTO.UnknownOrderItemDTO(null, ""))
