package com.quanorex.trips.mmb.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.RefundErrorType
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundInfoUseCase
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.mmb.ui.MMBViewController
import com.quanorex.trips.mmb.ui.view.BottomSheetItemViewModel
import kotlinx.coroutines.launch

/**
 * Presenter for the manage-my-booking screen. It builds the actions bottom sheet and runs the
 * refund flows, storing their results in the shared trip state.
 */
class MMBPresenter(
    private val tripsState: TripsState,
    private val tripsManager: TripsManager,
    private val localizationUtils: LocalizationUtils,
    private val remoteConfiguration: RemoteConfiguration,
    private val getVoluntaryRefundInfoUseCase: GetVoluntaryRefundInfoUseCase,
    private val remoteConfigurationService: RemoteConfigurationService
) : BasePresenter<MMBViewController>(), GetSecurityInformationListener, ExpirableListener {

    /**
     * Starts the refund flow for the retrieved order. The order must already be in the trip state,
     * since its response is force-unwrapped.
     */
    private fun onVoucherSelected() {
			showLoading()

			// Orders with the voluntary refund option skip the voucher/cash calculations and use
			// the use case on a coroutine.
			if(tripsState.retrieveOrderResponse!!.hasVoluntaryRefundOption()) {
						launch {
								// Without an import order, an empty flow id is passed to the use
								// case.
								val flowId = tripsState.importOrderModel?.flowId ?: ""

								when (val result = getVoluntaryRefundInfoUseCase.execute(flowId)) {
										is Either.Success -> {
												hideLoading()
												view!!.navigateToVoluntaryRefund(result.data, tripsState.importOrderModel!!)
										}
										is Either.Failure -> {
												hideLoading()
												view!!.navigateToVoluntaryRefundError(RefundErrorType.REFUND_ERROR)
										}
								}
						}

        } else {
						// An enabled restriction flag stops the refund before any calculation
						// starts. A null flag list counts as no restriction.
						if (tripsState.retrieveOrderResponse!!.orderFlags?.any { it.enabled && it.type == "VOUCHER_REFUND_RESTRICTION" } == true) {
								view!!.showError(R.string.label_alert_voucher_partial_48h)
								return
						}

						// Call-center orders get the same error type as IBCOM orders. Every other
						// channel gets NO_IBCOM.
						val errorType = when (tripsState.importOrderModel!!.channel) {
								ImportOrderModel.Channel.IBCOM -> RefundErrorType.IBCOM
								ImportOrderModel.Channel.CALL_CENTER -> RefundErrorType.IBCOM
								else -> RefundErrorType.NO_IBCOM
						}

						showLoading()

						// When both options exist, the voucher calculation runs first and the cash
						// calculation runs either way. A voucher failure still reaches the refund
						// screen with only the cash result stored, while a cash failure shows its
						// HTTP error.
						if (tripsState.retrieveOrderResponse!!.hasCashRefundOption() && tripsState.retrieveOrderResponse!!.hasVoucherRefundOptions()) {
								tripsManager.calculateRefund(tripsState.flowId, {
										tripsState.calculateVoucherRefundResponse = it
										tripsManager.calculateCashRefund(tripsState.flowId, {
												tripsState.calculateCashRefundResponse = it
												hideLoading()
												navigateToRefund()
										}, {
												hideLoading()
												view!!.showError(it as HttpClientError)
										}, this)
								}, {
										tripsManager.calculateCashRefund(tripsState.flowId, {
												tripsState.calculateCashRefundResponse = it
												hideLoading()
												navigateToRefund()
										}, {
												hideLoading()
												view!!.showError(it as HttpClientError)
										}, this)
								}, this)
						} else if (tripsState.retrieveOrderResponse!!.hasVoucherRefundOptions()) {
								// With only voucher options, a failed calculation goes to the
								// refund error screen instead of an HTTP error.
								tripsManager.calculateRefund(tripsState.flowId, {
										tripsState.calculateVoucherRefundResponse = it
										navigateToRefund()
										hideLoading()
								}, {
										hideLoading()
										view!!.navigateToVoluntaryRefundError(errorType)
								}, this)
						} else if (tripsState.retrieveOrderResponse!!.hasCashRefundOption()) {
								tripsManager.calculateCashRefund(tripsState.flowId, {
										tripsState.calculateCashRefundResponse = it
										navigateToRefund()
										hideLoading()
								}, {
										hideLoading()
										view!!.navigateToVoluntaryRefundError(errorType)
								}, this)
						} else if (!tripsState.retrieveOrderResponse!!.hasCashRefundOption() && !tripsState.retrieveOrderResponse!!.hasVoucherRefundOptions()) {
								hideLoading()
								view!!.navigateToVoluntaryRefundError(errorType)
						} else {
								hideLoading()
								view!!.navigateToVoluntaryRefundError(errorType)
						}
				}
    }

    /**
     * Chooses the argument for the refund screen from the calculation results stored in the trip
     * state.
     */
    private fun navigateToRefund() {
			// Both stored results mean both options were calculated. Otherwise the order's
			// online-refund flags decide the argument.
			if (tripsState.calculateCashRefundResponse!= null && tripsState.calculateVoucherRefundResponse!= null) {
					view!!.navigateToRefund(true)
			} else {
					if (tripsState.retrieveOrderResponse!!.canCashRefundOnline && tripsState.retrieveOrderResponse!!.canVoucherRefundOnline) {
							view!!.navigateToRefund(true)
					} else {
							view!!.navigateToRefund(false)
					}
			}
    }

    /**
     * Collects the actions available for this trip, in display order, and hands them to the view.
     */
    fun onShowActions() {
			val actionsList = mutableListOf<BottomSheetItemViewModel>()

			if (tripsState.checkinAvailable) {
					val checkin = localizationUtils.get(R.string.label_do_checkin)
					actionsList.add(BottomSheetItemViewModel("checkin", R.drawable.ic_check_in, checkin))
			}

			// The refund action is also offered when the remote flag is on, even if the order has
			// no voucher or cash option.
			if (tripsState.retrieveOrderResponse!!.hasVoucherRefundOptions() ||
					tripsState.retrieveOrderResponse!!.hasCashRefundOption()  ||
					remoteConfigurationService.bool(RemoteConfigurationsKeys.VOLUNTARY_REFUNDS.key)) {
					val voucherSelectedTitle = localizationUtils.get(R.string.label_request_refund)
					actionsList.add(
							BottomSheetItemViewModel("voucher", R.drawable.ic_refund, voucherSelectedTitle)
					)
			}

			if (tripsState.hasFlightChange()) {

					val flightChangeTitle = localizationUtils.get(R.string.label_change_dates)

					actionsList.add(BottomSheetItemViewModel("flight_change", R.drawable.ic_change_dates, flightChangeTitle))

			}

			if (tripsState.digitalBoarding != null) {
					val documents = localizationUtils.get(R.string.label_flight_documents)
					actionsList.add(BottomSheetItemViewModel("documents", R.drawable.ic_note, documents))
			}

			val addToCalendarTitle = localizationUtils.get(R.string.label_add_to_calendar)
			actionsList.add(BottomSheetItemViewModel("Calendar", R.drawable.ic_calendar_basic, addToCalendarTitle))

			val shareTitle = localizationUtils.get(R.string.label_share)
			actionsList.add(BottomSheetItemViewModel("share", R.drawable.ic_share_android, shareTitle))

			if (getDownloadFromMenuPossible()) {
					val boardingPassTitle = localizationUtils.get(R.string.label_obtain_boarding_pass)
					actionsList.add(
							BottomSheetItemViewModel("boarding_pass", R.drawable.ic_more_boarding_pass, boardingPassTitle))
			}

			if (tripsState.baggageTrackingAvailability?.isAvailable() == true && isFeatureActivated(Features.BAGGAGE_TRACKING)) {
					val baggageTracking = localizationUtils.get(R.string.label_baggage_tracking)
					actionsList.add(BottomSheetItemViewModel("baggageTracking", R.drawable.ic_baggage_tracking_access, baggageTracking))
			}

			if (tripsState.vipLoungesInvitations?.isAvailable() == true && remoteConfiguration.bool(RemoteConfigurationsKeys.VIP_LOUNGE_INVITATION_MMB.key)) {
					val viLoungesInvitation = localizationUtils.get(R.string.title_invitation_vip_room)

					actionsList.add(BottomSheetItemViewModel("vipLoungesInvitation", R.drawable.ic_sala_vip, viLoungesInvitation))
			}

			val ancillariesTitle = localizationUtils.get(R.string.title_ancillaries)
			actionsList.add(BottomSheetItemViewModel("ancillaries", R.drawable.ic_shopping_cart, ancillariesTitle))

			if (tripsState.retrieveOrderResponse?.isInvoiceRequestEnable() == true) {
					val invoiceTitle = localizationUtils.get(R.string.title_invoice_request)
					actionsList.add(BottomSheetItemViewModel("invoice", R.drawable.ic_invoice, invoiceTitle))
			}

			// The label changes once a booking name has been set, offering an edit instead of a
			// first entry.
			if (isTravelName()) {
					var bookingName = ""
							if (this.bookingName == null) {
									bookingName = localizationUtils.get(R.string.button_booking_name)
							} else {
									bookingName = localizationUtils.get(R.string.button_booking_name_edit)
							}

					actionsList.add(BottomSheetItemViewModel("booking_name_change", R.drawable.ic_modify, bookingName))
			}

			// Items appear in the order they were added. Calendar, share and ancillaries are
			// always present.
			view!!.showActions(actionsList)
    }

    private var bookingName: String? = null


}
