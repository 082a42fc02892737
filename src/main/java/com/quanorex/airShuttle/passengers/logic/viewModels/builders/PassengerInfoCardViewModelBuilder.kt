/*
 * Builds the collapsible passenger info card for one passenger of a retrieved order, made only of
 * text fields. build wraps the list from getFields in a card keyed by the passenger id and titled
 * with a localized label. getFields starts with a passenger type field and a ticket field, then
 * adds a seat field for each air shuttle segment of the response. Ticket and seat fields are found
 * by matching the passenger id against the response's tickets and order items, and fields with
 * nothing to show are built hidden rather than left out.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels.builders

import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.Ticket
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.services.orm.responses.entities.retrieve.SeatOrderItem
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.PassengerTypeMapper

import java.util.Locale

import javax.inject.Inject

class PassengerInfoCardViewModelBuilder @Inject constructor(private val passengerTypeMapper: PassengerTypeMapper,
                                                            private val localizationUtils: LocalizationUtils,
                                                            private val dateUtils: DateUtils,
) {
    /**
     * The card id is the passenger id, so each passenger gets its own card; the order response
     * supplies the tickets, order items and segments used for the fields.
     */
    fun build(retrieveOrderResponse: RetrieveOrderResponse,
              currentPassengerInfo: TripPassengerInfo)
            : ToggleableCardViewModel<List<FieldViewModel<*>>> {

        return ToggleableCardViewModel(currentPassengerInfo.id,
            ToggleableCardViewModel.CardType.PassengerInfo,
            localizationUtils.get(R.string.label_passenger_info),
            getFields(retrieveOrderResponse, currentPassengerInfo))
    }

    private fun getFields(retrieveOrderResponse: RetrieveOrderResponse,
                          currentPassengerInfo: TripPassengerInfo): List<TextFieldViewModel> {

        val orderItems = retrieveOrderResponse.order.orderItems

        val baseFields = Lists.of(
            getPassengerTypeField(currentPassengerInfo),
            getPassengerTicketField(retrieveOrderResponse.tickets, currentPassengerInfo),
        )

        val airShuttleSegments = retrieveOrderResponse.allAirShuttleSegments
        // A seat field is built for every segment even when no seat is booked (it is then hidden),
        // so the seat entries follow the order of the segments.
        val segmentsSeatFields = Lists.map(airShuttleSegments) {
            getPassengerSeatForSegment(it, orderItems, currentPassengerInfo)
        }

        return Lists.merge(baseFields, segmentsSeatFields)
    }

    private fun getPassengerSeatForSegment(
        retrieveSegment: RetrieveSegment,
        orderItems: List<OrderItem>,
        currentPassengerInfo: TripPassengerInfo,
    ): TextFieldViewModel {
        // The predicate already demands a SeatOrderItem for this segment and passenger; as?
        // narrows the found item to that type and gives null when nothing matches.
        val seatForThisPassengerAndSegment= Lists.find(orderItems) {
            it is SeatOrderItem &&
                    retrieveSegment.id == it.segmentId &&
                    currentPassengerInfo.id == it.passengerId
        } as? SeatOrderItem

        // The value is the seat label, a space, then row and column joined, e.g. row 12 and column
        // C give the label followed by ' 12C'.
        return if (seatForThisPassengerAndSegment!=null) {
            TextFieldViewModelBuilder("passengerSeat")
                    .setHint(getSeatHint(retrieveSegment))
                    .setValue(localizationUtils.get(R.string.label_seat) +
                            " ${seatForThisPassengerAndSegment.row}${seatForThisPassengerAndSegment.column}")
                    .setVisible(true)
                    .setEraseIcon(true)
                    .build()
        } else {
            TextFieldViewModelBuilder("passengerSeat")
                    .setVisible(false)
                    .build()
        }
    }

    /**
     * The hint names route and day, e.g. codes AAA and BBB with a date text of '12 Mar' give
     * 'AAA-BBB 12-mar', as spaces in the date become hyphens and the text is lowercased.
     */
    private fun getSeatHint(retrieveSegment: RetrieveSegment): String {
        val originAirport = retrieveSegment.departure.code
        val destinationAirport = retrieveSegment.arrival.code
        val departureDate = dateUtils.getLocalizedUserFriendlyDate(retrieveSegment.departureDateTime)
                .replace(" ", "-")
                .lowercase(Locale.getDefault())

        return "$originAirport-$destinationAirport $departureDate"
    }

    private fun getPassengerTicketField(tickets: List<Ticket>,
                                        currentPassengerInfo: TripPassengerInfo): TextFieldViewModel {
        // Only the first ticket for this passenger is used, and only its first ticket number; with
        // no matching ticket or a null number list the value is empty and the field hidden.
        val currentPassengerTicket = tickets.firstOrNull {
            it.passengerId == currentPassengerInfo.id
        }
        val ticketNumber = currentPassengerTicket?.ticketNumbers?.first()
        return TextFieldViewModelBuilder("passengerTicket")
            .setHint(localizationUtils.get(R.string.label_number_of_ticket))
            .setValue(ticketNumber ?: "")
            .setVisible(ticketNumber!=null)
            .setEraseIcon(true)
            .build()
    }

    /**
     * The passenger type is turned into a string resource by passengerTypeMapper and then
     * localized; this field sets no visibility, so it keeps the builder's default.
     */
    private fun getPassengerTypeField(currentPassengerInfo: TripPassengerInfo): TextFieldViewModel {
        return TextFieldViewModelBuilder("passengerType")
            .setHint(localizationUtils.get(R.string.label_passenger_type))
            .setValue(
                localizationUtils.get(
                    passengerTypeMapper.getLabelFor(
                        currentPassengerInfo.passengerType
                    )
                )
            )
            .setEraseIcon(true)
            .build()
    }

}
