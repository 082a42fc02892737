/*
 * Declares the Dagger component tree that Hilt uses to inject the app: SingletonC at the root,
 * ActivityRetainedC and ServiceC under it, ActivityC and ViewModelC under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Each parent installs
 * a builder module that names its child as a subcomponent and binds the child's Builder to a Hilt
 * builder type. The parent then exposes that builder through an entry point. Hilt's manager
 * classes walk this chain, so a parent instance must exist before any child is built. Bindings
 * flow downward only: a child sees its ancestors' modules, never its siblings'.
 */
package com.quanorex;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseActivity_GeneratedInjector;
import com.quanorex.airShuttle.detail.ui.AirShuttleSegmentDetailActivity_GeneratedInjector;
import com.quanorex.airShuttle.flightChange.ui.DateSelectionActivity_GeneratedInjector;
import com.quanorex.airShuttle.flightChange.ui.FlightSelectionActivity_GeneratedInjector;
import com.quanorex.airShuttle.passengers.ui.PassengersAndContactActivity_GeneratedInjector;
import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsActivity_GeneratedInjector;
import com.quanorex.airShuttle.results.ui.ResultsCKIActivity_GeneratedInjector;
import com.quanorex.airShuttle.seatMap.ui.SeatMapActivity_GeneratedInjector;
import com.quanorex.android.common.common.di.CommonModule;
import com.quanorex.android.common.features.generic_otp.GenericOtpViewModel_HiltModules;
import com.quanorex.android.data.ancillaries.di.DataSourcesModule;
import com.quanorex.android.data.ancillaries.di.RepositoryModule;
import com.quanorex.android.data.ancillaries.di.ServicesModule;
import com.quanorex.android.data.core.di.CrashlyticsModule;
import com.quanorex.android.data.core.di.DataModule;
import com.quanorex.android.data.di.DataBaseModule;
import com.quanorex.android.data.di.DataProvidersModule;
import com.quanorex.android.data.mmb.di.ServiceModule;
import com.quanorex.android.data.payment.di.PaymentCloudRepositoryModule;
import com.quanorex.android.data.payment.di.PaymentCloudServicesModule;
import com.quanorex.android.features.ancillaries.di.ProviderModule;
import com.quanorex.android.features.ancillaries.screen.allianz.AllianzFusionViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.allianz.holders.AllianzFusionHoldersViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.baggage.AncillaryBaggageViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.esim.EsimViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.flexibility.FlexibilityViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.list.AncillariesViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.meals.mealoptions.MealOptionsViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.MenuOnBoardViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.priority.AncillaryPriorityBoardingViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.seat.map.SeatMapViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.seat.selector.PassengerSeatAssignmentViewModel_HiltModules;
import com.quanorex.android.features.ancillaries.screen.upgradebids.UpgradingBidsViewModel_HiltModules;
import com.quanorex.android.features.booking.features.booking.availability.ItineraryViewModel_HiltModules;
import com.quanorex.android.features.booking.features.booking.summary.SummaryItineraryViewModel_HiltModules;
import com.quanorex.android.features.booking.features.booking.upselling.UpsellingItineraryViewModel_HiltModules;
import com.quanorex.android.features.booking.features.confirmation.PaymentConfirmationViewModel_HiltModules;
import com.quanorex.android.features.booking.features.pricecalendar.PriceCalendarViewModel_HiltModules;
import com.quanorex.android.features.mmb.di.PresentationModule;
import com.quanorex.android.features.mmb.di.UseCasesModule;
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingEmptyViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingHelpViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.bookingname.ChangeBookingNameViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.changepassengername.ChangePassengerNameViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.flightchange.pricebreakdown.PriceBreakDownViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange.VoluntaryFlightChangeViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.flightchange.voluntary.summary.VoluntaryFlightChangeSummaryViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.invoice.confirmation.InvoiceConfirmationScreenViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.invoice.list.InvoiceListScreenViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.invoice.request.InvoiceRequestScreenViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.sliceinformation.SliceInformationViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.viplounges.invitations.form.VipLoungesInvitationFormViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.viplounges.invitations.list.VipLoungesInvitationViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown.RefundBreakdownViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.voluntaryrefund.confirmation.RefundConfirmationViewModel_HiltModules;
import com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard.RefundDashboardViewModel_HiltModules;
import com.quanorex.android.features.payment.screens.addVoucher.AddVoucherDiscountViewModel_HiltModules;
import com.quanorex.android.features.payment.screens.bizum.BizumFormViewModel_HiltModules;
import com.quanorex.android.features.payment.screens.creditCard.CreditCardFormViewModel_HiltModules;
import com.quanorex.android.features.payment.screens.methods.PaymentMethodsViewModel_HiltModules;
import com.quanorex.android.features.payment.screens.nemuru.NemuruFormViewModel_HiltModules;
import com.quanorex.android.features.payment.screens.paymentwebview.PaymentWebviewViewModel_HiltModules;
import com.quanorex.android.features.user.features.accountsettings.AccountSettingViewModel_HiltModules;
import com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo.AccountInfoViewModel_HiltModules;
import com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword.ChangePasswordViewModel_HiltModules;
import com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences.CommunicationPreferencesViewModel_HiltModules;
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserConfirmViewModel_HiltModules;
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserViewModel_HiltModules;
import com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin.SecurityAndLoginViewModel_HiltModules;
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountViewModel_HiltModules;
import com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation.AcceptInvitationViewModel_HiltModules;
import com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth.ConfirmBirthViewModel_HiltModules;
import com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation.SendInvitationViewModel_HiltModules;
import com.quanorex.android.features.user.features.frequentcompanions.MyFrequentCompanionsViewModel_HiltModules;
import com.quanorex.android.features.user.features.frequentcompanions.subscreen.UpsertFrequentCompanionViewModel_HiltModules;
import com.quanorex.android.features.user.features.otpvalidation.OtpValidationViewModel_HiltModules;
import com.quanorex.android.features.user.features.paymentcards.UserCardListViewModel_HiltModules;
import com.quanorex.android.features.user.features.paymentcards.subscreen.UpsertCardViewModel_HiltModules;
import com.quanorex.android.features.user.features.personalinformation.subscreens.personal.PersonalDetailsViewModel_HiltModules;
import com.quanorex.android.features.user.features.planvouchers.PlansAndVouchersViewModel_HiltModules;
import com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation.VoucherMergedConfirmedViewModel_HiltModules;
import com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm.VoucherMergeConfirmationViewModel_HiltModules;
import com.quanorex.android.features.user.features.planvouchers.subscreens.plans.PlansViewModel_HiltModules;
import com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo.VoucherInfoViewModel_HiltModules;
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.VoucherMergeViewModel_HiltModules;
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.VouchersViewModel_HiltModules;
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch.VoucherSearchViewModel_HiltModules;
import com.quanorex.android.features.user.features.signin.existinguser.IberiaPlusExistingUserRegisterViewModel_HiltModules;
import com.quanorex.android.features.user.features.signin.expired_password.create_pass.CreateNewPasswordViewModel_HiltModules;
import com.quanorex.android.features.user.features.signin.expired_password.error.ExpiredPasswordErrorViewModel_HiltModules;
import com.quanorex.android.features.user.features.signin.login.LoginRemainderViewModel_HiltModules;
import com.quanorex.android.features.user.features.signin.register.IberiaPlusRegisterViewModel_HiltModules;
import com.quanorex.android.features.user.features.signin.registerconfirmation.IberiaPlusSuccessfulRegisterViewModel_HiltModules;
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesViewModel_HiltModules;
import com.quanorex.android.payment_data.di.PaymentDataSourceModule;
import com.quanorex.android.payment_data.di.PaymentRepositoryModule;
import com.quanorex.android.payment_data.di.PaymentServicesModule;
import com.quanorex.android.presentation.components.creditcard.CardNumberFieldViewModel_HiltModules;
import com.quanorex.android.presentation.components.creditcard.CardNumberWithFeeFieldViewModel_HiltModules;
import com.quanorex.android.presentation.di.CalculationModule;
import com.quanorex.android.presentation.di.MasterDataModule;
import com.quanorex.android.presentation.di.ParameterServiceModule;
import com.quanorex.android.presentation.screens.booking.normalflow.availability.AvailabilityResultsViewModel_HiltModules;
import com.quanorex.android.presentation.screens.booking.normalflow.summary.AvailabilitySummaryViewModel_HiltModules;
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerViewModel_HiltModules;
import com.quanorex.android.presentation.screens.booking.redemptionflow.availability.RedemptionResultsViewModel_HiltModules;
import com.quanorex.android.presentation.screens.booking.redemptionflow.fee.FeeAviosAndMoneyViewModel_HiltModules;
import com.quanorex.android.presentation.screens.booking.upselling.UpsellingViewModel_HiltModules;
import com.quanorex.android.presentation.screens.bookingdestinations.BookingDestinationViewModel_HiltModules;
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleViewModel_HiltModules;
import com.quanorex.android.presentation.screens.checkin.dangerousitems.DangerousItemsViewModel_HiltModules;
import com.quanorex.android.presentation.screens.checkin.duplicatedsurname.DuplicatedSurnameViewModel_HiltModules;
import com.quanorex.android.presentation.screens.checkin.passengersandsegments.PassengersAndSegmentsViewModel_HiltModules;
import com.quanorex.android.presentation.screens.checkin.upgrading.UpgradingViewModel_HiltModules;
import com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListViewModel_HiltModules;
import com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough.WaitingListWalkThroughViewModel_HiltModules;
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity_GeneratedInjector;
import com.quanorex.android.presentation.screens.favorites.ReelsFavoritesScreenViewModel_HiltModules;
import com.quanorex.android.presentation.screens.home.HomeNextFlightViewModel_HiltModules;
import com.quanorex.android.presentation.screens.home.HomeViewModel_HiltModules;
import com.quanorex.android.presentation.screens.home.modules.HomeAviosViewModel_HiltModules;
import com.quanorex.android.presentation.screens.mmb.AircheckDocumentsActivity_GeneratedInjector;
import com.quanorex.android.presentation.screens.mmb.AircheckFormsViewModelOLD_HiltModules;
import com.quanorex.android.presentation.screens.mmb.AircheckFormsViewModel_HiltModules;
import com.quanorex.android.presentation.screens.more.MoreViewModel_HiltModules;
import com.quanorex.android.presentation.screens.mytrips.SearchViewModel_HiltModules;
import com.quanorex.android.presentation.screens.mytrips.trips.TripsViewModel_HiltModules;
import com.quanorex.android.presentation.screens.notification.IberiaNotificationViewModel_HiltModules;
import com.quanorex.android.presentation.screens.payment.PaymentActivity_GeneratedInjector;
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel_HiltModules;
import com.quanorex.android.presentation.screens.payment.addAvios.AddAviosDiscountViewModel_HiltModules;
import com.quanorex.android.presentation.screens.permissions.PermissionsViewModel_HiltModules;
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel_HiltModules;
import com.quanorex.android.presentation.screens.securityotp.SecurityOtpScreenViewModel_HiltModules;
import com.quanorex.android.presentation.screens.settings.SettingsCurrencyViewModel_HiltModules;
import com.quanorex.android.presentation.screens.settings.SettingsHomeViewModel_HiltModules;
import com.quanorex.android.presentation.screens.shared.apis.ApisViewModel_HiltModules;
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.DocumentScannedInfoViewModel_HiltModules;
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardViewModel_HiltModules;
import com.quanorex.android.presentation.screens.voucher.otp.VoucherOTPViewModel_HiltModules;
import com.quanorex.android.user_data.di.UserServicesModule;
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckDetailActivity_GeneratedInjector;
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckFormActivity_GeneratedInjector;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeActivity_GeneratedInjector;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeConfirmationActivity_GeneratedInjector;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeFormActivity_GeneratedInjector;
import com.quanorex.booking.search.ui.BookingSearchActivity_GeneratedInjector;
import com.quanorex.booking.summary.ui.FareSummaryActivity;
import com.quanorex.booking.summary.ui.FareSummaryActivity_GeneratedInjector;
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity;
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity_GeneratedInjector;
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingActivity_GeneratedInjector;
import com.quanorex.checkin.contactData.ui.CheckinContactDataActivity_GeneratedInjector;
import com.quanorex.checkin.duplicatedSurname.ui.DuplicatedSurnameActivity_GeneratedInjector;
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerActivity_GeneratedInjector;
import com.quanorex.checkin.migrationForms.MigrationFormsActivity_GeneratedInjector;
import com.quanorex.checkin.ui.activities.ContactInfoActivity;
import com.quanorex.checkin.ui.activities.ContactInfoActivity_GeneratedInjector;
import com.quanorex.checkin.ui.activities.PassengerFillDataMenuActivity_GeneratedInjector;
import com.quanorex.common.boardingpass.ui.BoardingPassActivity_GeneratedInjector;
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivity_GeneratedInjector;
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivity;
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivity_GeneratedInjector;
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivity;
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivity_GeneratedInjector;
import com.quanorex.common.debug.ui.DebugActivity_GeneratedInjector;
import com.quanorex.common.debug.ui.compose.DebugViewModel_HiltModules;
import com.quanorex.common.filter.ui.FilterActivity_GeneratedInjector;
import com.quanorex.common.forms.disruptionContact.ui.DisruptionContactActivity_GeneratedInjector;
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactActivity_GeneratedInjector;
import com.quanorex.common.forms.fflyerForm.ui.FrequentFlyerFormActivity_GeneratedInjector;
import com.quanorex.common.notifications.ui.NotificationsActivity_GeneratedInjector;
import com.quanorex.common.notifications.ui.NotificationsSettingsActivity_GeneratedInjector;
import com.quanorex.common.picker.PickerActivity_GeneratedInjector;
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity_GeneratedInjector;
import com.quanorex.common.web.IberiaWebActivity_GeneratedInjector;
import com.quanorex.core.androidUtils.Navigator;
import com.quanorex.core.androidUtils.TabBarNavigator;
import com.quanorex.core.di.modules.AirShuttleModule;
import com.quanorex.core.di.modules.AirShuttleStateModule;
import com.quanorex.core.di.modules.AnalyticsModule;
import com.quanorex.core.di.modules.AppModule;
import com.quanorex.core.di.modules.AppModuleBinder;
import com.quanorex.core.di.modules.BookingStateModule;
import com.quanorex.core.di.modules.BridgeConnectorModule;
import com.quanorex.core.di.modules.CheckinModule;
import com.quanorex.core.di.modules.ConnectionModule;
import com.quanorex.core.di.modules.ConnectorsModule;
import com.quanorex.core.di.modules.FlightStatusModule;
import com.quanorex.core.di.modules.NavigatorModule;
import com.quanorex.core.di.modules.NavigatorModuleBinder;
import com.quanorex.core.di.modules.NotificationModule;
import com.quanorex.core.di.modules.OnHoldModule;
import com.quanorex.core.di.modules.RemoteConfigModule;
import com.quanorex.core.di.modules.StorageModule;
import com.quanorex.core.di.modules.SystemModule;
import com.quanorex.core.di.modules.TripsModule;
import com.quanorex.core.di.modules.UserModule;
import com.quanorex.core.di.modules.UtilsModuleBinder;
import com.quanorex.core.di.modules.WalletModule;
import com.quanorex.flightStatus.detail.ui.DetailActivity_GeneratedInjector;
import com.quanorex.flightStatus.favorites.ui.FavoritesFragment_GeneratedInjector;
import com.quanorex.flightStatus.flight.ui.FlightFragment_GeneratedInjector;
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivity_GeneratedInjector;
import com.quanorex.flightStatus.results.ui.ResultsActivity_GeneratedInjector;
import com.quanorex.flightStatus.route.ui.RouteFragment_GeneratedInjector;
import com.quanorex.flightStatus.schedule.ui.ScheduleFragment_GeneratedInjector;
import com.quanorex.notifications.NotificationReceiver_GeneratedInjector;
import com.quanorex.trips.flightChanges.ui.FlightChangesActivity_GeneratedInjector;
import com.quanorex.trips.flightChanges.ui.FlightChangesConfirmationActivity_GeneratedInjector;
import com.quanorex.trips.mmb.ui.MMBActivity_GeneratedInjector;
import com.quanorex.trips.mmbSliceDetail.ui.MMBSliceDetailsActivity_GeneratedInjector;
import com.quanorex.trips.mmbpassenger.ui.MMBPassengerActivity_GeneratedInjector;
import com.quanorex.trips.mmbspecialneeds.ui.MMBSpecialNeedsActivity_GeneratedInjector;
import com.quanorex.trips.onhold.ui.OnHoldActivity_GeneratedInjector;
import com.quanorex.trips.onholdcancel.ui.OnHoldCancelActivity_GeneratedInjector;
import com.quanorex.trips.onholdcontactinfo.ui.OnHoldContactInfoActivity_GeneratedInjector;
import com.quanorex.trips.onholdpassengerinfo.ui.OnHoldPassengerInfoActivity_GeneratedInjector;
import com.quanorex.trips.onholdsliceinfo.ui.OnHoldSliceInfoActivity_GeneratedInjector;
import com.quanorex.trips.refundConfirmation.ui.RefundConfirmationActivity_GeneratedInjector;
import com.quanorex.trips.refundTypeSelection.ui.RefundTypeSelectionActivity_GeneratedInjector;
import com.quanorex.trips.refunds.ui.RefundActivity_GeneratedInjector;
import com.quanorex.trips.refunds.ui.RefundMailConfirmationActivity_GeneratedInjector;
import com.quanorex.trips.refunds.ui.VoucherRefundPriceBreakdownActivity_GeneratedInjector;
import com.quanorex.user.addressInfo.ui.AddressInfoActivity_GeneratedInjector;
import com.quanorex.user.assignEmail.ui.AssignEmailToFFActivity_GeneratedInjector;
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedActivity_GeneratedInjector;
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedDetailsActivity_GeneratedInjector;
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedSentActivity_GeneratedInjector;
import com.quanorex.user.aviosNotAnnotated.ui.NewAviosNotAnnotatedActivity_GeneratedInjector;
import com.quanorex.user.blockedUser.BlockedUserActivity_GeneratedInjector;
import com.quanorex.user.changepass.ui.ChangePassActivity_GeneratedInjector;
import com.quanorex.user.check_your_inbox.ui.CheckYourInboxActivity_GeneratedInjector;
import com.quanorex.user.claims.ui.ClaimDetailsActivity_GeneratedInjector;
import com.quanorex.user.claims.ui.ClaimsActivity_GeneratedInjector;
import com.quanorex.user.customercontactphones.ui.CustomerContactPhonesActivity_GeneratedInjector;
import com.quanorex.user.documents.ui.DocumentDetailActivity_GeneratedInjector;
import com.quanorex.user.documents.ui.DocumentsActivity_GeneratedInjector;
import com.quanorex.user.flight_preferences.ui.FlightPreferencesActivity_GeneratedInjector;
import com.quanorex.user.forgotpass.ui.ForgotPassActivity_GeneratedInjector;
import com.quanorex.user.forgotpass.ui.ForgotPassConfirmationActivity_GeneratedInjector;
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivity_GeneratedInjector;
import com.quanorex.user.forgotten_username.ui.ForgottenUsernameActivity_GeneratedInjector;
import com.quanorex.user.info.ui.UserInfoActivity_GeneratedInjector;
import com.quanorex.user.invitations.ui.InvitationDetailsActivity_GeneratedInjector;
import com.quanorex.user.invitations.ui.InvitationSentActivity_GeneratedInjector;
import com.quanorex.user.invitations.ui.InvitationsActivity_GeneratedInjector;
import com.quanorex.user.invitations.ui.NewInvitationActivity_GeneratedInjector;
import com.quanorex.user.invitations.ui.ResendInvitationActivity_GeneratedInjector;
import com.quanorex.user.largeFamilyForm.ui.LargeFamilyInfoFormActivity_GeneratedInjector;
import com.quanorex.user.login.ui.LoginActivity_GeneratedInjector;
import com.quanorex.user.main.ui.ProfileMainActivity_GeneratedInjector;
import com.quanorex.user.mainZero.ui.ProfileMainZeroActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.bondsCheck.ui.BondCheckDetailActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.bondsCheck.ui.BondCheckFormActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeConfirmationActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeFormActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeSelectActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.help_bonds.HelpBondsActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.ui.BondDetailActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.ui.BondsActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.ui.PlainsActivity_GeneratedInjector;
import com.quanorex.user.plains_bonds.ui.PlainsBondsActivity_GeneratedInjector;
import com.quanorex.user.preferred_airport.ui.PreferredAirportActivity_GeneratedInjector;
import com.quanorex.user.profilecard.ui.ProfileCardActivity_GeneratedInjector;
import com.quanorex.user.redirectLogin.ui.RedirectLoginActivity_GeneratedInjector;
import com.quanorex.user.register.ui.EnrollmentActivity_GeneratedInjector;
import com.quanorex.user.registercomplete.ui.RegisterCompleteActivity_GeneratedInjector;
import com.quanorex.user.residentInfoForm.ui.ResidentInfoFormActivity_GeneratedInjector;
import com.quanorex.user.seat_preference.ui.SeatPreferenceActivity_GeneratedInjector;
import com.quanorex.user.special_diet.ui.SpecialDietActivity_GeneratedInjector;
import com.quanorex.user.special_needs.ui.SpecialNeedsActivity_GeneratedInjector;
import com.quanorex.user.storedcards.ui.StoredCardsActivity_GeneratedInjector;
import com.quanorex.user.transactions.ui.TransactionsActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;
import com.quanorex.booking.availability.ui.AvailabilityResultsActivity_GeneratedInjector;
import com.quanorex.booking.passengers.ui.PassengersInfoActivity_GeneratedInjector;
import com.quanorex.booking.upselling.ui.UpsellingActivity_GeneratedInjector;
import com.quanorex.checkin.apis.ui.ApisActivity_GeneratedInjector;
import com.quanorex.checkin.apis.ui.ManageDocumentsActivity_GeneratedInjector;
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity_GeneratedInjector;
import com.quanorex.checkin.ui.activities.UpgradingActivity_GeneratedInjector;
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity_GeneratedInjector;
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity_GeneratedInjector;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity_GeneratedInjector;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity_GeneratedInjector;
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity_GeneratedInjector;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity_GeneratedInjector;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity_GeneratedInjector;
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownV2Activity_GeneratedInjector;
import com.quanorex.user.account_config.ui.AccountInfoActivity_GeneratedInjector;
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormActivity_GeneratedInjector;
import com.quanorex.user.personalInfo.ui.PersonalInfoActivity_GeneratedInjector;
import com.quanorex.user.security_and_login.ui.SecurityAndLoginActivity_GeneratedInjector;
import com.quanorex.user.subscriptions.ui.SubscriptionsActivity_GeneratedInjector;
import com.quanorex.user.unsubscribe.ui.UnsubscribeActivity_GeneratedInjector;
import com.quanorex.booking.search.ui.views.IATAGameActivity_GeneratedInjector;
import com.quanorex.checkin.results.ui.PassengersAndSegmentsActivity_GeneratedInjector;
import com.quanorex.android.presentation.components.ancillaries.MealOptionsActivity_GeneratedInjector;

/**
 * Only a holder for the nested component and module types, which Dagger reads through their
 * annotations to assemble the graph. The component whose list names a module owns its bindings,
 * and that decides both how long they live and who can see them. A module moved from SingletonC to
 * ActivityC disappears for ServiceC, ViewModelC and the receiver injected through SingletonC. One
 * moved from ActivityC down to FragmentC disappears for activities. Where modules in different
 * packages share a simple name, the extra ones are written with their package, and the bare name
 * is whichever one the imports pick.
 */
public final class IberiaApp_HiltComponents {
  /**
   * The private constructor stops the holder from being instantiated. Every nested type is static,
   * so code refers to a component or builder module by its qualified name and never needs an outer
   * instance. The holder keeps no state and adds no bindings; the Dagger graph is defined entirely
   * by the nested annotations.
   */
  private IberiaApp_HiltComponents() {}

  /**
   * Listing this module in FragmentC's modules is what makes ViewWithFragmentC a child of
   * FragmentC. A view built through it therefore inherits fragment, activity, activity-retained
   * and singleton bindings. ViewC differs only in hanging off ActivityC, which leaves it blind to
   * fragment bindings. Hilt's ViewComponentManager picks ViewWithFragmentC for a view created with
   * a fragment's context. It reaches the builder through the
   * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements, and without this module
   * that entry point has nothing to return.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC, so each FragmentC is created beneath an activity's component and can use
   * its bindings, such as the Activity instance and whatever AirShuttleModule, CheckinModule or
   * TripsModule provide there. FragmentComponentManager obtains the builder through the
   * FragmentComponentBuilderEntryPoint that ActivityC implements. For that reason a fragment can
   * only be injected once its host activity's component exists. Removing this module would leave
   * that entry point unsatisfied and the four fragment injectors on FragmentC unreachable.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Maps Hilt's FragmentComponentBuilder onto FragmentC.Builder. FragmentComponentManager only
     * knows the Hilt interface, so without this alias it could not call the fragment setter and
     * build on the nested Builder. Dagger treats the method purely as a declaration: it is
     * abstract, has no body and is never invoked. Renaming it changes nothing, while changing
     * either type breaks the graph.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, next to the fragment builder module, which makes ViewC a sibling
   * of FragmentC under the activity. A view built through it sees the Activity and every activity,
   * activity-retained and singleton binding. It sees nothing installed in FragmentC, because
   * sibling components never share bindings. ViewComponentManager chooses this builder for views
   * whose context is the activity rather than a fragment, reaching it through the
   * ViewComponentBuilderEntryPoint that ActivityC implements.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC sits under the retained
   * component. A ViewModel outlives activity recreation, so its component cannot depend on an
   * activity instance. As a result, any binding that exists only in ActivityC's modules, such as
   * those from AirShuttleModule or either PresentationModule, is unavailable to ViewModels. The
   * ViewModelC builder is still visible from ActivityC and FragmentC, because this binding sits in
   * their ancestor.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Aliases Hilt's ViewModelComponentBuilder to ViewModelC.Builder. The ViewModel factory that
     * Hilt installs for activities and fragments requests the Hilt type. It creates one ViewModelC
     * for each Hilt-managed ViewModel it builds, passing that ViewModel's SavedStateHandle into
     * the builder before calling build.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ActivityC becomes its child and every activity inherits the
   * bindings held by the retained component and by SingletonC, including the ViewModel keys and
   * the ViewModelC builder. ActivityComponentManager retrieves the builder through the
   * ActivityComponentBuilderEntryPoint that ActivityRetainedC implements. Each activity's retained
   * component is therefore built or reused first, and only then is the activity's own component
   * created.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Aliases Hilt's ActivityComponentBuilder to ActivityC.Builder, giving
     * ActivityComponentManager a builder it can feed the Activity instance before calling build.
     * Each resulting ActivityC belongs to one activity instance. The retained parent it was built
     * from may outlive several such instances across configuration changes. The method is only a
     * Dagger declaration and is never called.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Aliases Hilt's ActivityRetainedComponentBuilder to ActivityRetainedC.Builder so the
     * SingletonC entry point resolves. The activity and ViewModel builders are bound only in
     * ActivityRetainedC, and the fragment and view builders only below it. This alias is therefore
     * the sole route from the root to any activity, fragment, view or ViewModel component, and
     * dropping it would cut off all of them at once.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly off the root. Services see only singleton
   * bindings, never anything bound for activities or ViewModels. ServiceComponentManager obtains
   * the builder through the ServiceComponentBuilderEntryPoint that SingletonC implements and
   * builds one ServiceC for the service instance passed to it.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Aliases Hilt's ServiceComponentBuilder to ServiceC.Builder. ServiceC declares no modules and
     * no injector interfaces, so this alias is all that ties it into the graph. The component it
     * produces carries only what it inherits from SingletonC plus the service instance bound by
     * the builder's setter.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * One instance per activity, child of ActivityRetainedC and parent of FragmentC and ViewC. The
   * inject methods of this component come from the *_GeneratedInjector interfaces it implements,
   * so an activity injected with Hilt needs its interface in this list.
   * MainActivity_GeneratedInjector and SplashActivity_GeneratedInjector are not imported and
   * resolve from the com.quanorex package. Two ContactInfoActivity injectors coexist, and the one
   * from com.quanorex.user.contactData.ui is written with its package. The nested *EntryPoint
   * interfaces let those classes pull activity bindings through EntryPoints. These are
   * FareSummaryEntryPoint, the PresenterEntryPoint of several activities, and
   * TabBarNavigatorEntryPoint. Both PresentationModule classes are installed here together and
   * must not bind the same key.
   */
  @Subcomponent(
      modules = {
          AirShuttleModule.class,
          CheckinModule.class,
          FlightStatusModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          OnHoldModule.class,
          PresentationModule.class,
          com.quanorex.android.presentation.di.PresentationModule.class,
          TripsModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      AirShuttleBaseActivity_GeneratedInjector,
      AirShuttleSegmentDetailActivity_GeneratedInjector,
      DateSelectionActivity_GeneratedInjector,
      FlightSelectionActivity_GeneratedInjector,
      PassengersAndContactActivity_GeneratedInjector,
      AirShuttleResultsTripsActivity_GeneratedInjector,
      ResultsCKIActivity_GeneratedInjector,
      SeatMapActivity_GeneratedInjector,
      IberiaComposableActivity_GeneratedInjector,
      AircheckDocumentsActivity_GeneratedInjector,
      PaymentActivity_GeneratedInjector,
      VoucherCheckDetailActivity_GeneratedInjector,
      VoucherCheckFormActivity_GeneratedInjector,
      VoucherMergeActivity_GeneratedInjector,
      VoucherMergeConfirmationActivity_GeneratedInjector,
      VoucherMergeFormActivity_GeneratedInjector,
      BookingSearchActivity_GeneratedInjector,
      FareSummaryActivity.FareSummaryEntryPoint,
      FareSummaryActivity_GeneratedInjector,
      BoardingPassDownloadActivity.PresenterEntryPoint,
      BoardingPassDownloadActivity_GeneratedInjector,
      BoardingPassSharingActivity_GeneratedInjector,
      CheckinContactDataActivity_GeneratedInjector,
      DuplicatedSurnameActivity_GeneratedInjector,
      FrequentFlyerActivity_GeneratedInjector,
      MigrationFormsActivity_GeneratedInjector,
      ContactInfoActivity.PresenterEntryPoint,
      ContactInfoActivity_GeneratedInjector,
      PassengerFillDataMenuActivity_GeneratedInjector,
      BoardingPassActivity_GeneratedInjector,
      BoardingPassListActivity_GeneratedInjector,
      CheckinConfirmationActivity.PresenterEntryPoint,
      CheckinConfirmationActivity_GeneratedInjector,
      DangerousItemsActivity.PresenterEntryPoint,
      DangerousItemsActivity_GeneratedInjector,
      DebugActivity_GeneratedInjector,
      FilterActivity_GeneratedInjector,
      DisruptionContactActivity_GeneratedInjector,
      EmergencyContactActivity_GeneratedInjector,
      FrequentFlyerFormActivity_GeneratedInjector,
      NotificationsActivity_GeneratedInjector,
      NotificationsSettingsActivity_GeneratedInjector,
      PickerActivity_GeneratedInjector,
      PriceBreakdownActivity_GeneratedInjector,
      IberiaWebActivity_GeneratedInjector,
      TabBarNavigator.TabBarNavigatorEntryPoint,
      DetailActivity_GeneratedInjector,
      FlightStatusMainActivity_GeneratedInjector,
      ResultsActivity_GeneratedInjector,
      FlightChangesActivity_GeneratedInjector,
      FlightChangesConfirmationActivity_GeneratedInjector,
      MMBActivity_GeneratedInjector,
      MMBSliceDetailsActivity_GeneratedInjector,
      MMBPassengerActivity_GeneratedInjector,
      MMBSpecialNeedsActivity_GeneratedInjector,
      OnHoldActivity_GeneratedInjector,
      OnHoldCancelActivity_GeneratedInjector,
      OnHoldContactInfoActivity_GeneratedInjector,
      OnHoldPassengerInfoActivity_GeneratedInjector,
      OnHoldSliceInfoActivity_GeneratedInjector,
      RefundConfirmationActivity_GeneratedInjector,
      RefundTypeSelectionActivity_GeneratedInjector,
      RefundActivity_GeneratedInjector,
      RefundMailConfirmationActivity_GeneratedInjector,
      VoucherRefundPriceBreakdownActivity_GeneratedInjector,
      AddressInfoActivity_GeneratedInjector,
      AssignEmailToFFActivity_GeneratedInjector,
      AviosNotAnnotatedActivity_GeneratedInjector,
      AviosNotAnnotatedDetailsActivity_GeneratedInjector,
      AviosNotAnnotatedSentActivity_GeneratedInjector,
      NewAviosNotAnnotatedActivity_GeneratedInjector,
      BlockedUserActivity_GeneratedInjector,
      ChangePassActivity_GeneratedInjector,
      CheckYourInboxActivity_GeneratedInjector,
      ClaimDetailsActivity_GeneratedInjector,
      ClaimsActivity_GeneratedInjector,
      com.quanorex.user.contactData.ui.ContactInfoActivity_GeneratedInjector,
      CustomerContactPhonesActivity_GeneratedInjector,
      DocumentDetailActivity_GeneratedInjector,
      DocumentsActivity_GeneratedInjector,
      FlightPreferencesActivity_GeneratedInjector,
      ForgotPassActivity_GeneratedInjector,
      ForgotPassConfirmationActivity_GeneratedInjector,
      ForgottenPasswordActivity_GeneratedInjector,
      ForgottenUsernameActivity_GeneratedInjector,
      UserInfoActivity_GeneratedInjector,
      InvitationDetailsActivity_GeneratedInjector,
      InvitationSentActivity_GeneratedInjector,
      InvitationsActivity_GeneratedInjector,
      NewInvitationActivity_GeneratedInjector,
      ResendInvitationActivity_GeneratedInjector,
      LargeFamilyInfoFormActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ProfileMainActivity_GeneratedInjector,
      ProfileMainZeroActivity_GeneratedInjector,
      BondCheckDetailActivity_GeneratedInjector,
      BondCheckFormActivity_GeneratedInjector,
      BondMergeActivity_GeneratedInjector,
      BondMergeConfirmationActivity_GeneratedInjector,
      BondMergeFormActivity_GeneratedInjector,
      BondMergeSelectActivity_GeneratedInjector,
      HelpBondsActivity_GeneratedInjector,
      BondDetailActivity_GeneratedInjector,
      BondsActivity_GeneratedInjector,
      PlainsActivity_GeneratedInjector,
      PlainsBondsActivity_GeneratedInjector,
      PreferredAirportActivity_GeneratedInjector,
      ProfileCardActivity_GeneratedInjector,
      RedirectLoginActivity_GeneratedInjector,
      EnrollmentActivity_GeneratedInjector,
      RegisterCompleteActivity_GeneratedInjector,
      ResidentInfoFormActivity_GeneratedInjector,
      SeatPreferenceActivity_GeneratedInjector,
      SpecialDietActivity_GeneratedInjector,
      SpecialNeedsActivity_GeneratedInjector,
      StoredCardsActivity_GeneratedInjector,
      TransactionsActivity_GeneratedInjector,
      AvailabilityResultsActivity_GeneratedInjector,
      PassengersInfoActivity_GeneratedInjector,
      UpsellingActivity_GeneratedInjector,
      ApisActivity_GeneratedInjector,
      ManageDocumentsActivity_GeneratedInjector,
      SeatSelectorActivity_GeneratedInjector,
      UpgradingActivity_GeneratedInjector,
      BaggageActivity_GeneratedInjector,
      FlexibilitySelectionActivity_GeneratedInjector,
      InsuranceActivity_GeneratedInjector,
      InsuranceHolderInfoActivity_GeneratedInjector,
      PriorityBoardingActivity_GeneratedInjector,
      SpecialMealsActivity_GeneratedInjector,
      SpecialMealsPickerActivity_GeneratedInjector,
      PriceBreakdownV2Activity_GeneratedInjector,
      AccountInfoActivity_GeneratedInjector,
      BeneficiaryFormActivity_GeneratedInjector,
      PersonalInfoActivity_GeneratedInjector,
      SecurityAndLoginActivity_GeneratedInjector,
      SubscriptionsActivity_GeneratedInjector,
      UnsubscribeActivity_GeneratedInjector,
      IATAGameActivity_GeneratedInjector,
      PassengersAndSegmentsActivity_GeneratedInjector,
      MealOptionsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The builder adds nothing of its own: its activity setter and build method come from
    // ActivityComponentBuilder. The setter binds the Activity instance into this component, so any
    // module in the list above can ask for it. Dagger needs a nested @Subcomponent.Builder for the
    // ActivityCBuilderModule binding to compile, so this interface must stay. Any method added
    // here becomes part of what callers must supply before build.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each KeyModule in this list registers one Hilt-managed ViewModel in the set of keys that the
   * activity and fragment ViewModel factories consult. The BindsModule of the same class in
   * ViewModelC supplies the instance. The two lists name the same ViewModels and must stay paired,
   * so adding a ViewModel means adding its entry to both. Four simple names appear twice, with one
   * copy written with its package; keys are per class, so each pair coexists. Registering the keys
   * here, above ActivityC, lets every activity and fragment see them, while construction happens
   * in ViewModelC.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          AcceptInvitationViewModel_HiltModules.KeyModule.class,
          AccountInfoViewModel_HiltModules.KeyModule.class,
          AccountSettingViewModel_HiltModules.KeyModule.class,
          AddAviosDiscountViewModel_HiltModules.KeyModule.class,
          AddCreditCardViewModel_HiltModules.KeyModule.class,
          AddVoucherDiscountViewModel_HiltModules.KeyModule.class,
          com.quanorex.android.presentation.screens.payment.addVoucher.AddVoucherDiscountViewModel_HiltModules.KeyModule.class,
          AirShuttleViewModel_HiltModules.KeyModule.class,
          AircheckFormsViewModelOLD_HiltModules.KeyModule.class,
          AircheckFormsViewModel_HiltModules.KeyModule.class,
          AllianzFusionHoldersViewModel_HiltModules.KeyModule.class,
          AllianzFusionViewModel_HiltModules.KeyModule.class,
          AncillariesViewModel_HiltModules.KeyModule.class,
          AncillaryBaggageViewModel_HiltModules.KeyModule.class,
          AncillaryPriorityBoardingViewModel_HiltModules.KeyModule.class,
          ApisViewModel_HiltModules.KeyModule.class,
          AvailabilityResultsViewModel_HiltModules.KeyModule.class,
          AvailabilitySummaryViewModel_HiltModules.KeyModule.class,
          BaggageTrackingEmptyViewModel_HiltModules.KeyModule.class,
          BaggageTrackingHelpViewModel_HiltModules.KeyModule.class,
          BaggageTrackingViewModel_HiltModules.KeyModule.class,
          BizumFormViewModel_HiltModules.KeyModule.class,
          BkiPassengerViewModel_HiltModules.KeyModule.class,
          BookingDestinationViewModel_HiltModules.KeyModule.class,
          CardNumberFieldViewModel_HiltModules.KeyModule.class,
          CardNumberWithFeeFieldViewModel_HiltModules.KeyModule.class,
          ChangeBookingNameViewModel_HiltModules.KeyModule.class,
          ChangePassengerNameViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          CommunicationPreferencesViewModel_HiltModules.KeyModule.class,
          ConfirmBirthViewModel_HiltModules.KeyModule.class,
          CreateNewPasswordViewModel_HiltModules.KeyModule.class,
          CreditCardFormViewModel_HiltModules.KeyModule.class,
          DangerousItemsViewModel_HiltModules.KeyModule.class,
          DebugViewModel_HiltModules.KeyModule.class,
          DeleteUserConfirmViewModel_HiltModules.KeyModule.class,
          DeleteUserViewModel_HiltModules.KeyModule.class,
          DocumentScannedInfoViewModel_HiltModules.KeyModule.class,
          DuplicatedSurnameViewModel_HiltModules.KeyModule.class,
          EsimViewModel_HiltModules.KeyModule.class,
          ExpiredPasswordErrorViewModel_HiltModules.KeyModule.class,
          FamilyAccountViewModel_HiltModules.KeyModule.class,
          FeeAviosAndMoneyViewModel_HiltModules.KeyModule.class,
          FlexibilityViewModel_HiltModules.KeyModule.class,
          GenericOtpViewModel_HiltModules.KeyModule.class,
          HomeAviosViewModel_HiltModules.KeyModule.class,
          HomeNextFlightViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IberiaNotificationViewModel_HiltModules.KeyModule.class,
          IberiaPlusExistingUserRegisterViewModel_HiltModules.KeyModule.class,
          IberiaPlusRegisterViewModel_HiltModules.KeyModule.class,
          IberiaPlusSuccessfulRegisterViewModel_HiltModules.KeyModule.class,
          InvoiceConfirmationScreenViewModel_HiltModules.KeyModule.class,
          InvoiceListScreenViewModel_HiltModules.KeyModule.class,
          InvoiceRequestScreenViewModel_HiltModules.KeyModule.class,
          ItineraryViewModel_HiltModules.KeyModule.class,
          LoginRemainderViewModel_HiltModules.KeyModule.class,
          MealOptionsViewModel_HiltModules.KeyModule.class,
          MenuOnBoardViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          MyFrequentCompanionsViewModel_HiltModules.KeyModule.class,
          NemuruFormViewModel_HiltModules.KeyModule.class,
          com.quanorex.android.presentation.screens.payment.form.nemuru.NemuruFormViewModel_HiltModules.KeyModule.class,
          OtpValidationViewModel_HiltModules.KeyModule.class,
          PassengerSeatAssignmentViewModel_HiltModules.KeyModule.class,
          PassengersAndSegmentsViewModel_HiltModules.KeyModule.class,
          PaymentConfirmationViewModel_HiltModules.KeyModule.class,
          com.quanorex.android.features.payment.screens.confirmation.PaymentConfirmationViewModel_HiltModules.KeyModule.class,
          PaymentMethodsViewModel_HiltModules.KeyModule.class,
          com.quanorex.android.features.payment.screens.paymentmethods.PaymentMethodsViewModel_HiltModules.KeyModule.class,
          PaymentRootViewModel_HiltModules.KeyModule.class,
          PaymentWebviewViewModel_HiltModules.KeyModule.class,
          PermissionsViewModel_HiltModules.KeyModule.class,
          PersonalDetailsViewModel_HiltModules.KeyModule.class,
          PlansAndVouchersViewModel_HiltModules.KeyModule.class,
          PlansViewModel_HiltModules.KeyModule.class,
          PriceBreakDownViewModel_HiltModules.KeyModule.class,
          PriceCalendarViewModel_HiltModules.KeyModule.class,
          RecommendedDestinationViewModel_HiltModules.KeyModule.class,
          RedemptionResultsViewModel_HiltModules.KeyModule.class,
          ReelsFavoritesScreenViewModel_HiltModules.KeyModule.class,
          RefundBreakdownViewModel_HiltModules.KeyModule.class,
          RefundConfirmationViewModel_HiltModules.KeyModule.class,
          RefundDashboardViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SeatMapViewModel_HiltModules.KeyModule.class,
          SecurityAndLoginViewModel_HiltModules.KeyModule.class,
          SecurityOtpScreenViewModel_HiltModules.KeyModule.class,
          SendInvitationViewModel_HiltModules.KeyModule.class,
          SettingsCurrencyViewModel_HiltModules.KeyModule.class,
          SettingsHomeViewModel_HiltModules.KeyModule.class,
          SliceInformationViewModel_HiltModules.KeyModule.class,
          SummaryItineraryViewModel_HiltModules.KeyModule.class,
          TravelPreferencesViewModel_HiltModules.KeyModule.class,
          TripsViewModel_HiltModules.KeyModule.class,
          UpgradingBidsViewModel_HiltModules.KeyModule.class,
          UpgradingViewModel_HiltModules.KeyModule.class,
          UpsellingItineraryViewModel_HiltModules.KeyModule.class,
          UpsellingViewModel_HiltModules.KeyModule.class,
          UpsertCardViewModel_HiltModules.KeyModule.class,
          UpsertFrequentCompanionViewModel_HiltModules.KeyModule.class,
          UserCardListViewModel_HiltModules.KeyModule.class,
          VipLoungesInvitationFormViewModel_HiltModules.KeyModule.class,
          VipLoungesInvitationViewModel_HiltModules.KeyModule.class,
          VoluntaryFlightChangeSummaryViewModel_HiltModules.KeyModule.class,
          VoluntaryFlightChangeViewModel_HiltModules.KeyModule.class,
          VoucherInfoViewModel_HiltModules.KeyModule.class,
          VoucherMergeConfirmationViewModel_HiltModules.KeyModule.class,
          VoucherMergeViewModel_HiltModules.KeyModule.class,
          VoucherMergedConfirmedViewModel_HiltModules.KeyModule.class,
          VoucherOTPViewModel_HiltModules.KeyModule.class,
          VoucherSearchViewModel_HiltModules.KeyModule.class,
          VouchersViewModel_HiltModules.KeyModule.class,
          WaitingListViewModel_HiltModules.KeyModule.class,
          WaitingListWalkThroughViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder takes its methods from ActivityRetainedComponentBuilder. Beyond its listed
    // modules, the built component relies on the lifecycle wrapper module, whose lifecycle reaches
    // Hilt's managers through the ActivityRetainedLifecycleEntryPoint above, and on the
    // saved-state wrapper module for the activity's saved state. The @ActivityRetainedScoped
    // marker on the class lets scoped bindings be cached here. Dagger keeps exactly one instance
    // of such a binding per ActivityRetainedC and rejects that scope on bindings installed in a
    // component lacking the annotation.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * No modules and no injector interfaces are declared, so no service gains an inject method
   * through this component. A service injected with Hilt would need its injector interface in the
   * implements list, just as activities are listed on ActivityC. As shown, ServiceC forwards only
   * singleton bindings plus the service instance. ServiceComponentManager builds it through the
   * entry point on SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Its service setter and build method come from ServiceComponentBuilder. The setter binds the
     * Service instance so any binding resolved in ServiceC can take it as a dependency.
     * ServiceComponentManager calls the setter and then build for each service that asks for a
     * component. It reaches this builder only through the ServiceCBuilderModule alias on
     * SingletonC, so changing the supertype here breaks that alias and with it every service
     * component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One component per fragment, built under the host activity's ActivityC, so a fragment can use
   * activity bindings as well as its own. The four fragment injector interfaces give this
   * component its inject methods, and a Hilt-injected fragment missing from them has nothing to
   * inject it. FragmentEntryPoint hands fragments the same Hilt ViewModel factory path that
   * activities use, so ViewModels requested from these fragments still come from ViewModelC. The
   * ViewWithFragment entry point serves views inflated with this fragment's context.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FavoritesFragment_GeneratedInjector,
      FlightFragment_GeneratedInjector, RouteFragment_GeneratedInjector,
      ScheduleFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Its fragment setter and build method come from FragmentComponentBuilder, and the setter
     * binds the Fragment instance so bindings in FragmentC and below can depend on it.
     * FragmentComponentManager calls the setter and then build once per fragment instance. It can
     * only do so after the host activity's ActivityC exists, because the builder is fetched from
     * that activity's component through FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Holds no modules or injector interfaces, so it adds no bindings beyond the View instance from
   * its builder and everything inherited through FragmentC, ActivityC, ActivityRetainedC and
   * SingletonC. Its value lies in that chain: a view injected through it can reach fragment
   * bindings that a view under ViewC cannot.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Its view setter and build method come from ViewWithFragmentComponentBuilder, and the setter
     * binds the View instance into the component. ViewComponentManager uses this builder rather
     * than ViewC's when the view's context wraps a fragment, fetching it from that fragment's
     * FragmentC. The fragment's component must therefore already exist when such a view asks to be
     * injected.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules or injector interfaces. A view under it gets the View from
   * its builder and every activity, activity-retained and singleton binding, but no fragment
   * binding. No custom view gains an inject method here unless its injector interface is added to
   * the implements list.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Its view setter and build method come from ViewComponentBuilder. ViewComponentManager
     * reaches it through the ViewComponentBuilderEntryPoint on ActivityC and builds one component
     * per view instance, binding that View in first. The activity's component therefore has to
     * exist before the view is injected.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One component per Hilt-managed ViewModel, built under ActivityRetainedC. Each BindsModule here
   * puts its ViewModel into the map that ViewModelFactoriesEntryPoint returns, keyed by class.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule declares the multibound maps so they exist
   * even when empty. BridgeConnectorModule, CalculationModule, ConnectorsModule and both
   * UseCasesModule classes are installed here, so their bindings reach ViewModels only, not
   * activities or fragments. ViewModelC is a child of ActivityRetainedC rather than ActivityC, so
   * nothing in ActivityC's modules is reachable here.
   */
  @Subcomponent(
      modules = {
          AcceptInvitationViewModel_HiltModules.BindsModule.class,
          AccountInfoViewModel_HiltModules.BindsModule.class,
          AccountSettingViewModel_HiltModules.BindsModule.class,
          AddAviosDiscountViewModel_HiltModules.BindsModule.class,
          AddCreditCardViewModel_HiltModules.BindsModule.class,
          AddVoucherDiscountViewModel_HiltModules.BindsModule.class,
          com.quanorex.android.presentation.screens.payment.addVoucher.AddVoucherDiscountViewModel_HiltModules.BindsModule.class,
          AirShuttleViewModel_HiltModules.BindsModule.class,
          AircheckFormsViewModelOLD_HiltModules.BindsModule.class,
          AircheckFormsViewModel_HiltModules.BindsModule.class,
          AllianzFusionHoldersViewModel_HiltModules.BindsModule.class,
          AllianzFusionViewModel_HiltModules.BindsModule.class,
          AncillariesViewModel_HiltModules.BindsModule.class,
          AncillaryBaggageViewModel_HiltModules.BindsModule.class,
          AncillaryPriorityBoardingViewModel_HiltModules.BindsModule.class,
          ApisViewModel_HiltModules.BindsModule.class,
          AvailabilityResultsViewModel_HiltModules.BindsModule.class,
          AvailabilitySummaryViewModel_HiltModules.BindsModule.class,
          BaggageTrackingEmptyViewModel_HiltModules.BindsModule.class,
          BaggageTrackingHelpViewModel_HiltModules.BindsModule.class,
          BaggageTrackingViewModel_HiltModules.BindsModule.class,
          BizumFormViewModel_HiltModules.BindsModule.class,
          BkiPassengerViewModel_HiltModules.BindsModule.class,
          BookingDestinationViewModel_HiltModules.BindsModule.class,
          BridgeConnectorModule.class,
          CalculationModule.class,
          CardNumberFieldViewModel_HiltModules.BindsModule.class,
          CardNumberWithFeeFieldViewModel_HiltModules.BindsModule.class,
          ChangeBookingNameViewModel_HiltModules.BindsModule.class,
          ChangePassengerNameViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          CommunicationPreferencesViewModel_HiltModules.BindsModule.class,
          ConfirmBirthViewModel_HiltModules.BindsModule.class,
          ConnectorsModule.class,
          CreateNewPasswordViewModel_HiltModules.BindsModule.class,
          CreditCardFormViewModel_HiltModules.BindsModule.class,
          DangerousItemsViewModel_HiltModules.BindsModule.class,
          DebugViewModel_HiltModules.BindsModule.class,
          DeleteUserConfirmViewModel_HiltModules.BindsModule.class,
          DeleteUserViewModel_HiltModules.BindsModule.class,
          DocumentScannedInfoViewModel_HiltModules.BindsModule.class,
          DuplicatedSurnameViewModel_HiltModules.BindsModule.class,
          EsimViewModel_HiltModules.BindsModule.class,
          ExpiredPasswordErrorViewModel_HiltModules.BindsModule.class,
          FamilyAccountViewModel_HiltModules.BindsModule.class,
          FeeAviosAndMoneyViewModel_HiltModules.BindsModule.class,
          FlexibilityViewModel_HiltModules.BindsModule.class,
          GenericOtpViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeAviosViewModel_HiltModules.BindsModule.class,
          HomeNextFlightViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IberiaNotificationViewModel_HiltModules.BindsModule.class,
          IberiaPlusExistingUserRegisterViewModel_HiltModules.BindsModule.class,
          IberiaPlusRegisterViewModel_HiltModules.BindsModule.class,
          IberiaPlusSuccessfulRegisterViewModel_HiltModules.BindsModule.class,
          InvoiceConfirmationScreenViewModel_HiltModules.BindsModule.class,
          InvoiceListScreenViewModel_HiltModules.BindsModule.class,
          InvoiceRequestScreenViewModel_HiltModules.BindsModule.class,
          ItineraryViewModel_HiltModules.BindsModule.class,
          LoginRemainderViewModel_HiltModules.BindsModule.class,
          MealOptionsViewModel_HiltModules.BindsModule.class,
          MenuOnBoardViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          MyFrequentCompanionsViewModel_HiltModules.BindsModule.class,
          NemuruFormViewModel_HiltModules.BindsModule.class,
          com.quanorex.android.presentation.screens.payment.form.nemuru.NemuruFormViewModel_HiltModules.BindsModule.class,
          OtpValidationViewModel_HiltModules.BindsModule.class,
          PassengerSeatAssignmentViewModel_HiltModules.BindsModule.class,
          PassengersAndSegmentsViewModel_HiltModules.BindsModule.class,
          PaymentConfirmationViewModel_HiltModules.BindsModule.class,
          com.quanorex.android.features.payment.screens.confirmation.PaymentConfirmationViewModel_HiltModules.BindsModule.class,
          PaymentMethodsViewModel_HiltModules.BindsModule.class,
          com.quanorex.android.features.payment.screens.paymentmethods.PaymentMethodsViewModel_HiltModules.BindsModule.class,
          PaymentRootViewModel_HiltModules.BindsModule.class,
          PaymentWebviewViewModel_HiltModules.BindsModule.class,
          PermissionsViewModel_HiltModules.BindsModule.class,
          PersonalDetailsViewModel_HiltModules.BindsModule.class,
          PlansAndVouchersViewModel_HiltModules.BindsModule.class,
          PlansViewModel_HiltModules.BindsModule.class,
          PriceBreakDownViewModel_HiltModules.BindsModule.class,
          PriceCalendarViewModel_HiltModules.BindsModule.class,
          RecommendedDestinationViewModel_HiltModules.BindsModule.class,
          RedemptionResultsViewModel_HiltModules.BindsModule.class,
          ReelsFavoritesScreenViewModel_HiltModules.BindsModule.class,
          RefundBreakdownViewModel_HiltModules.BindsModule.class,
          RefundConfirmationViewModel_HiltModules.BindsModule.class,
          RefundDashboardViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SeatMapViewModel_HiltModules.BindsModule.class,
          SecurityAndLoginViewModel_HiltModules.BindsModule.class,
          SecurityOtpScreenViewModel_HiltModules.BindsModule.class,
          SendInvitationViewModel_HiltModules.BindsModule.class,
          SettingsCurrencyViewModel_HiltModules.BindsModule.class,
          SettingsHomeViewModel_HiltModules.BindsModule.class,
          SliceInformationViewModel_HiltModules.BindsModule.class,
          SummaryItineraryViewModel_HiltModules.BindsModule.class,
          TravelPreferencesViewModel_HiltModules.BindsModule.class,
          TripsViewModel_HiltModules.BindsModule.class,
          UpgradingBidsViewModel_HiltModules.BindsModule.class,
          UpgradingViewModel_HiltModules.BindsModule.class,
          UpsellingItineraryViewModel_HiltModules.BindsModule.class,
          UpsellingViewModel_HiltModules.BindsModule.class,
          UpsertCardViewModel_HiltModules.BindsModule.class,
          UpsertFrequentCompanionViewModel_HiltModules.BindsModule.class,
          UseCasesModule.class,
          com.quanorex.android.presentation.di.UseCasesModule.class,
          UserCardListViewModel_HiltModules.BindsModule.class,
          VipLoungesInvitationFormViewModel_HiltModules.BindsModule.class,
          VipLoungesInvitationViewModel_HiltModules.BindsModule.class,
          VoluntaryFlightChangeSummaryViewModel_HiltModules.BindsModule.class,
          VoluntaryFlightChangeViewModel_HiltModules.BindsModule.class,
          VoucherInfoViewModel_HiltModules.BindsModule.class,
          VoucherMergeConfirmationViewModel_HiltModules.BindsModule.class,
          VoucherMergeViewModel_HiltModules.BindsModule.class,
          VoucherMergedConfirmedViewModel_HiltModules.BindsModule.class,
          VoucherOTPViewModel_HiltModules.BindsModule.class,
          VoucherSearchViewModel_HiltModules.BindsModule.class,
          VouchersViewModel_HiltModules.BindsModule.class,
          WaitingListViewModel_HiltModules.BindsModule.class,
          WaitingListWalkThroughViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Its methods come from ViewModelComponentBuilder, among them the setter for the ViewModel's
    // SavedStateHandle, which Hilt's factory fills from the owning activity or fragment before
    // calling build. That handle is bound per component. A ViewModel constructor asking for
    // SavedStateHandle therefore gets the one belonging to its own instance, and modules in this
    // component can inject the same handle.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Component(
      modules = {
          AirShuttleStateModule.class,
          AnalyticsModule.class,
          AppModule.class,
          AppModuleBinder.class,
          ApplicationContextModule.class,
          BookingStateModule.class,
          CommonModule.class,
          ConnectionModule.class,
          CrashlyticsModule.class,
          DataBaseModule.class,
          DataModule.class,
          DataProvidersModule.class,
          DataSourcesModule.class,
          com.quanorex.android.data.checkin.di.DataSourcesModule.class,
          com.quanorex.android.data.di.DataSourcesModule.class,
          com.quanorex.android.user_data.di.DataSourcesModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          MasterDataModule.class,
          NavigatorModule.class,
          NavigatorModuleBinder.class,
          NotificationModule.class,
          ParameterServiceModule.class,
          PaymentCloudRepositoryModule.class,
          PaymentCloudServicesModule.class,
          PaymentDataSourceModule.class,
          PaymentRepositoryModule.class,
          PaymentServicesModule.class,
          ProviderModule.class,
          RemoteConfigModule.class,
          RepositoryModule.class,
          com.quanorex.android.data.bookingsearch.di.RepositoryModule.class,
          com.quanorex.android.data.checkin.di.RepositoryModule.class,
          com.quanorex.android.data.di.RepositoryModule.class,
          com.quanorex.android.data.mmb.di.RepositoryModule.class,
          com.quanorex.android.user_data.di.RepositoryModule.class,
          ServiceModule.class,
          ServicesModule.class,
          com.quanorex.android.data.bookingsearch.di.ServicesModule.class,
          com.quanorex.android.data.checkin.di.ServicesModule.class,
          com.quanorex.android.data.di.ServicesModule.class,
          com.quanorex.android.data.mytrips.di.ServicesModule.class,
          com.quanorex.core.di.modules.ServicesModule.class,
          StorageModule.class,
          SystemModule.class,
          UserModule.class,
          UserServicesModule.class,
          UtilsModuleBinder.class,
          WalletModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements IberiaApp_GeneratedInjector,
      Navigator.NavigatorEntryPoint,
      com.quanorex.core.di.modules.ServicesModule.Companion.ServicesModuleCompanionEntryPoint,
      NotificationReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }
}
