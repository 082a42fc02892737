package com.quanorex.android.data.bookingsearch.repository.calendar

import com.quanorex.android.data.bookingsearch.datasource.calendar.PriceCalendarDataSource
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarModel
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarRequestModel
import com.quanorex.android.domain.booking.pricecalendar.repository.PriceCalendarRepository
import javax.inject.Inject

/**
 * Repository implementation for price calendar operations.
 */
class PriceCalendarRepositoryImpl @Inject constructor(
    private val dataSource: PriceCalendarDataSource,
    private val mapper: PriceCalendarRequestDTOMapper
) : PriceCalendarRepository {

    /**
     * One-way query: the mapper sets roundTrip to false for this request.
     */
    override suspend fun getPriceCalendarOneWay(
        request: PriceCalendarRequestModel
    ): Result<PriceCalendarModel> {
        return asResult {
            val dto = mapper.toOneWayDTO(request)
            dataSource.getOneWayPrices(dto).toDomain()
        }
    }

    /**
     * Round-trip query with no departure date; its prices come from the combination endpoint.
     */
    override suspend fun getPriceCalendarBestCombination(
        request: PriceCalendarRequestModel
    ): Result<PriceCalendarModel> {
        return asResult {
            val dto = mapper.toBestCombinationDTO(request)
            dataSource.getCombinationPrices(dto).toDomain()
        }
    }

    /**
     * Round-trip query that also forwards request.startDate as the departure date.
     */
    override suspend fun getPriceCalendarDepartureDate(
        request: PriceCalendarRequestModel
    ): Result<PriceCalendarModel> {
        return asResult {
            val dto = mapper.toDepartureDTO(request)
            dataSource.getDeparturePrices(dto).toDomain()
        }
    }
}
