package com.quanorex.android.data.core.dto.shared.order

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.data.core.dto.shared.common.DetailedTaxDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.data.core.dto.shared.common.VoucherDiscountDTO
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.core.DomainMappeable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class OrderDTO(
    @Json(name = "orderId")
    val id: String,
    val bookingReferences: List<BookingReference>?,
    val status: String?,
    val orderItems: List<OrderItemDTO>,
    val slices: List<SliceDTO>,
    val price: PriceDTO?,
    val primaryContactInfo: PrimaryContactInfoDTO?,
    val optionalInformation: List<String>?,
    val checkinSegmentsInGroup: List<String>?,
    val discountsApplied: DiscountsAppliedDTO?,
    val specialDiscounts: List<SpecialDiscountDTO>?,
    val voucherDiscount: VoucherDiscountDTO?,
    val flightRatio: String?,
    val aviosRedeemed: Int?,
    val timeLimit: String?,
    val voucherCompensation: VoucherCompensationDTO?
) : DomainMappeable<Order> {
    /**
     * Both fields are required, so a booking reference always reaches the domain with a provider
     * and a reference.
     */
    data class BookingReference(
        val provider: String,
        val reference: String
    ) : DomainMappeable<Order.BookingReference> {
        override fun toDomain() = Order.BookingReference(
            provider = provider,
            reference = reference
        )
    }

    /**
     * Every contact field is optional in the payload.
     */
    data class PrimaryContactInfoDTO(
        val phone: String?,
        val email: String?,
        val phoneType: String?,
        val hashEID: String?,
        val confirmationMailOption: String?,
        val refundEmail: String?
    ) : DomainMappeable<Order.PrimaryContactInfo> {
        /**
         * Each null field becomes an empty string, so the domain contact info never holds nulls.
         */
        override fun toDomain() = Order.PrimaryContactInfo(
            phone = phone.orEmpty(),
            email = email.orEmpty(),
            phoneType = phoneType.orEmpty(),
            hashEID = hashEID.orEmpty(),
            confirmationMailOption = confirmationMailOption.orEmpty(),
            refundEmail = refundEmail.orEmpty()
        )
    }

    class PassengerPriceDTO(
        val passengerId: String = "",
        val price: PriceDTO? = null,
        val taxes: List<DetailedTaxDTO>? = null,
        val aviosRedeemed: Int? = null
    )

    /**
     * `description` is required and `code` is optional; `SpecialNeedOrderItemDTO` and
     * `MealsItemDTO` carry this status.
     */
    data class StatusDTO(
        val code: String?,
        val description: String
    )

    /**
     * Each `value` holds the lowercase or camel-case name of an item kind. Each concrete
     * `OrderItemDTO` subclass passes exactly one of these constants to the base constructor.
     */
    enum class ItemTypes(val value: String) {
        FLIGHT(value = "flight"),
        INSURANCE(value = "insurance"),
        SEAT(value = "seat"),
        BAGGAGE(value = "baggage"),
        FLEXIBILITY(value = "flexibilityOnDemand"),
        SPECIAL_NEED(value = "specialNeed"),
        SPECIAL_EQUIPMENT(value = "specialEquipment"),
        SPECIAL_BAGGAGE(value = "specialBaggage"),
        PRIORITY_BOARDING(value = "priorityBoarding"),
        PET(value = "pet"),
        MEAL(value = "meal"),
        UPGRADING(value = "upgrading"),
        GLOBICK(value = "globick"),
        VEHICLE(value = "vehicle"),
        PACKAGED_PRODUCT(value = "packagedProduct"),
        CREDIT_CARD_FEE(value = "creditCardFee"),
        UNKNOWN(value = "");
    }

    abstract class OrderItemDTO private constructor(
        val price: PriceDTO?,
        val orderItemId: String,
        @Json(name = "type") val itemType: ItemTypes
    ) : DomainMappeable<Order.Item> {

        @JsonClass(generateAdapter = true)
        class MealsItemDTO(
            orderItemId: String,
            price: PriceDTO?,
            val sliceId: String,
            val segmentId: String,
            val description: String,
            val status: StatusDTO?
        ) : OrderItemDTO(price, orderItemId, ItemTypes.MEAL)

        @JsonClass(generateAdapter = true)
        class FlightOrderItemDTO(
            val passengerPrices: List<PassengerPriceDTO>?,
            val sliceIds: List<String>?,
            val bookingReferences: List<BookingReference>?,
            val aviosRedeemed: Int?,
            price: PriceDTO?,
            orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.FLIGHT)

        /**
         * Both ids stay nullable and pass to the domain as they are, without empty-string
         * defaults.
         */
        @JsonClass(generateAdapter = true)
        class PriorityBoardingOrderItemDTO(
            val passengerId: String?,
            val segmentId: String?,
            price: PriceDTO?,
            orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.PRIORITY_BOARDING)

        /**
         * `emd` is not mapped. `segmentId` is passed through as nullable, while `column`, `row`
         * and `passengerId` default to empty strings.
         */
        @JsonClass(generateAdapter = true)
        class SeatOrderItemDTO(
            val column: String?,
            val row: String?,
            val segmentId: String?,
            val emd: String?,
            val passengerId: String?,
            price: PriceDTO?,
            orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.SEAT)

        /**
         * Both optional strings default to empty strings in `Order.OrderInsuranceItem`.
         */
        @JsonClass(generateAdapter = true)
        class InsuranceOrderItemDTO(
            val contractNumber: String?,
            val passengerId: String?,
            price: PriceDTO?,
            orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.INSURANCE)

        /**
         * A missing `amount` maps to 0, while `sliceId` stays nullable.
         */
        @JsonClass(generateAdapter = true)
        class BaggageOrderItemDTO(
            val amount: Int?,
            val sliceId: String?,
            val subtype: String?,
            price: PriceDTO?,
            orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.BAGGAGE)

        /**
         * Carries only the base fields; the CREDIT_CARD_FEE branch maps it to a plain
         * `Order.Item`.
         */
        @JsonClass(generateAdapter = true)
        class CreditCardFeeOrderItemDTO(
            price: PriceDTO?,
            orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.CREDIT_CARD_FEE)

        /**
         * `emd` is not mapped. The constructor's parameter order differs from the other items, but
         * each subclass passes the base arguments by position into `price`, `orderItemId` and the
         * fixed type.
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
         * Plain segment holder without a generated adapter; the FLEXIBILITY branch maps each one,
         * turning a null status into an empty string.
         */
        class FlexibilitySegment(
            val segmentId: String?,
            val status: String?
        )

        /**
         * `specialCode` becomes the domain `serviceCode`. The domain item always gets a null
         * price, whatever `price` holds here.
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

        /**
         * A missing `amount` maps to 1 here, unlike baggage, where it maps to 0.
         */
        @JsonClass(generateAdapter = true)
        class SpecialEquipmentOrderItemDTO(
            val sliceId: String?,
            val passengerId: String?,
            val subtype: String?,
            val amount: Int?,
            price: PriceDTO?,
            orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.SPECIAL_EQUIPMENT)

        /**
         * Converted into `Order.SpecialEquipmentItem` with type SPECIAL_EQUIPMENT, so in the
         * domain it cannot be told apart from special equipment by its type.
         */
        @JsonClass(generateAdapter = true)
        class SpecialBaggageOrderItemDTO(
            val sliceId: String?,
            val passengerId: String?,
            price: PriceDTO?,
            orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.SPECIAL_BAGGAGE)

        /**
         * Produces an UNKNOWN-typed `Order.Item` through the else branch.
         */
        @JsonClass(generateAdapter = true)
        class UnknownOrderItemDTO(
            price: PriceDTO?,
            orderItemId: String
        ) : OrderItemDTO(price, orderItemId, ItemTypes.UNKNOWN)

        /**
         * Dispatches on the subclass-fixed `itemType`, so each cast matches the runtime class. The
         * base `price` is mapped in every branch except SPECIAL_NEED.
         */
        override fun toDomain(): Order.Item {
            return when (itemType) {
                ItemTypes.FLIGHT -> {
                    // A null `passengerPrices` becomes an empty list. Each entry keeps its
                    // nullable price and taxes.
                    val itemDTO = this as FlightOrderItemDTO
                    Order.FlightItem(
                        price = price?. toDomain(),
                        passengerPrices = itemDTO.passengerPrices?.map {
                            // Each entry's `passengerId` is copied as is; its `price` and `taxes`
                            // are mapped only when present.
                            Order.PassengerPrice(
                                passengerId = it.passengerId,
                                price = it.price?.toDomain(),
                                taxes = it.taxes?.toDomain(),
                                aviosRedeemed = it.aviosRedeemed
                            )
                        } ?: emptyList(),
                        type = Order.ItemType.FLIGHT,
                        orderItemId = orderItemId
                    )
                }

                ItemTypes.INSURANCE -> {
                    // Nulls in the contract number and passenger id become empty strings.
                    val itemDTO = this as InsuranceOrderItemDTO
                    Order.OrderInsuranceItem(
                        contractNumber = itemDTO.contractNumber.orEmpty(),
                        passengerId = itemDTO.passengerId.orEmpty(),
                        price = price?.toDomain(),
                        type = Order.ItemType.INSURANCE,
                        orderItemId = orderItemId
                    )
                }

                ItemTypes.SEAT -> {
                    // `segmentId` keeps its null, unlike the other string fields.
                    val itemDTO = this as SeatOrderItemDTO
                    Order.SeatItem(
                        column = itemDTO.column.orEmpty(),
                        row = itemDTO.row.orEmpty(),
                        segmentId = itemDTO.segmentId,
                        passengerId = itemDTO.passengerId.orEmpty(),
                        price = price?.toDomain(),
                        type = Order.ItemType.SEAT,
                        orderItemId = orderItemId
                    )
                }

                ItemTypes.BAGGAGE -> {
                    // `sliceId` stays nullable, while `subtype` defaults to an empty string.
                    val itemDTO = this as BaggageOrderItemDTO
                    Order.BaggageItem(
                        amount = itemDTO.amount ?: 0,
                        sliceId = itemDTO.sliceId,
                        subtype = itemDTO.subtype.orEmpty(),
                        price = price?.toDomain(),
                        type = Order.ItemType.BAGGAGE,
                        orderItemId = orderItemId
                    )
                }

                ItemTypes.FLEXIBILITY -> {
                    // A null `percentage` maps to 0, and a null segment list maps to an empty
                    // list.
                    val itemDTO = this as FlexibilityOrderItemDTO
                    Order.FlexibilityItem(
                        orderItemId = orderItemId,
                        passengerId = itemDTO.passengerId.orEmpty(),
                        percentage = itemDTO.percentage ?: 0,
                        price = price?.toDomain(),
                        segments = itemDTO.segments?.map {
                            // Only the segment status gets an empty-string default; `segmentId`
                            // may stay null.
                            Order.FlexibilitySegment(
                                segmentId = it.segmentId,
                                status = it.status.orEmpty()
                            )
                        } ?: emptyList(),
                        status = itemDTO.status.orEmpty(),
                        subtype = itemDTO.subtype.orEmpty(),
                        type = Order.ItemType.FLEXIBILITY
                    )
                }

                ItemTypes.SPECIAL_NEED -> {
                    // `status` is always a `StatusSpecialNeeds` object, even when the DTO has
                    // none; in that case both its code and description are null.
                    val itemDTO = this as SpecialNeedOrderItemDTO
                    Order.SpecialNeedItem(
                        description = itemDTO.description.orEmpty(),
                        name = itemDTO.name.orEmpty(),
                        passengerId = itemDTO.passengerId.orEmpty(),
                        sliceId = itemDTO.sliceId.orEmpty(),
                        text = itemDTO.text.orEmpty(),
                        status = Order.StatusSpecialNeeds(
                            code = itemDTO.status?.code,
                            description = itemDTO.status?.description
                        ),
                        orderItemId = orderItemId,
                        type = Order.ItemType.SPECIAL_NEED,
                        serviceCode = itemDTO.specialCode.orEmpty(),
                        price = null
                    )
                }

                ItemTypes.SPECIAL_EQUIPMENT -> {
                    // `amount` defaults to 1 when absent.
                    val itemDTO = this as SpecialEquipmentOrderItemDTO
                    Order.SpecialEquipmentItem(
                        price = price?.toDomain(),
                        type = Order.ItemType.SPECIAL_EQUIPMENT,
                        sliceId = itemDTO.sliceId.orEmpty(),
                        passengerId = itemDTO.passengerId.orEmpty(),
                        subtype = itemDTO.subtype.orEmpty(),
                        amount = itemDTO.amount ?: 1,
                        orderItemId = orderItemId
                    )
                }

                ItemTypes.SPECIAL_BAGGAGE -> {
                    // `subtype` is fixed to an empty string and `amount` to 1, because this DTO
                    // carries neither.
                    val itemDTO = this as SpecialBaggageOrderItemDTO
                    Order.SpecialEquipmentItem(
                        price = price?.toDomain(),
                        type = Order.ItemType.SPECIAL_EQUIPMENT,
                        sliceId = itemDTO.sliceId.orEmpty(),
                        passengerId = itemDTO.passengerId.orEmpty(),
                        subtype = "",
                        amount = 1,
                        orderItemId = orderItemId
                    )
                }

                ItemTypes.PRIORITY_BOARDING -> {
                    // Both ids are forwarded unchanged, nulls included.
                    val itemDTO = this as PriorityBoardingOrderItemDTO
                    Order.PriorityBoardingItem(
                        segmentId = itemDTO.segmentId,
                        orderItemId = orderItemId,
                        price = price?.toDomain(),
                        type = Order.ItemType.PRIORITY_BOARDING,
                        passengerId = itemDTO.passengerId
                    )
                }

                // Builds a bare `Order.Item` with only price, type and id, since no PET subclass
                // carries extra fields.
                ItemTypes.PET -> {
                    Order.Item(
                        price = price?.toDomain(),
                        type = Order.ItemType.PET,
                        orderItemId = orderItemId
                    )
                }

                // Same bare mapping as PET, labelled CREDIT_CARD_FEE.
                ItemTypes.CREDIT_CARD_FEE -> {
                    Order.Item(
                        price = price?.toDomain(),
                        type = Order.ItemType.CREDIT_CARD_FEE,
                        orderItemId = orderItemId
                    )
                }

                else -> Order.Item(
                    price = price?.toDomain(),
                    type = Order.ItemType.UNKNOWN,
                    orderItemId = orderItemId
                )
            }
        }
    }

    /**
     * `description` and `discountType` default to empty strings when the payload leaves them out;
     * the two amounts are required.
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
        /**
         * Both ids are optional.
         */
        data class PartnerDTO(
            val partnerId: String?,
            val productId: String?
        ) : DomainMappeable<Order.Partner> {
            /**
             * Nulls become empty strings in `Order.Partner`.
             */
            override fun toDomain() = Order.Partner(
                partnerId = partnerId.orEmpty(),
                productId = productId.orEmpty()
            )
        }

        /**
         * `voucherId` stays nullable, and `partner` is mapped only when present.
         */
        override fun toDomain() = Order.SpecialDiscount(
            discountType = discountType,
            percentDiscount = percentDiscount,
            totalDiscount = totalDiscount,
            type = type,
            voucherId = voucherId,
            partner = partner?.toDomain(),
            description = description
        )
    }

    /**
     * Both the original price and the discount list are required, so no null handling is needed.
     */
    class DiscountsAppliedDTO(
        val originalPrice: PriceDTO,
        val discounts: List<SpecialDiscountDTO>
    ) : DomainMappeable<Order.DiscountsApplied> {
        override fun toDomain() = Order.DiscountsApplied(
            originalPrice = originalPrice.toDomain(),
            discounts = discounts.toDomain()
        )
    }

    /**
     * Assembles the domain order. Optional parts stay null, except `bookingReferences`, which
     * falls back to an empty list. A `timeLimit` string is converted through
     * `DateExtension.toLocalDateTimeFromOffsetZone`, and a null one stays null.
     */
    override fun toDomain(): Order {
        // Computed once because the result serves both as `orderItems` and as the source for the
        // fallback price.
        val items = orderItems.toDomain()
        return Order(
            id = id,
            status = if (status != null) try {
                // `valueOf` throws `IllegalArgumentException` for an unmatched name, which the
                // catch below turns into UNKNOWN.
                Order.Status.valueOf(status)
            } catch (e: IllegalArgumentException) {
                Order.Status.UNKNOWN
            } else Order.Status.UNKNOWN,
            slices = slices.toDomain(),
            bookingReferences = bookingReferences?.toDomain().orEmpty(),
            orderItems = items,
            // Without an order price, it is derived from the passenger prices of the flight items
            price = price?.toDomain() ?: items
                .filter { it.type == Order.ItemType.FLIGHT }
                .flatMap { (it as Order.FlightItem).passengerPrices.orEmpty() }
                .let { passengerList ->
                    val taxes = passengerList.flatMap { it.taxes.orEmpty() }.sumOf { taxes -> taxes.amount }
                    // Passenger totals are summed, and a sum of exactly 0.0 falls back to the tax
                    // sum. For example, totals of 100.0 and 50.0 give 150.0. If every total is
                    // null or zero while the taxes are 12.5 and 7.5, the total becomes 20.0. With
                    // no flight items at all, every sum is 0.0.
                    val total = passengerList.sumOf { passenger -> passenger.price?.total ?: 0.0 }.takeIf { it != 0.0 } ?: taxes
                    // The currency comes from the first passenger's price, and is empty when there
                    // are no passengers. `fare` sums the fares, and `ticketingFee` is always 0.0.
                    // The cast to `Order.FlightItem` above holds because only the FLIGHT branch
                    // produces the FLIGHT type.
                    Price(
                        currencyString = passengerList.firstOrNull()?.price?.currencyString.orEmpty(),
                        total = total,
                        fare = passengerList.sumOf { it.price?.fare ?: 0.0 },
                        tax = taxes,
                        ticketingFee = 0.0
                    )
                },
            primaryContactInfo = primaryContactInfo?.toDomain(),
            discountsApplied = discountsApplied?.toDomain(),
            specialDiscounts = specialDiscounts?.toDomain(),
            voucherDiscount = voucherDiscount?.toDomain(),
            flightRatio = flightRatio,
            aviosRedeemed = aviosRedeemed,
            timeLimit = timeLimit?.let { with(DateExtension) { it.toLocalDateTimeFromOffsetZone() } },
            voucherCompensation = voucherCompensation?.toDomain()
        )
    }
}
