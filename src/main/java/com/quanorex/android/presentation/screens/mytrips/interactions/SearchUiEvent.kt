/*
 * Defines a closed set of event values for the trips search screen. Each subtype carries only the
 * data needed to act on it: sharing, alerts, OTP challenges, invoices, check-in, notifications,
 * and navigation to manage-booking, payment, air shuttle or a web view. The types hold data and no
 * behaviour, so creators fill the fields and a handler can branch on the subtype. Because the
 * hierarchy is sealed, an exhaustive `when` over it must handle any subtype added here.
 */
package com.quanorex.android.presentation.screens.mytrips.interactions

import androidx.compose.ui.text.AnnotatedString
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareUiModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityResponse
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.domain.common.entities.common.CheckinId
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.notification.model.LocalUiNotificationModel

sealed class SearchUiEvent {

	data class ShareFlight(
		val textToShare: String,
		val link: String,
		val shareUiModel: ShareUiModel
	) : SearchUiEvent()

	data class GoToDuplicatedSurname(val locator: String, val checkinId: CheckinId) :
		SearchUiEvent()

	data class ConfirmRemoveSavedTrip(val locator: String) : SearchUiEvent()

	data class CustomAlert(
		val type: CustomAlertType,
		val title: String,
		val msg: String,
	) : SearchUiEvent()

	data class ExternalCKIBrowserAlert(
		val msg: AnnotatedString?,
		val externalUrl: String,
	) : SearchUiEvent()

	/**
	 * importOrderModel is nullable but has no default, so every caller must pass it explicitly,
	 * even when the value is null.
	 */
	data class NavigateToFlightChanges(
		val userBookingModel: UserBookingModel,
		val importOrderModel: ImportOrderModel?,
	) : SearchUiEvent()

	/**
	 * Every field has a default, so NavigateAirShuttle() with no arguments compiles and carries
	 * only nulls and two false flags. Callers set just the fields their path needs, by name.
	 */
	data class NavigateAirShuttle(
		val userBookingModel: UserBookingModel? = null,
		val importOrderModel: ImportOrderModel? = null,
		val addAirShuttleState: Boolean = false,
		val addAirShuttleStateBridge: Boolean = false,
		val airShuttle: AirShuttleModel? = null,
		val airShuttleCKI: AirShuttleCKIModel? = null,
		val checkInInfoModel: CheckInInfoModel? = null
	) : SearchUiEvent()


	/**
	 * reshopConditions and selectedTab have no defaults even though they follow defaulted
	 * parameters. A call must supply both, using named arguments to skip the defaulted ones in
	 * between. selectedTab is a plain Int, and no range is enforced here.
	 */
	data class NavigateToMMB(
		val userBookingModel: UserBookingModel,
		val flowId: String,
		val importOrderModel: ImportOrderModel?,
		val digitalBoardingModel: DigitalBoardingModel? = null,
		val ancillariesModel: AncillariesModel? = null,
		val ancillariesSummaryModel: AncillariesSummaryModel? = null,
		val baggageTrackingAvailabilityResponse: BaggageTrackingAvailabilityResponse? = null,
		val checkInInfoModel: CheckInInfoModel? = null,
		val vipLoungesInvitations: VipLoungesModel? = null,
		val reshopConditions: ReShopConditionModel?,
		val isFromPayment: Boolean = false,
		val selectedTab: Int
	) : SearchUiEvent()

	data class NavigateToMMBOnHold(
		val userBookingModel: UserBookingModel,
		val importOrderModel: ImportOrderModel?,
		val isFromPayment: Boolean = false
	) : SearchUiEvent()

	/**
	 * As a data object this has a single instance, and its equality and toString come from the
	 * type rather than from fields. ReloadTrips below behaves the same way.
	 */
	data object NavigateToWebView : SearchUiEvent()

	data object ReloadTrips : SearchUiEvent()

	data class NavigateToPaymentScreen(
		val dataBridge: PaymentDataBridge,
		val userBookingModel: UserBookingModel,
		val importOrderModel: ImportOrderModel?,
	) : SearchUiEvent()

	data class OpenBrowser(
		val type: CustomAlertType,
		val title: String,
		val msg: String,
		val userBookingModel: UserBookingModel
	) : SearchUiEvent()

	/**
	 * flowId and checkInId default to null, while surname and locator after them stay required.
	 */
	data class SecurityOtpRequired(
		val email: String,
		val sessionCode: String,
		val flowId: String? = null,
		val checkInId: String? = null,
		val surname: String,
		val locator: String,
	) : SearchUiEvent()

	/**
	 * Nothing here rejects an empty invoiceList, so an event may carry zero invoices.
	 */
	data class OnFlightInvoiceRequested(
		val invoiceList: List<InvoiceModel.InvoiceDetailModel>,
		val flowId: String
	) : SearchUiEvent()

	data class GoToCheckIn(
		val checkInInfoModel: CheckInInfoModel,
		val passengerFreeInformation: PassengerFreeInformation?,
		val waitingListError: Boolean
	): SearchUiEvent()

	data class SendNotification(
		val model: LocalUiNotificationModel
	): SearchUiEvent()
}
