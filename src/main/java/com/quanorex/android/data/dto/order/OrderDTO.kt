package com.quanorex.android.data.dto.order

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.order.Order
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key orderId fills id. orderItems and slices are non-nullable and are mapped directly,
 * while bookingReferences, price, primaryContactInfo and discountsApplied are nullable and get a
 * default or stay null in the domain order.
 */
data class OrderDTO(
        @Json(name = "orderId") val id: String,
        val bookingReferences: List<BookingReference>?,
        val status: String?,
        val orderItems: List<OrderItemDTO>,
        val slices: List<SliceDTO>,
        val price: PriceDTO?,
        val primaryContactInfo: PrimaryContactInfoDTO?,
        val optionalInformation: List<String>?,
        val checkinSegmentsInGroup:  List<String>?,
        val discountsApplied: DiscountsAppliedDTO?
) : DomainMappeable<Order> {
    /**
     * Both fields are non-null and are copied unchanged. The same class also holds the booking
     * references declared on flight items.
     */
    data class BookingReference(
            val provider: String,
            val reference: String
    ) : DomainMappeable<Order.BookingReference> {
        override fun toDomain() = Order.BookingReference(
                provider,
                reference
        )
    }

    enum class ItemTypes(val value: String) {
        FLIGHT("flight"),
        INSURANCE("insurance"),
        SEAT("seat"),
        BAGGAGE("baggage"),
        FLEXIBILITY("flexibilityOnDemand"),
        SPECIAL_NEED("specialNeed"),
        SPECIAL_EQUIPMENT("specialEquipment"),
        SPECIAL_BAGGAGE("specialBaggage"),
        PRIORITY_BOARDING("priorityBoarding"),
        PET("pet"),
        UNKNOWN("")
    }

    /**
     * The defaults let the class be built without a passenger id, price or avios count. The flight
     * mapping copies passengerId and aviosRedeemed unchanged and converts price with toOrderPrice,
     * keeping null when the price is absent.
     */
    class PassengerPriceDTO(
            val passengerId: String = "",
            val price: PriceDTO? = null,
            val aviosRedeemed: Int? = null
    )

    abstract class OrderItemDTO private constructor(
            val price: PriceDTO?,
            val orderItemId: String,
            @Json(name = "type") val itemType: ItemTypes
    ) : DomainMappeable<Order.Item> {

        @JsonClass(generateAdapter = true)
        class SpecialBaggageOrderItemDTO(
                val sliceId: String?,
                val passengerId: String?,
                price: PriceDTO?,
                orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.SPECIAL_BAGGAGE)

        /**
         * status is a nested StatusDTO, and specialCode becomes serviceCode in the domain item.
         */
        @JsonClass(generateAdapter = true)
        class SpecialNeedOrderItemDTO(
                val description: String?,
                val name: String?,
                val passengerId: String?,
                val sliceId: String?,
                val text: String?,
                val status: StatusDTO?,
                val specialCode: String?,
                price: PriceDTO?,
                orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.SPECIAL_NEED)

        @JsonClass(generateAdapter = true)
        class PriorityBoardingOrderItemDTO(
                val passengerId: String?,
                price: PriceDTO?,
                orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.PRIORITY_BOARDING)

        /**
         * Carries only the common fields and maps to a plain Order.Item with type UNKNOWN.
         */
        class UnknownOrderItem(
                price: PriceDTO?,
                orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.UNKNOWN)

        class FlightOrderItemDTO(
                val passengerPrices: List<PassengerPriceDTO>?,
                val sliceIds: List<String>?,
                val bookingReferences: List<BookingReference>?,
                price: PriceDTO?,
                orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.FLIGHT)

        class InsuranceOrderItemDTO(
                val contractNumber: String?,
                val passengerId: String?,
                price: PriceDTO?,
                orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.INSURANCE)

        /**
         * segmentId stays nullable in the domain seat item, while column, row and passengerId fall
         * back to empty strings.
         */
        class SeatOrderItemDTO(
                val column: String?,
                val row: String?,
                val segmentId: String?,
                val emd: String?,
                val passengerId: String?,
                price: PriceDTO?,
                orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.SEAT)

        @JsonClass(generateAdapter = true)
        class SpecialEquipmentOrderItemDTO(
                val sliceId: String?,
                val passengerId: String?,
                val subtype: String?,
                val amount: Int?,
                price: PriceDTO?,
                orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.SPECIAL_EQUIPMENT)

        @JsonClass(generateAdapter = true)
        class BaggageOrderItemDTO(
                val amount: Int?,
                val sliceId: String?,
                val subtype: String?,
                price: PriceDTO?,
                orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.BAGGAGE)

        /**
         * orderItemId comes second here rather than last, so positional construction differs from
         * the sibling classes.
         */
        @JsonClass(generateAdapter = true)
        class FlexibilityOrderItemDTO(
                val emd: String?,
                orderItemId: String,
                val passengerId: String?,
                val percentage: Int?,
                price: PriceDTO?,
                val segments: List<FlexibilitySegment>?,
                val status: String?,
                val subtype: String?
        ) : OrderItemDTO(price, orderItemId, ItemTypes.FLEXIBILITY)

        /**
         * In the domain segment, segmentId may stay null, and a null status becomes an empty
         * string.
         */
        class FlexibilitySegment(
                val segmentId: String?,
                val status: String?
        )

        /**
         * Dispatches on itemType and builds the matching domain item, filling absent fields with
         * defaults. Every branch converts the price with toOrderPrice. For example, a PriceDTO
         * with total 50.0, currency EUR and null fare, tax and fee becomes Price(50.0, null,
         * "EUR", 0.0, 0.0, 0.0), while a missing price stays null.
         */
        override fun toDomain(): Order.Item {
            return when (itemType) {
                ItemTypes.FLIGHT -> {
                    // The cast holds because only FlightOrderItemDTO passes FLIGHT to the base
                    // constructor.
                    val flightOrderItem = this as FlightOrderItemDTO
                    // A null passengerPrices list becomes empty, so a flight item without
                    // per-passenger prices still maps.
                    Order.FlightItem(
                            flightOrderItem.passengerPrices
                                    ?.map {
                                        Order.PassengerPrice(
                                                passengerId = it.passengerId,
                                                price = it.price?.toOrderPrice(),
                                                aviosRedeemed = it.aviosRedeemed
                                        )
                                    }
                                    ?: emptyList(),
                            price = price?.toOrderPrice(),
                            orderItemId = orderItemId ?: "",
                            type = Order.ItemType.FLIGHT
                    )
                }
                ItemTypes.INSURANCE -> {
                    val flightOrderInsuranceItem = this as InsuranceOrderItemDTO
                    // A missing contract number or passenger id becomes an empty string.
                    Order.OrderInsuranceItem(
                            flightOrderInsuranceItem.contractNumber ?: "",
                            flightOrderInsuranceItem.passengerId ?: "",
                            price?.toOrderPrice(),
                            orderItemId = orderItemId,
                            type = Order.ItemType.INSURANCE
                    )
                }
                ItemTypes.SEAT -> {
                    val flightOrderItemSeat = this as SeatOrderItemDTO
                    Order.SeatItem(
                            flightOrderItemSeat.column ?: "",
                            flightOrderItemSeat.row ?: "",
                            flightOrderItemSeat.segmentId,
                            flightOrderItemSeat.passengerId ?: "",
                            price?.toOrderPrice(),
                            orderItemId = orderItemId,
                            type = Order.ItemType.SEAT
                    )
                }
                ItemTypes.BAGGAGE -> {
                    val baggageItem = this as BaggageOrderItemDTO
                    // amount defaults to 0, so a bag item without an amount maps to zero bags,
                    // unlike special equipment below, which defaults to 1. sliceId stays nullable.
                    Order.BaggageItem(
                            baggageItem.amount ?: 0,
                            baggageItem.sliceId,
                            baggageItem.subtype ?: "",
                            price = price?.toOrderPrice(),
                            orderItemId = orderItemId,
                            type = Order.ItemType.BAGGAGE
                    )
                }
                ItemTypes.FLEXIBILITY -> {
                    val flightFlexibilityItem = this as FlexibilityOrderItemDTO
                    // Segments map one to one, and a null list becomes empty.
                    Order.FlexibilityItem(
                            orderItemId,
                            flightFlexibilityItem.passengerId ?: "",
                            flightFlexibilityItem.percentage ?: 0,
                            price?.toOrderPrice(),
                            flightFlexibilityItem.segments?.map {
                                Order.FlexibilitySegment(
                                        it.segmentId,
                                        it.status ?: ""
                                )
                            }
                                    ?: emptyList(),
                            flightFlexibilityItem.status ?: "",
                            flightFlexibilityItem.subtype ?: "",
                            type = Order.ItemType.FLEXIBILITY
                    )
                }
                ItemTypes.SPECIAL_NEED -> {
                    val flightSpecialNeedItem = this as SpecialNeedOrderItemDTO
                    // StatusSpecialNeeds is always built, so a missing status gives one with a
                    // null code and a null description rather than a null status.
                    Order.SpecialNeedItem(
                            description = flightSpecialNeedItem.description ?: "",
                            name = flightSpecialNeedItem.name ?: "",
                            passengerId = flightSpecialNeedItem.passengerId ?: "",
                            sliceId = flightSpecialNeedItem.sliceId ?: "",
                            text = flightSpecialNeedItem.text ?: "",
                            status = Order.StatusSpecialNeeds(
                                    flightSpecialNeedItem.status?.code,
                                    flightSpecialNeedItem.status?.description
                            ),
                            serviceCode = flightSpecialNeedItem.specialCode ?: "",
                            price = price?.toOrderPrice(),
                            orderItemId = orderItemId,
                            type = Order.ItemType.SPECIAL_NEED
                    )
                }
                ItemTypes.SPECIAL_EQUIPMENT -> {
                    val specialEquipmentItem = this as SpecialEquipmentOrderItemDTO
                    // amount defaults to 1, so an equipment entry without an amount counts as one
                    // piece. The return exits the method directly from inside the branch.
                    return Order.SpecialEquipmentItem(
                            specialEquipmentItem.sliceId ?: "",
                            specialEquipmentItem.passengerId ?: "",
                            specialEquipmentItem.subtype ?: "",
                            specialEquipmentItem.amount ?: 1,
                            price?.toOrderPrice(),
                            orderItemId,
                            Order.ItemType.SPECIAL_EQUIPMENT
                    )
                }
                ItemTypes.SPECIAL_BAGGAGE -> {
                    val specialBaggageItem = this as SpecialBaggageOrderItemDTO
                    // Special baggage reuses the special equipment domain item with an empty
                    // subtype, amount 1 and type SPECIAL_EQUIPMENT, so the domain item cannot be
                    // told apart from one built from a SPECIAL_EQUIPMENT entry.
                    return Order.SpecialEquipmentItem(
                            specialBaggageItem.sliceId ?: "",
                            specialBaggageItem.passengerId ?: "",
                            "",
                            1,
                            price?.toOrderPrice(),
                            orderItemId,
                            Order.ItemType.SPECIAL_EQUIPMENT
                    )
                }
                // Priority boarding, pet and unknown items have no domain class of their own and
                // keep only price, id and type.
                ItemTypes.PRIORITY_BOARDING -> Order.Item(
                        price?.toOrderPrice(),
                        orderItemId,
                        Order.ItemType.PRIORITY_BOARDING
                )
                ItemTypes.PET -> Order.Item(price?.toOrderPrice(), orderItemId, Order.ItemType.PET)
                ItemTypes.UNKNOWN -> Order.Item(
                        price?.toOrderPrice(),
                        orderItemId,
                        Order.ItemType.UNKNOWN
                )
            }
        }

    }

    /**
     * code may be null but description is required. The special need mapping reads both through a
     * safe call on status.
     */
    data class StatusDTO(
            val code: String?,
            val description: String
    )

    data class PrimaryContactInfoDTO(
            val phone: String?,
            val email: String?,
            val phoneType: String?,
            val hashEID: String?,
            val confirmationMailOption: String?
    ) : DomainMappeable<Order.PrimaryContactInfo> {
        /**
         * Each null field becomes an empty string, so the domain contact info never holds nulls.
         */
        override fun toDomain() = Order.PrimaryContactInfo(
                phone ?: "",
                email ?: "",
                phoneType ?: "",
                hashEID ?: "",
                confirmationMailOption ?: ""
        )
    }

    /**
     * Both fields are required. originalPrice goes through toOrderPrice, and discounts go through
     * the list helper.
     */
    class DiscountsAppliedDTO(
            val originalPrice: PriceDTO,
            val discounts: List<SpecialDiscountDTO>
    ) : DomainMappeable<Order.DiscountsApplied> {
        override fun toDomain() = Order.DiscountsApplied(
                originalPrice.toOrderPrice(),
                discounts.toDomain()
        )

    }

    /**
     * description and discountType default to empty strings when they are not supplied.
     */
    class SpecialDiscountDTO(
            val type: String,
            val percentDiscount: Double,
            val totalDiscount: Double,
            val description: String = "",
            val discountType: String = "",
            val voucherId: String?,
            val partner: PartnerDTO?
    ) : DomainMappeable<Order.SpecialDiscount> {
        data class PartnerDTO(
                val partnerId: String?,
                val productId: String?
        ) : DomainMappeable<Order.Partner> {
            /**
             * A null partner or product id becomes an empty string.
             */
            override fun toDomain() = Order.Partner(
                    partnerId ?: "",
                    productId ?: ""
            )

        }

        /**
         * Arguments are positional and in a different order from the declaration, with
         * discountType first and type fourth. Reordering either list changes which string lands in
         * which domain field.
         */
        override fun toDomain() = Order.SpecialDiscount(
                discountType,
                percentDiscount,
                totalDiscount,
                type,
                voucherId,
                partner?.toDomain(),
                description

        )
    }

    override fun toDomain(): Order {
        // valueOf matches the exact constant name. A status that differs in spelling or case lands
        // in UNKNOWN through the catch, and a null status reaches the elvis fallback.
        val orderStatus = status?.let {
            try {
                Order.Status.valueOf(it)
            }
            catch(e:IllegalArgumentException){
                Order.Status.UNKNOWN
            }
        } ?: Order.Status.UNKNOWN
        // bookingReferences is replaced by an empty list before mapping. A missing order price
        // becomes a Price with zero amounts and an empty currency, so Order always receives a
        // price object.
        return Order(
                id ?: "",
                orderStatus,
                slices.toDomain(),
                (bookingReferences ?: emptyList()).toDomain(),
                orderItems.toDomain(),
                price?.toOrderPrice() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                primaryContactInfo = primaryContactInfo?.toDomain(),
                discountsApplied = discountsApplied?.toDomain()
        )
    }
}

// PriceDTO maps to the common Price; the order model keeps its own Price, built here from the same fields.
private fun PriceDTO.toOrderPrice() =
        Price(total ?: 0.0, null, currency ?: "", fare ?: 0.0, tax ?: 0.0, ticketingFee ?: 0.0)
