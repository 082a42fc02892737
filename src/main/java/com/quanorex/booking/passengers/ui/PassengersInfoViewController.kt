/*
 * Contract that the passenger-information screen offers to the logic driving it. Through it the
 * logic renders a PassengersInfoViewModel, replaces form fields, scrolls and opens dialogs. It
 * also navigates on to the price breakdown, payment, booking detail or ancillaries. Because it
 * extends the booking base controller, implementations must also supply that base's methods.
 */
package com.quanorex.booking.passengers.ui

import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel
import com.quanorex.booking.common.logic.BookingTripInfoViewModel
import com.quanorex.booking.common.ui.base.BookingBaseViewController
import com.quanorex.booking.passengers.logic.viewModels.PassengersInfoViewModel
import com.quanorex.booking.summary.ui.BookingSummaryViewController
import com.quanorex.booking.upselling.logic.viewModels.FareWarningDialogViewModel
import com.quanorex.core.net.responses.GetPersonalDataZeroResponse
import com.quanorex.core.services.avm.responses.SpecialDiscount
import com.quanorex.core.ui.dialogs.IberiaUpdateDataBottomDialogViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel

interface PassengersInfoViewController : BookingBaseViewController {

    /**
     * Keys for the screen's inputs and controls. They cover identity, frequent-flyer, contact,
     * residency and large-family discount, document and account-registration entries.
     */
    enum class Id {
        TITLE,
        EARN_POINTS,
        FREQUENT_FLYER_NUMBER,
        FREQUENT_FLYER_TYPE,
        FREQUENT_FLYER_INFO,
        BIRTHDATE,
        NAME,
        SURNAME,
        LAST_SURNAME,
        REDRESS,
        EMAIL,
        PHONE_CODE,
        PHONE_NUMBER,
        SUBMIT,
        NEWSLETTER_OPT_OUT,
        GUARDIAN,
        USER_FLIGHTS,
        BENEFICIARIES,
        DOCUMENT_TYPE,
        DOCUMENT_NUMBER,
        MUNICIPALITY_CODE,
        RESIDENT_NUMBER,
        LARGE_FAMILY_NUMBER,
        COMMUNITY_CODE,
        EMAIL_REGISTER,
        PASSWORD_REGISTER,
        CHECK_TERMS_REGISTER
    }

    fun update(viewModel: PassengersInfoViewModel)

    fun navigateToPriceBreakdown()

    fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge)

    /**
     * Takes only a field list, so the form can be replaced without building a whole new view
     * model.
     */
    fun showPassengerInfoForm(fields: List<FieldViewModel<*>>)

    fun updatePassengerList(viewModel: PassengersInfoViewModel)

    fun scrollToTop()

    fun navigateToBookingDetail(summaryType: BookingSummaryViewController.SummaryType)

    fun showSummaryShortcut(bookingTripInfoViewModel: BookingTripInfoViewModel)

    /**
     * The raw personal-data response travels with the dialog model, so the implementation has it
     * on hand when the modal is acted on.
     */
    fun openModal(viewModel: IberiaUpdateDataBottomDialogViewModel, response: GetPersonalDataZeroResponse)

    /**
     * The discount is nullable, so implementations must also handle there being no partner
     * discount.
     */
    fun showPartnerDiscount(discount: SpecialDiscount?)

    fun navigateToBookingAncillaries()

    fun showFareWarningDialog(fareWarningDialogViewModel: FareWarningDialogViewModel)

    fun showPartnerSelectionDialog(partners: List<PartnerUiModel>)
}
