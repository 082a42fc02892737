package com.quanorex.android.data.dto.seat

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.seat.SeatMapModel

object SeatMapMapper {

    fun toDomain(dto: SeatMapDTO): SeatMapModel {
        val segmentId = dto.segmentId ?: ""
        val aircraft = dto.aircraft?.toDomain()
        val cabins = mapCabins(dto)
        val legendItems = mapLegendItems(dto)
        // mapLegendItems and priceForPassenger read this same currency field on their own, so
        // every Price in the model shares it.
        val currency = dto.seatPriceInfo?.currency?.toDomain() ?: Currency()

        return SeatMapModel(
            segmentId = segmentId,
            aircraft = aircraft,
            cabins = cabins,
            legendItems = legendItems,
            currency = currency,
        )
    }

    private fun mapLegendItems(dto: SeatMapDTO): List<SeatMapModel.LegendItem> {
        val currency = dto.seatPriceInfo?.currency?.toDomain() ?: Currency()
        // Each legend price becomes a from/to pair in the map currency, with a null bound giving
        // 0.0; no seatPriceInfo or legendPrices yields an empty legend.
        return dto.seatPriceInfo?.legendPrices?.map { price ->
            SeatMapModel.LegendItem(
                type = price.type ?: "",
                from = Price(price.from ?: 0.0, currency, currency.code.orEmpty(), 0.0, 0.0, 0.0),
                to = Price(price.to ?: 0.0, currency, currency.code.orEmpty(), 0.0, 0.0, 0.0),
            )
        } ?: emptyList()
    }

    private fun mapCabins(dto: SeatMapDTO): List<SeatMapModel.Cabin> {
        // isEligible is true only when enabled is exactly true, so a null enabled counts as not
        // eligible.
        return dto.cabins?.map { cabinDTO ->
            SeatMapModel.Cabin(
                code = cabinDTO.cabinClass?.code ?: "",
                description = cabinDTO.cabinClass?.description ?: "",
                column = mapCabinColumns(cabinDTO.columns),
                isEligible = cabinDTO.enabled == true,
                passengerMap = buildPassengerMaps(dto, cabinDTO),
                layoutSeat3D = cabinDTO.layoutSeat3D
            )
        } ?: emptyList()
    }

    private fun mapCabinColumns(columns: List<SeatMapDTO.ColumnDTO>?) : List<SeatMapModel.Column> {
        // An aisle column followed by another aisle column is dropped, so each run of aisles keeps
        // only its last one; for example A, aisle, aisle, B becomes A, aisle, B.
        return columns?.mapIndexedNotNull { index, column ->
            val isLast = index == columns.lastIndex

            val nextColumn = columns.getOrNull(index + 1)

            if (!isLast && column.isAisle() && nextColumn != null && nextColumn.isAisle()) {
                null
            } else {
                SeatMapModel.Column(
                    name = column.name ?: "",
                    type = column.type ?: "")
            }
        } ?: emptyList()
    }

    private fun buildPassengerMaps(dto: SeatMapDTO, cabin: SeatMapDTO.CabinDTO): List<SeatMapModel.PassengerMap> {
        // Passenger ids are gathered from every item of every row, and distinct keeps first-seen
        // order; a cabin where no item lists passengersAllowed gets no PassengerMap at all.
        val mapRows = cabin.map?.flatten() ?: emptyList()
        val passengerIds = mapRows.mapNotNull { it.passengersAllowed }.flatten().distinct()

        return passengerIds.map { passengerId ->
            val rows = cabin.map?.map { row ->
                row.mapIndexedNotNull { mapItemIndex, mapItem ->

                    val isLast = mapItemIndex == row.lastIndex
                    // The type depends on the passenger, because the seat price code that picks
                    // COMFORT, PROMO and the rest is looked up per passenger.
                    val type = mapItemType(passengerId, mapItem, dto)
                    // The AISLE feature is added only to items typed GAP whose index matches an
                    // aisle column, which assumes row items line up with cabin columns by
                    // position.
                    val features = mapFeatures(mapItem.features) + if (isAisle(cabin.columns, type, mapItemIndex)) listOf(SeatMapModel.MapItemFeature.AISLE) else emptyList()
                    when {
                        // Items with neither row nor column are spacers: GAP, occupied, zero price
                        // with no currency, and the index as id.
                        mapItem.row == null && mapItem.column == null -> SeatMapModel.MapItem(
                            id = "$mapItemIndex",
                            row = "",
                            column = "",
                            type = SeatMapModel.MapItemType.GAP,
                            isOccupied = true,
                            features = features,
                                price = Price(0.0, null, "", 0.0, 0.0, 0.0),
                                warnings = null
                        )

                        // Aisle items get the same collapse as columns: one followed by another
                        // aisle is dropped. The kept one is always occupied. From here on row and
                        // column are read with !!, so an item with just one of the two null
                        // throws.
                        !isLast && mapItem.isAisle() -> {

                            val nextMapItem = row.getOrNull(mapItemIndex + 1)

                            if (nextMapItem != null && nextMapItem.isAisle()) null else
                                SeatMapModel.MapItem(
                                    id = "$mapItemIndex",
                                    row = mapItem.row!!,
                                    column = mapItem.column!!.trim(),
                                    type = type,
                                    isOccupied = true,
                                    features = features,
                                    price = priceForPassenger(passengerId, mapItem.passengerPrices, dto),
                                    warnings = mapWarning(dto, mapItem, passengerId)
                                )
                        }

                        else -> {
                            // A null passengersAllowed means anyone may sit here; a list without
                            // this id blocks the seat, as does a seat that is not free.
                            val allowed = mapItem.passengersAllowed?.contains(passengerId) != false
                            val blocked = allowed.not() || mapItem.isSeatFree().not()
                            SeatMapModel.MapItem(
                                id = "$mapItemIndex",
                                row = mapItem.row!!,
                                column = mapItem.column!!,
                                type = type,
                                isOccupied = blocked,
                                features = features,
                                price = priceForPassenger(passengerId, mapItem.passengerPrices, dto),
                                warnings = mapWarning(dto, mapItem, passengerId)

                            )
                        }
                    }
                }

            } ?: emptyList()
            // Because of dropped aisles, a row can hold fewer items than the cabin has columns.
            SeatMapModel.PassengerMap(passengerId, rows)
        }
    }

    private fun mapItemType(
        passengerId: String,
        item: SeatMapDTO.MapDTO,
        dto: SeatMapDTO,
    ): SeatMapModel.MapItemType {
        // The aisle test comes before the seat test, so an item that passes both is typed AISLE.
        return when {
            item.isAisle() -> SeatMapModel.MapItemType.AISLE
            item.isSeat() -> {
                // The passenger's price code selects a seatPrices entry whose type sets the
                // category; no matching entry or an unknown type gives STANDARD.
                val typeCode = item.passengerPrices?.firstOrNull { it.id == passengerId }?.seatPriceCode

                val seatPriceType = dto.seatPriceInfo?.seatPrices?.firstOrNull { it.seatPriceCode == typeCode }?.type

                when (seatPriceType) {
                    "COMFORT_SEAT" -> SeatMapModel.MapItemType.COMFORT
                    "PROMO" -> SeatMapModel.MapItemType.PROMO
                    "EMERGENCY" -> SeatMapModel.MapItemType.EMERGENCY
                    "UPFRONT" -> SeatMapModel.MapItemType.UPFRONT
                    else -> SeatMapModel.MapItemType.STANDARD
                }
            }
            else -> SeatMapModel.MapItemType.GAP
        }
    }

    private fun mapFeatures(features: List<String>?): List<SeatMapModel.MapItemFeature> {
        // Feature strings not listed here are dropped, not reported.
        return features?.mapNotNull { feature ->
            when(feature) {
                "WINDOW" -> SeatMapModel.MapItemFeature.WINDOW
                "PASSENGER_WITH_INFANT" -> SeatMapModel.MapItemFeature.PRIORITY_INFANT
                "WC" -> SeatMapModel.MapItemFeature.WC
                "WING" -> SeatMapModel.MapItemFeature.WING
                "PROMO" -> SeatMapModel.MapItemFeature.PROMO
                "UPFRONT" -> SeatMapModel.MapItemFeature.UPFRONT
                "EMERGENCY_EXIT" -> SeatMapModel.MapItemFeature.EMERGENCY_EXIT
                "RESTRICTED_MOBILITY" -> SeatMapModel.MapItemFeature.RESTRICTED_MOBILITY
                "EXTRA_SIZE" -> SeatMapModel.MapItemFeature.XL
                else -> null
            }
        } ?: emptyList()
    }

    private fun isAisle(
        columns: List<SeatMapDTO.ColumnDTO>?,
        type: SeatMapModel.MapItemType,
        index: Int
    ): Boolean {
        return type == SeatMapModel.MapItemType.GAP &&
                columns != null &&
                columns.getOrNull(index)?.isAisle() == true
    }

    private fun priceForPassenger(
        id: String,
        prices: List<SeatMapDTO.PassengerPriceDTO>?,
        dto: SeatMapDTO
    ): Price {
        // For example, passenger P1 with code C1 and a seatPrices entry C1 of 12.5 gives a Price
        // of 12.5 in the map currency; no matching code or amount gives 0.0.
        val priceCode = prices?.firstOrNull { id == it.id }?.seatPriceCode
        val seatPrice = dto.seatPriceInfo?.seatPrices?.firstOrNull { it.seatPriceCode == priceCode }?.amount ?: 0.0
        val currency = dto.seatPriceInfo?.currency?.toDomain() ?: Currency()
        return Price(seatPrice, currency, currency.code.orEmpty(), 0.0, 0.0, 0.0)
    }

    private fun mapWarning(
        dto: SeatMapDTO,
        mapItem: SeatMapDTO.MapDTO,
        passengerId: String
    ): SeatMapModel.WarningItem? {
        // Only warnings that name this passenger are considered; a warning with a null passengers
        // list applies to nobody.
        val messagesForPassenger = dto.warningMessages?.filter { it.passengers?.contains(passengerId) == true } ?: emptyList()
        return messagesForPassenger.getWarningFor(mapItem)
    }

    private fun List<SeatMapDTO.WarningMessageDTO>.getWarningFor(
        mapItem: SeatMapDTO.MapDTO
    ): SeatMapModel.WarningItem? {
        // The first matching warning wins, so the order of warningMessages sets the priority
        // between them.
        val warning = firstOrNull {
            doesTheWarningMessageAppliesToTheMapItem(mapItem, it)
        }

        return warning?.let { dto ->
            SeatMapModel.WarningItem(
                message = dto.message.orEmpty(),
                type = dto.type?.let {
                    // A type string that is not a WarningType name, like a null type, falls back
                    // to INFORMATION.
                    try {
                        SeatMapModel.WarningItem.WarningType.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: SeatMapModel.WarningItem.WarningType.INFORMATION
            )
        }
    }

    private fun doesTheWarningMessageAppliesToTheMapItem(
        mapItem: SeatMapDTO.MapDTO,
        warningMessage: SeatMapDTO.WarningMessageDTO
    ): Boolean {
        val discardingFeatures = warningMessage.discardingFeatures ?: emptyList()
        val applyingFeatures = warningMessage.applyingFeatures ?: emptyList()

        // Discarding features take precedence: when present, the warning applies only if the item
        // has features and none of them is discarded, so with discarding [WING] an item with
        // [WINDOW] matches but one with null features does not. Otherwise any applying feature
        // matches, and with both lists empty the warning never applies.
        return when {
            discardingFeatures.isNotEmpty() -> {
                mapItem.features?.none { feature -> feature in discardingFeatures } ?: false
            }

            applyingFeatures.isNotEmpty() -> {
                mapItem.features?.any { feature -> feature in applyingFeatures } ?: false
            }

            else -> false
        }
    }
}
