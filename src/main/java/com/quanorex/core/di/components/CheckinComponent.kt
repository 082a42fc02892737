/*
 * Declares the Dagger subcomponent for the check-in flow, which injects thirty-four activity types
 * covering documents, seats, ancillaries, biometrics, boarding passes and payment. Bindings come
 * from CheckinModule layered over the AppComponent graph. It is created through AppComponent's
 * plus(CheckinModule), and objects scoped to CheckinScope are shared by every activity injected
 * through that one instance. Most of these activities are also listed in other components, so an
 * injected field added to one of them must be bindable in each of those graphs.
 */
package com.quanorex.core.di.components

import com.quanorex.checkin.apis.ui.ApisActivity
import com.quanorex.checkin.apis.ui.ManageDocumentsActivity
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingActivity
import com.quanorex.checkin.contactData.ui.CheckinContactDataActivity
import com.quanorex.checkin.duplicatedSurname.ui.DuplicatedSurnameActivity
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerActivity
import com.quanorex.checkin.migrationForms.MigrationFormsActivity
import com.quanorex.checkin.results.ui.PassengersAndSegmentsActivity
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity
import com.quanorex.checkin.ui.activities.ContactInfoActivity
import com.quanorex.checkin.ui.activities.PassengerFillDataMenuActivity
import com.quanorex.checkin.ui.activities.UpgradingActivity
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity
import com.quanorex.common.biometric.BiometricCheckActivity
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorActivity
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormActivity
import com.quanorex.common.boardingpass.ui.BoardingPassActivity
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivity
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivity
import com.quanorex.common.healthStatement.ui.HealthStatementActivity
import com.quanorex.common.payment.discounts.ui.DiscountsActivity
import com.quanorex.common.payment.paymentForm.ui.PaymentFormActivity
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsActivity
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.common.search.ui.SearchActivity
import com.quanorex.core.di.modules.CheckinModule
import com.quanorex.core.di.scopes.CheckinScope

import dagger.Subcomponent

/**
 * CheckinScope bindings are created once per CheckinComponent instance, and a new
 * plus(CheckinModule) call starts with fresh ones.
 */
@CheckinScope
@Subcomponent(modules = [CheckinModule::class])
interface CheckinComponent {
    fun inject(apisActivity: ApisActivity)
    fun inject(manageDocumentsActivity: ManageDocumentsActivity)
    /**
     * BoardingPassDownloadActivity, BoardingPassSharingActivity, FrequentFlyerActivity and
     * ContactInfoActivity are also injected by AirShuttleComponent, so their injected members must
     * be satisfiable from both the AirShuttleModule and CheckinModule graphs.
     */
    fun inject(boardingPassDownloadActivity: BoardingPassDownloadActivity)
    fun inject(boardingPassMethodSelectorActivity: BoardingPassSharingActivity)
    fun inject(checkinContactDataActivity: CheckinContactDataActivity)
    fun inject(duplicatedSurnameActivity: DuplicatedSurnameActivity)
    fun inject(frequentFlyerActivity: FrequentFlyerActivity)
    fun inject(migrationFormsActivity: MigrationFormsActivity)
    fun inject(passengersAndFlightsActivity: PassengersAndSegmentsActivity)
    /**
     * SeatMapActivity is listed in three subcomponents and SeatSelectorActivity in two, so a new
     * injected dependency on either needs a binding in each.
     */
    fun inject(seatMapActivity: SeatMapActivity)
    fun inject(seatSelectorActivity: SeatSelectorActivity)
    fun inject(contactInfoActivity: ContactInfoActivity)
    fun inject(passengerFillDataMenuActivity: PassengerFillDataMenuActivity)
    fun inject(upgradingActivity: UpgradingActivity)
    /**
     * These are the same eight ancillary activities as in BookingComponent, here resolved against
     * CheckinModule.
     */
    fun inject(ancillaryListActivity: AncillaryListActivity)
    fun inject(baggageActivity: BaggageActivity)
    fun inject(flexibilitySelectionActivity: FlexibilitySelectionActivity)
    fun inject(insuranceActivity: InsuranceActivity)
    fun inject(insuranceHolderInfoActivity: InsuranceHolderInfoActivity)
    fun inject(priorityBoardingActivity: PriorityBoardingActivity)
    fun inject(specialMealsActivity: SpecialMealsActivity)
    fun inject(specialMealsPickerActivity: SpecialMealsPickerActivity)
    /**
     * BiometricTutorialActivity is injected by AppComponent instead of here, so, unlike these
     * three biometric activities, it cannot receive CheckinScope bindings.
     */
    fun inject(biometricCheckActivity: BiometricCheckActivity)
    fun inject(biometricFlowErrorActivity: BiometricFlowErrorActivity)
    fun inject(biometricRegistrationFormActivity: BiometricRegistrationFormActivity)
    /**
     * BoardingPassActivity also has an overload in AppComponent. Injecting it there gives only
     * root bindings, while injecting it here adds CheckinModule's, so the result depends on which
     * component the caller holds.
     */
    fun inject(boardingPassActivity: BoardingPassActivity)
    /**
     * CheckinConfirmationActivity, DangerousItemsActivity and HealthStatementActivity are shared
     * with AirShuttleComponent.
     */
    fun inject(checkinConfirmationActivity: CheckinConfirmationActivity)
    fun inject(dangerousItemsActivity: DangerousItemsActivity)
    fun inject(healthStatementActivity: HealthStatementActivity)
    /**
     * These four payment-related overloads match those in BookingComponent and OnHoldComponent.
     * The two payment confirmation screens have no overload here, so they cannot be injected
     * through this component.
     */
    fun inject(discountsActivity: DiscountsActivity)
    fun inject(paymentFormActivity: PaymentFormActivity)
    fun inject(paymentWithProfileCardsActivity: PaymentWithProfileCardsActivity)
    fun inject(priceBreakdownActivity: PriceBreakdownActivity)
    fun inject(searchActivity: SearchActivity)
}
