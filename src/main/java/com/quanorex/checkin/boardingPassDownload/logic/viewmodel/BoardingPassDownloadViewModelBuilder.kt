/*
 * Builds the boarding-pass download screen model from an optional boarding-pass methods response
 * and an optional check-in state. build first decides whether a single download-all action
 * replaces the per-segment buttons. It then takes segments from the check-in state's selected
 * segments when a state exists, or else straight from the response's boardingPassInfo. Passenger
 * rows pair each accepted passenger with a seat and cabin label. In check-in, seat labels also
 * read the paid items held in the CheckinSharedState singleton, so what that singleton holds at
 * build time changes the result.
 */
package com.quanorex.checkin.boardingPassDownload.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.state.CheckinSharedState
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.payment.entities.SeatsItem
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModel.SegmentItemViewModel
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.PassengerSeat
import com.quanorex.checkin.models.boardingPasses.BoardingPassDocument
import com.quanorex.checkin.models.boardingPasses.BoardingPassSegment
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.toLocalDateJava

import java.time.temporal.ChronoUnit

import javax.inject.Inject

class BoardingPassDownloadViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val dateUtils: DateUtils,
    private val remoteConfiguration: RemoteConfiguration
) {

    companion object {
        /**
         * Fallback seat label when no seat is known from any source; a resolved label equal to
         * this value also drives isWaitingList.
         */
        const val STAND_BY_SEAT = "SBY"
    }

    fun build(
        boardingPassesMethodsResponse: GetBoardingPassesMethodsResponse?,
        checkinState: CheckinState?,
        googleWalletAvailable: Boolean,
        ): BoardingPassDownloadViewModel {

        // An inhibited download forces false. With no state, or a state that allows downloads, a
        // null response also yields false, while a response whose boardingPassInfo is null throws.
        val showDownloadAll = if (checkinState == null || checkinState.inhibitBoardingCardDownload.not()) {
            boardingPassesMethodsResponse?.let {
                shouldShowDownloadAll(it.boardingPassInfo!!)
            } ?: false
        } else {
            false
        }

        // A non-null check-in state always selects the check-in builder, even when the response is
        // null; the other builder is reached only with a null state.
        val segmentItemsViewModel = if (checkinState != null) {
            buildSegmentListInCheckin(
                checkinState,
                showDownloadAll,
                googleWalletAvailable,
                boardingPassesMethodsResponse
            )
        } else {
            buildSegmentList(
                boardingPassesMethodsResponse,
                showDownloadAll,
                googleWalletAvailable,
                checkinState
            )
        }

        // Elvis binds tighter than &&, so a null response or a null flag counts as false before
        // the inhibit check is applied.
        val canShareByEmail = boardingPassesMethodsResponse?.isEmailSharingAvailable ?: false &&
                (checkinState == null || checkinState.inhibitBoardingCardDownload.not())

        val bottomControls = buildBottomControls(canShareByEmail)

        return BoardingPassDownloadViewModel(
            segments = segmentItemsViewModel,
            showDownloadAll = showDownloadAll,
            bottomControls = bottomControls,
            documentationRequired = checkinState?.digitalBoarding?.message,
            inhibitedDownload = checkinState?.inhibitBoardingCardDownload ?: false,
            carrierConnectEnabled = (if (checkinState?.carrierConnectEnabled == true) {
                checkinState.selectedSegments.firstOrNull()?.operatingFlightNumber?.company?.code
            } else {
                null
            })
        )
    }

    // Download-all is offered when all segments share the same formats: all three, or two of them with none offering the third.
    private fun shouldShowDownloadAll(documents: BoardingPassDocument): Boolean {
        // formats is force-unwrapped, so a segment with null formats throws. A null segments list
        // makes all six flags false. An empty list makes every all flag true and every some flag
        // false, so download-all is offered.
        val allAvailableQr = documents.segments?.all { it.formats!!.contains("QR") } ?: false
        val allAvailablePdf = documents.segments?.all { it.formats!!.contains("PDF") } ?: false
        val allAvailablePassbook = documents.segments?.all { it.formats!!.contains("PASSBOOK") } ?: false
        val someAvailableQr = documents.segments?.any { it.formats!!.contains("QR") } ?: false
        val someAvailablePdf = documents.segments?.any { it.formats!!.contains("PDF") } ?: false
        val someAvailablePassbook = documents.segments?.any { it.formats!!.contains("PASSBOOK") } ?: false

        // Example: two segments with [QR, PDF] each give allQr and allPdf true and somePassbook
        // false, so the result is true. Adding PASSBOOK to only one of them makes somePassbook
        // true while allPassbook stays false, so the result is false.
        return (allAvailableQr && allAvailablePdf && allAvailablePassbook) ||
                (allAvailableQr && allAvailablePdf && !someAvailablePassbook) ||
                (allAvailableQr && allAvailablePassbook && !someAvailablePdf) ||
                (allAvailablePdf && allAvailablePassbook && !someAvailableQr)
    }

    /**
     * Requires a non-null response with non-null boardingPassInfo and segments, because each is
     * force-unwrapped.
     */
    private fun buildSegmentList(
        boardingPassesMethodsResponse: GetBoardingPassesMethodsResponse?,
        showDownloadAll: Boolean,
        showWalletAccess: Boolean,
        checkinState: CheckinState?,
    ): List<SegmentItemViewModel> {
        // Days between the departure and arrival dates become plusDays. For example, leaving on
        // the 10th and landing on the 11th gives 1, shown as "+1"; a same-day arrival gives 0,
        // which becomes null.
        return boardingPassesMethodsResponse!!.boardingPassInfo!!.segments!!.map { boardingPassSegment ->
            val days = ChronoUnit.DAYS.between(
                boardingPassSegment.departure?.date?.toLocalDate()?.toLocalDateJava(),
                boardingPassSegment.arrival?.date?.toLocalDate()?.toLocalDateJava(),
            ).toInt()

            SegmentItemViewModel(
                segmentId = boardingPassSegment.id,
                flightNumber = boardingPassSegment.operatingFlightNumber!!.displayNumber(),
                departureDate = dateUtils.getLocalizedUserFriendlyDateWithWeekDay(boardingPassSegment.departure!!.date),
                companyName = StringUtils.capitalizedAllWords(
                    (boardingPassSegment.operatingFlightNumber.company?.description ?: "").lowercase()
                ),
                companyLogo = CompanyLogoMapper.getLogoForCompany(
                    boardingPassSegment.operatingFlightNumber.company?.code ?: ""
                ),
                departureTime = dateUtils.getHourFromDate(boardingPassSegment.departure.date),
                departureAirportCode = boardingPassSegment.departure.airport.code,
                departureAirportName = if (boardingPassSegment.departure.terminal != null) {
                    // With a terminal, the label joins the airport description, " - ", the
                    // localized terminal label and the terminal value.
                    boardingPassSegment.departure.airport.description + " - " +
                            localizationUtils.get(R.string.label_terminal) + " " + boardingPassSegment.departure.terminal
                } else boardingPassSegment.departure?.airport?.description ?: "",
                arrivalTime = dateUtils.getHourFromDate(boardingPassSegment.arrival!!.date),
                arrivalAirportCode = boardingPassSegment.arrival.airport.code,
                arrivalAirportName = boardingPassSegment.arrival.airport.description,
                showDownloadButton = showDownloadAll.not(),
                biometricStatus = "NOT_AVAILABLE",
                passengersSeatsList = if (checkinState != null && checkinState.inhibitBoardingCardDownload) {
                    buildPassengerSeatListForSegment(checkinState, boardingPassSegment).toMutableList()
                } else {
                    mutableListOf()
                },
                showGoogleWalletBoardingPass = showWalletAccess && boardingPassSegment.formats?.contains("GOOGLE_WALLET") == true,
                plusDays = if (days != 0) "+$days" else null
            )
        }
    }

    /**
     * Returns an empty list when no accepted segment has this segment's id or that segment has no
     * passengers.
     */
    private fun buildPassengerSeatListForSegment(
        checkinState: CheckinState,
        boardingPassSegment: BoardingPassSegment
    ): List<PassengerAndSeatViewModel> {
        val acceptedSegment = checkinState.acceptedSegments.firstOrNull {
            it.id == boardingPassSegment.id
        }
        return acceptedSegment?.passengers?.map { passengerSeat ->
            val passenger = checkinState.passengers.firstOrNull { it.id == passengerSeat.id }
            // The passenger's own seat is used first; only when it is null is the summary model's
            // pending seat looked up.
            var seatLabel = passengerSeat.seat?.toString() ?: checkinState.summaryModel?.getPendingSeatFor(
                passengerSeat.id,
                acceptedSegment.id
            )
            // The accepted segment's cabin description is used first, with the summary model's
            // pending cabin as the fallback.
            val cabinLabel = acceptedSegment.cabinClass.description
                ?: checkinState.summaryModel?.getPendingCabinFor(acceptedSegment.id)
            // Example: "12A" with "Economy" gives "12A · Economy"; only a cabin gives "Economy";
            // neither gives an empty string.
            seatLabel = if (seatLabel != null && cabinLabel != null) {
                "$seatLabel · $cabinLabel"
            } else {
                seatLabel ?: cabinLabel ?: ""
            }
            val seatAssignationAndCabin = seatLabel

            // downloadAvailable is true only when the boarding-pass segment lists a passenger with
            // the same id.
            PassengerAndSeatViewModel(
                seat = seatAssignationAndCabin,
                name = "${passenger?.name} ${passenger?.surname}",
                image = when (passenger?.type) {
                    "ADULT" -> R.drawable.ic_persona
                    "CHILD" -> R.drawable.ic_childs
                    else -> R.drawable.ic_passenger_red
                },
                downloadAvailable = boardingPassSegment.passengers
                    ?.firstOrNull { it.id == passengerSeat.id } != null
            )
        } ?: listOf()
    }

    /**
     * Segments are ordered by id, compared as text, and each one is matched by id to an accepted
     * segment and a boarding-pass segment.
     */
    private fun buildSegmentListInCheckin(
        checkinState: CheckinState,
        showDownloadAll: Boolean,
        showWalletAccess: Boolean,
        boardingPassesMethodsResponse: GetBoardingPassesMethodsResponse?,
    ): List<SegmentItemViewModel> {
        return checkinState.selectedSegments.sortedBy { it.id }.map { segment ->
            val days = ChronoUnit.DAYS.between(
                segment.departure.date?.toLocalDate()?.toLocalDateJava(),
                segment.arrival.date?.toLocalDate()?.toLocalDateJava(),
            ).toInt()

            val acceptedSegment = checkinState.acceptedSegments.firstOrNull {
                it.id == segment.id
            }

            // Only the first document flagged as a boarding pass is used; if it is not a
            // BoardingPassDocument, the safe cast gives null and no segment matches.
            val boardingPassDocument =
                boardingPassesMethodsResponse?.documents?.firstOrNull { it.isBoardingPass } as? BoardingPassDocument

            // A null match hides the segment's download button and marks every passenger row as
            // not downloadable. Google Wallet availability is checked separately, against
            // boardingPassInfo segments rather than this document.
            val boardingPassSegment =
                boardingPassDocument?.segments?.firstOrNull { it.id == segment.id }

            // segmentId is force-unwrapped, so a selected segment with a null id throws. The
            // flight number joins company code and number, for example "QX" and "123" giving
            // "QX123", with a missing part becoming empty.
            SegmentItemViewModel(
                segmentId = segment.id!!,
                flightNumber = (segment.operatingFlightNumber?.company?.code ?: "") + (segment.operatingFlightNumber?.number ?: ""),
                departureDate = dateUtils.getLocalizedUserFriendlyDateWithWeekDay(segment.departure.date),
                companyName = StringUtils.capitalizedAllWords(
                    (segment.operatingFlightNumber?.company?.description ?: "").lowercase()
                ),
                companyLogo = CompanyLogoMapper.getLogoForCompany(
                    segment.operatingFlightNumber?.company?.code ?: ""
                ),
                departureTime = dateUtils.getHourFromDate(segment.departure.date),
                departureAirportCode = segment.departure.airport.code,
                departureAirportName = if (segment.departure.terminal != null) {
                    // Same terminal suffix as in the list built from the response.
                    segment.departure.airport.description + " - " +
                            localizationUtils.get(R.string.label_terminal) + " " + segment.departure.terminal
                } else segment.departure.airport.description,
                arrivalTime = dateUtils.getHourFromDate(segment.arrival.date),
                arrivalAirportCode = segment.arrival.airport.code,
                arrivalAirportName = segment.arrival.airport.description,
                showDownloadButton = showDownloadAll.not() && boardingPassSegment != null,
                biometricStatus = "",
                passengersSeatsList = acceptedSegment?.passengers?.map {
                    val passengerInState = checkinState.passengers.firstOrNull { _passenger ->
                        _passenger.id == it.id
                    }
                    // getSeatLabel never returns null; it falls back to STAND_BY_SEAT.
                    val seatLabel = getSeatLabel(checkinState, segment.id, it)
                    // The cabin is appended only when the description is non-null, for example
                    // "SBY · Economy". isWaitingList compares the label before the cabin is added,
                    // so it needs the remote flag on and a label that resolved to SBY.
                    PassengerAndSeatViewModel(
                        seat = acceptedSegment.cabinClass.description?.let { cabin -> "$seatLabel · $cabin" } ?: seatLabel,
                        name = "${passengerInState?.name} ${passengerInState?.surname}",
                        image = when (passengerInState?.type) {
                            "ADULT" -> R.drawable.ic_persona
                            "CHILD" -> R.drawable.ic_childs
                            else -> R.drawable.ic_passenger_red
                        },
                        downloadAvailable = boardingPassSegment?.passengers?.firstOrNull { segmentPassenger ->  segmentPassenger.id == it.id } != null,
                        isWaitingList = remoteConfiguration.bool(RemoteConfigurationsKeys.WAITING_LIST_WALK_THROUGH.key) && seatLabel == STAND_BY_SEAT
                    )
                }?.toMutableList(),
                showGoogleWalletBoardingPass =
                showWalletAccess && boardingPassesMethodsResponse?.boardingPassInfo?.segments?.firstOrNull { it.id == segment.id }
                    ?.formats?.contains("GOOGLE_WALLET") == true,
                plusDays = if (days != 0) "+$days" else null
            )
        }
    }

    // Paid seat first, then a modified seat, then the assigned one; stand-by when none is known.
    private fun getSeatLabel(
        checkinState: CheckinState,
        checkinSegmentId: String,
        passenger: PassengerSeat
    ): String {
        // Only the first paid item of type SEAT is read, then the segment and passenger inside it
        // are matched by id.
        val payedSeats = CheckinSharedState.getInstance().payedItems?.firstOrNull { item ->
            item.type == AncillaryType.SEAT
        }?.let {
            // The cast uses as, so an item typed SEAT that is not a SeatsItem throws
            // ClassCastException.
            val seatsItem: SeatsItem = (it as SeatsItem)
            val segmentItem = seatsItem.segments.firstOrNull { it.id ==  checkinSegmentId}
            segmentItem?.passengers?.firstOrNull{ pass ->  pass.id == passenger.id }?.seat
        }
        // A null summary model skips the modified-seat lookup.
        val modifiedSeat = checkinState.summaryModel?.getModifiedSeatFor(passenger.id, checkinSegmentId)

        // Example: with no paid seat, a modified seat "14C" wins over an assigned "12A"; if all
        // three are missing, the label is "SBY".
        return payedSeats ?: modifiedSeat ?: passenger.seat?.toString() ?: STAND_BY_SEAT
    }

    /**
     * The check-in-another-flight button is always present, the email button only when sharing is
     * allowed, and the third slot is always empty.
     */
    private fun buildBottomControls(canShareByEmail: Boolean): BottomControlsViewModel {
        return BottomControlsViewModel(
            button1 = FieldViewModel(
                id = "checkIn",
                hint = localizationUtils.get(R.string.label_checkin_another_flight),
                value = R.drawable.ic_check_in,
                enabled = true,
                valid = true,
                visible = true,
                dirty = false
            ),
            button2 = if (canShareByEmail) FieldViewModel(
                id = "shareByEmail",
                hint = localizationUtils.get(R.string.label_share_by_email),
                value = R.drawable.ic_email,
                enabled = true,
                valid = true,
                visible = true,
                dirty = false
            ) else null,
            button3 = null
        )
    }
}
