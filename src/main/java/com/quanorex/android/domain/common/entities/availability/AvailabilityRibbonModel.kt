package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.location.City
import java.io.Serializable
import java.time.LocalDate

/**
 * Availability of a search context, shown as a calendar ribbon
 *
 * @property contextMetadata metadata of the search context
 * @property outbound model that contains the origin and destination of the outbound
 * @property inbound model that contains the origin and destination of the inbound
 * @property availability boolean that indicates if the search context has availability or not
 * @property calendarRibbon visually represents a set of bound cells
 * @property specialDiscountsApplied list of type discounts applied
 */
data class AvailabilityRibbonModel(
    val contextMetadata: ContextMetadata,
    val outbound: BoundModel?,
    val inbound: BoundModel?,
    val availability: Boolean,
    val specialDiscountsApplied: List<SpecialDiscountModel>,
    val calendarRibbon: CalendarRibbonModel
) : Serializable {

    /**
     * @suppress
     */
    data class SpecialDiscountModel(
        val type: String,
        val discountType: String,
        val description: String,
        val percentDiscount: Int,
        val totalDiscount: Int
    ) : Serializable

    /**
     * A set of days with information about its pricing
     *
     * @property inBoundRow set of days with information about its pricing
     * @property outBoundRow set of days with information about its pricing
     */
    data class CalendarRibbonModel(
        val inBoundRow: BoundRowModel?,
        val outBoundRow: BoundRowModel?
    ) : Serializable

    /**
     * A row of the ribbon, made of bound cells
     *
     * @property cells individual pieces of information of a ribbon row
     */
    data class BoundRowModel(
        val cells: List<BoundCellModel>
    ) : Serializable


    /**
     * Information about the flight availability in a particular date
     *
     * @property selectedDate Boolean that indicates whether it is the currently selected departure day
     * @property boundDate LocalDate object with the departure date day/month and year components
     * @property available Boolean that means if there is flight availability or not
     * @property bestPrice Boolean that flags if it is the cheapest date available
     * @property fareFamily String code for reference
     * @property adultPrice the price for an adult
     * @property perPassengerPrice the price for a single passenger
     * @property totalPrice the price for all the passengers
     */
    data class BoundCellModel(
        val selectedDate: Boolean,
        val boundDate: LocalDate,
        val available: Boolean,
        val bestPrice: Boolean,
        val fareFamily: String,
        val adultPrice: Price,
        val perPassengerPrice: Price,
        val totalPrice: Price
    ) : Serializable

    /**
     * Destination departure and arrival city information
     *
     * @property destination the code of the arrival city
     * @property origin the code of the departure city
     * @property destinationCity the arrival city object model
     * @property originCity the departure city object model
     */
    data class BoundModel(
        val destination: String,
        val origin: String,
        val destinationCity: City,
        val originCity: City
    ) : Serializable

    /**
     * Null only when the ribbon has no outbound row. A row that is present but has no cells gives
     * an empty list, so callers telling "no row" from "no days" must check both. This has no
     * backing field and is read from calendarRibbon on every access, so it is not part of equals,
     * hashCode, copy or the serialized state.
     */
    val outBoundCellsOrNull: List<BoundCellModel>?
        get() = calendarRibbon.outBoundRow?.cells

    /**
     * Same contract as the outbound accessor: null means the ribbon carries no inbound row at all,
     * and an empty list means the row exists with no cells. Callers must not treat the two as the
     * same when deciding whether to show an inbound row.
     */
    val inBoundCellsOrNull: List<BoundCellModel>?
        get() = calendarRibbon.inBoundRow?.cells
}
