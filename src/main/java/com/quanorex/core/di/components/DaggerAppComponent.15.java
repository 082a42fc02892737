/*
 * Builds the check-in screens' object graphs by calling constructors directly: DaggerAppComponent
 * holds Providers for app-level managers and localization, and its inner CheckinComponentImpl
 * composes presenters for passenger documents, gender-only entry, frequent flyer, contact data,
 * document management, price breakdown, payment form and discounts. Each getter builds its
 * dependencies by calling other getters or `new` in argument order, so every call returns a new
 * tree of builders, validators and mappers. Managers, localization and the check-in state enter
 * only through Provider.get(). Where a presenter is exposed under a base type, the concrete
 * presenter is built first and then passed, with the CheckinModule, to a module factory method
 * that returns the base type.
 */
package com.quanorex.core.di.components;

import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;
import com.quanorex.booking.upselling.logic.viewModels.builders.FareConditionViewModelBuilder;
import com.quanorex.checkin.apis.logic.ApisPresenter;
import com.quanorex.checkin.apis.logic.GenderOnlyPresenter;
import com.quanorex.checkin.apis.logic.ManageDocumentsPresenter;
import com.quanorex.checkin.apis.logic.helpers.ApisErrorDialogHelper;
import com.quanorex.checkin.apis.logic.models.builders.ApiAddressBuilder;
import com.quanorex.checkin.apis.logic.models.builders.ApiBasicInfoBuilder;
import com.quanorex.checkin.apis.logic.models.builders.IdentificationDocumentsBuilder;
import com.quanorex.checkin.apis.logic.models.builders.PassengerApisBuilder;
import com.quanorex.checkin.apis.logic.state.ApisPresenterStateBuilder;
import com.quanorex.checkin.apis.logic.validators.ApiAddressValidator;
import com.quanorex.checkin.apis.logic.validators.ApiBasicInfoValidator;
import com.quanorex.checkin.apis.logic.validators.ApiDocumentValidator;
import com.quanorex.checkin.apis.logic.validators.ApiEmergencyContactValidator;
import com.quanorex.checkin.apis.logic.validators.PassengerApisValidator;
import com.quanorex.checkin.apis.logic.viewModels.builders.ApisViewModelBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.BasicInfoFieldsViewModelBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.DestinationAddressFieldsBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.DocumentInfoViewModelBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.HomeAddressFieldsBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.MandatoryDocumentFieldsBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.OptionalDocumentFieldsBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.PassengerFieldsViewModelBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.PassengerNavigationViewModelBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.VisaDocumentFieldsBuilder;
import com.quanorex.checkin.contactData.logic.CheckinContactDataPresenter;
import com.quanorex.checkin.contactData.logic.state.CheckinContactDataPresenterStateBuilder;
import com.quanorex.checkin.contactData.logic.uitls.CheckinContactDataValidator;
import com.quanorex.checkin.contactData.logic.viewModels.CheckinContactDataViewModelBuilder;
import com.quanorex.checkin.contactData.logic.viewModels.CheckinPassengerInfoViewModelBuilder;
import com.quanorex.checkin.frequentFlyer.logic.presenters.BaseFrequentFlyerPresenter;
import com.quanorex.checkin.frequentFlyer.logic.presenters.CheckinFrequentFlyerPresenter;
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterStateBuilder;
import com.quanorex.checkin.frequentFlyer.logic.viewModels.FrequentFlyerViewModelBuilder;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.presenters.CheckinPriceBreakdownPresenter;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;
import com.quanorex.checkin.requests.builders.PutSecurityRequestBuilder;
import com.quanorex.checkin.ui.viewModels.factories.AncillariesSummaryItemViewModelFactory;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.checkinConfirmation.logic.BaseConfirmationPresenter;
import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder;
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder;
import com.quanorex.common.payment.discounts.logic.viewModels.builders.AviosDiscountViewModelBuilder;
import com.quanorex.common.payment.discounts.logic.viewModels.builders.DiscountCodeViewModelBuilder;
import com.quanorex.common.payment.discounts.logic.viewModels.builders.DiscountsViewModelBuilder;
import com.quanorex.common.payment.paymentForm.logic.CheckinPaymentFormPresenter;
import com.quanorex.common.payment.paymentForm.logic.PaymentFormPresenter;
import com.quanorex.common.payment.paymentForm.logic.utils.PaymentFormValidator;
import com.quanorex.common.payment.paymentForm.logic.viewmodel.builder.PaymentFormViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.PriceBreakdownPresenter;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.BaggagePriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.CashRefundPriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.InsurancePriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilderHelper;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriorityBoardingPriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PurchasedBookingPriceBreakdownViewModelBuilder;
import com.quanorex.common.views.AppRatingDialog;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.di.modules.CheckinModule;
import com.quanorex.core.di.modules.CheckinModule_ProvidesBaseConfirmationPresenterFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesBasketPresenterFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesFrequentFlyerPresenterFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesPaymentFormFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesSuitableForPaymentStateFactory;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.net.requests.builder.SaveTravelInfoRequestBuilder;
import com.quanorex.core.services.pacc.requests.builders.UpdateAdditionalInfoRequestBuilder;
import com.quanorex.core.services.ppm.requests.builders.CheckoutPaypalRequestBuilder;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.GenderAndTitleMapper;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.core.utils.PassengerTypeMapper;

import javax.inject.Provider;

/**
 * Keeps one Provider per app-level dependency; CheckinComponentImpl is a non-static inner class
 * that reads these fields directly, so an instance of this outer class must exist before any
 * check-in component can be created.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Feeds the APIS, gender-only, contact data, price breakdown and payment form presenters;
     * get() is called at each use, so whether they share one manager depends on how this Provider
     * is scoped.
     */
    private Provider<AncillariesManager> ancillariesManagerProvider;

    /**
     * Feeds the APIS, gender-only, frequent flyer, contact data and payment form presenters, each
     * through its own get() call.
     */
    private Provider<CheckinManager> checkinManagerProvider;

    /**
     * Used only by the APIS, gender-only and check-in frequent flyer presenters in this component.
     */
    private Provider<CommonsManager> commonsManagerProvider;

    /**
     * Read only by the check-in price breakdown and payment form presenters.
     */
    private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

    /**
     * The most widely read Provider here; get() runs once per constructor argument, so a getter
     * with nested builders calls it many times, for example ten times for one
     * getPriceBreakdownViewModelBuilder() call.
     */
    private Provider<LocalizationUtils> localizationUtilsProvider;

    /**
     * Check-in scoped wiring: every getter is private and builds a fresh object on each call,
     * combining this component's module and CheckinState Provider with the outer component's
     * Providers.
     */
    private final class CheckinComponentImpl implements CheckinComponent {
        /**
         * Every CheckinModule_... factory call below receives this same module instance, which
         * turns a concrete presenter or the check-in state into its base type.
         */
        private final CheckinModule checkinModule;

        /**
         * Supplies the CheckinState given to the APIS, gender-only, frequent flyer, contact data
         * and document presenters, the passenger info view-model builder and
         * getSuitableForPaymentState, each through a separate get() at the time the getter runs.
         */
        private Provider<CheckinState> checkinStateProvider;

        /**
         * Only stores the module; nothing is built here, so each object graph is created when its
         * getter is first called.
         */
        private CheckinComponentImpl(CheckinModule checkinModule) {
            this.checkinModule = checkinModule;
        }

        /**
         * Java evaluates getCheckinConfirmationPresenter() before the factory method runs, so the
         * module receives a fully built presenter and the result is whatever it returns as a
         * BaseConfirmationPresenter.
         */
        private BaseConfirmationPresenter getBaseConfirmationPresenter() {
            return CheckinModule_ProvidesBaseConfirmationPresenterFactory.providesBaseConfirmationPresenter(
                    checkinModule, getCheckinConfirmationPresenter());
        }

        /**
         * A new dialog per call, wrapped around the user storage service; nothing is cached.
         */
        private AppRatingDialog getAppRatingDialog() {
            return new AppRatingDialog(getUserStorageService());
        }

        /**
         * Each call creates a new basic-info, identification-document and address builder, so no
         * two PassengerApisBuilder instances share parts.
         */
        private PassengerApisBuilder getPassengerApisBuilder() {
            return new PassengerApisBuilder(
                    new ApiBasicInfoBuilder(),
                    new IdentificationDocumentsBuilder(),
                    new ApiAddressBuilder());
        }

        /**
         * Both the APIS and gender-only presenters call this, so each presenter gets its own state
         * builder and its own PassengerApisBuilder.
         */
        private ApisPresenterStateBuilder getApisPresenterStateBuilder() {
            return new ApisPresenterStateBuilder(
                    getPassengerApisBuilder());
        }

        /**
         * Passenger navigation gets its own PassengerTypeMapper, separate from the one
         * getFrequentFlyerViewModelBuilder creates.
         */
        private PassengerNavigationViewModelBuilder getPassengerNavigationViewModelBuilder() {
            return new PassengerNavigationViewModelBuilder(
                    new PassengerTypeMapper());
        }

        /**
         * getBasicInfoFieldsViewModelBuilder is the only caller in this component, so each
         * basic-info builder holds its own mapper.
         */
        private GenderAndTitleMapper getGenderAndTitleMapper() {
            return new GenderAndTitleMapper(
                    localizationUtilsProvider.get());
        }

        /**
         * Pairs the gender/title mapper with date utilities, both obtained fresh through their
         * getters.
         */
        private BasicInfoFieldsViewModelBuilder getBasicInfoFieldsViewModelBuilder() {
            return new BasicInfoFieldsViewModelBuilder(
                    getGenderAndTitleMapper(),
                    getDateUtils());
        }

        /**
         * Takes localization and date utilities, the same argument shape as the optional and visa
         * document builders; only the class differs.
         */
        private MandatoryDocumentFieldsBuilder getMandatoryDocumentFieldsBuilder() {
            return new MandatoryDocumentFieldsBuilder(
                    localizationUtilsProvider.get(),
                    getDateUtils());
        }

        /**
         * Built anew for every passenger fields builder, like the mandatory and visa document
         * builders.
         */
        private OptionalDocumentFieldsBuilder getOptionalDocumentFieldsBuilder() {
            return new OptionalDocumentFieldsBuilder(
                    localizationUtilsProvider.get(),
                    getDateUtils());
        }

        /**
         * Visa fields need the same localization and date utilities as the other document
         * builders.
         */
        private VisaDocumentFieldsBuilder getVisaDocumentFieldsBuilder() {
            return new VisaDocumentFieldsBuilder(
                    localizationUtilsProvider.get(),
                    getDateUtils());
        }

        /**
         * Destination address fields depend only on localization, like the home address builder.
         */
        private DestinationAddressFieldsBuilder getDestinationAddressFieldsBuilder() {
            return new DestinationAddressFieldsBuilder(
                    localizationUtilsProvider.get());
        }

        /**
         * One new home address builder per passenger fields builder.
         */
        private HomeAddressFieldsBuilder getHomeAddressFieldsBuilder() {
            return new HomeAddressFieldsBuilder(
                    localizationUtilsProvider.get());
        }

        /**
         * Six field builders are passed in a fixed positional order: basic info, mandatory
         * document, optional document, visa document, destination address, home address. Because
         * each has a distinct type, the compiler rejects a reordered call.
         */
        private PassengerFieldsViewModelBuilder getPassengerFieldsViewModelBuilder() {
            return new PassengerFieldsViewModelBuilder(
                    getBasicInfoFieldsViewModelBuilder(),
                    getMandatoryDocumentFieldsBuilder(),
                    getOptionalDocumentFieldsBuilder(),
                    getVisaDocumentFieldsBuilder(),
                    getDestinationAddressFieldsBuilder(),
                    getHomeAddressFieldsBuilder());
        }

        /**
         * Receives its own FormValidatorUtils; the emergency contact, contact data and discount
         * code code paths each create another.
         */
        private ApiDocumentValidator getApiDocumentValidator() {
            return new ApiDocumentValidator(
                    new FormValidatorUtils());
        }

        /**
         * Separate FormValidatorUtils instance from the document validator, since each getter
         * calls `new`.
         */
        private ApiEmergencyContactValidator getApiEmergencyContactValidator() {
            return new ApiEmergencyContactValidator(
                    new FormValidatorUtils());
        }

        /**
         * Four validators in the order basic info, document, address, emergency contact; the
         * basic-info and address validators take no arguments, while the other two are built
         * through getters that add a FormValidatorUtils.
         */
        private PassengerApisValidator getPassengerApisValidator() {
            return new PassengerApisValidator(
                    new ApiBasicInfoValidator(),
                    getApiDocumentValidator(),
                    new ApiAddressValidator(),
                    getApiEmergencyContactValidator());
        }

        /**
         * The view-model builder receives the passenger validator together with the field builders
         * and navigation builder, so it can apply validation while building view models. The APIS
         * and gender-only presenters each get a separate copy.
         */
        private ApisViewModelBuilder getApisViewModelBuilder() {
            return new ApisViewModelBuilder(
                    getPassengerNavigationViewModelBuilder(),
                    getPassengerFieldsViewModelBuilder(),
                    getPassengerApisValidator(),
                    localizationUtilsProvider.get());
        }

        /**
         * Called once by each of the APIS and gender-only presenter getters, so the two presenters
         * never share a helper instance.
         */
        private ApisErrorDialogHelper getApisErrorDialogHelper() {
            return new ApisErrorDialogHelper(
                    localizationUtilsProvider.get());
        }

        /**
         * Travel info requests are built with date utilities taken fresh from getDateUtils().
         */
        private SaveTravelInfoRequestBuilder getSaveTravelInfoRequestBuilder() {
            return new SaveTravelInfoRequestBuilder(
                    getDateUtils());
        }

        /**
         * Thirteen constructor arguments in a fixed order. Managers and the check-in state come
         * from Provider.get(), while the state builder, view-model builder, request builders and
         * error helper are created anew. Two calls therefore return presenters that never share
         * those builders or helpers.
         */
        private ApisPresenter getApisPresenter() {
            return new ApisPresenter(
                    checkinStateProvider.get(),
                    checkinManagerProvider.get(),
                    commonsManagerProvider.get(),
                    getApisPresenterStateBuilder(),
                    getApisViewModelBuilder(),
                    new PutSecurityRequestBuilder(),
                    getApisErrorDialogHelper(),
                    new PostPassengerAcceptanceRequestBuilder(),
                    localizationUtilsProvider.get(),
                    getUserManager(),
                    getUserStorageService(),
                    getSaveTravelInfoRequestBuilder(),
                    ancillariesManagerProvider.get());
        }

        /**
         * Uses part of ApisPresenter's dependencies (state, managers, state builder, view-model
         * builder, acceptance request builder) but not the security, travel-info or user services.
         * Its argument order differs, with the error helper second, so argument lists cannot be
         * copied between the two getters.
         */
        private GenderOnlyPresenter getGenderOnlyPresenter() {
            return new GenderOnlyPresenter(
                    checkinStateProvider.get(),
                    getApisErrorDialogHelper(),
                    commonsManagerProvider.get(),
                    checkinManagerProvider.get(),
                    ancillariesManagerProvider.get(),
                    getApisPresenterStateBuilder(),
                    getApisViewModelBuilder(),
                    new PostPassengerAcceptanceRequestBuilder());
        }

        /**
         * Only consumer of this PassengerTypeMapper instance is the frequent flyer view-model
         * builder.
         */
        private FrequentFlyerViewModelBuilder getFrequentFlyerViewModelBuilder() {
            return new FrequentFlyerViewModelBuilder(
                    new PassengerTypeMapper());
        }

        /**
         * The state builder and update request builder take no arguments and are created here,
         * while managers and the check-in state come from Providers.
         */
        private CheckinFrequentFlyerPresenter getCheckinFrequentFlyerPresenter() {
            return new CheckinFrequentFlyerPresenter(
                    commonsManagerProvider.get(),
                    checkinManagerProvider.get(),
                    new UpdateAdditionalInfoRequestBuilder(),
                    getFrequentFlyerViewModelBuilder(),
                    checkinStateProvider.get(),
                    new FrequentFlyerPresenterStateBuilder());
        }

        /**
         * The concrete check-in presenter is built first and then handed to the module, which
         * returns the BaseFrequentFlyerPresenter this component exposes.
         */
        private BaseFrequentFlyerPresenter getBaseFrequentFlyerPresenter() {
            return CheckinModule_ProvidesFrequentFlyerPresenterFactory.providesFrequentFlyerPresenter(
                    checkinModule, getCheckinFrequentFlyerPresenter());
        }

        /**
         * Takes the check-in state at construction, so the builder is tied to whatever state the
         * Provider returned when this getter ran.
         */
        private CheckinPassengerInfoViewModelBuilder getCheckinPassengerInfoViewModelBuilder() {
            return new CheckinPassengerInfoViewModelBuilder(
                    localizationUtilsProvider.get(),
                    checkinStateProvider.get());
        }

        /**
         * Combines format checks from a new FormValidatorUtils with the user storage service.
         */
        private CheckinContactDataValidator getCheckinContactDataValidator() {
            return new CheckinContactDataValidator(
                    new FormValidatorUtils(),
                    getUserStorageService());
        }

        /**
         * Embeds its own CheckinContactDataValidator. getCheckinContactDataPresenter builds a
         * second one for the presenter, so the view-model builder and the presenter hold separate
         * validator instances.
         */
        private CheckinContactDataViewModelBuilder getCheckinContactDataViewModelBuilder() {
            return new CheckinContactDataViewModelBuilder(
                    getCheckinPassengerInfoViewModelBuilder(),
                    getCheckinContactDataValidator());
        }

        /**
         * The only dependency is the user storage service, obtained through its getter on each
         * call.
         */
        private CheckinContactDataPresenterStateBuilder getCheckinContactDataPresenterStateBuilder() {
            return new CheckinContactDataPresenterStateBuilder(
                    getUserStorageService());
        }

        /**
         * Ten arguments in fixed order: state, view-model builder, validator, check-in and
         * ancillaries managers, state builder, two request builders, localization and user
         * manager.
         */
        private CheckinContactDataPresenter getCheckinContactDataPresenter() {
            return new CheckinContactDataPresenter(
                    checkinStateProvider.get(),
                    getCheckinContactDataViewModelBuilder(),
                    getCheckinContactDataValidator(),
                    checkinManagerProvider.get(),
                    ancillariesManagerProvider.get(),
                    getCheckinContactDataPresenterStateBuilder(),
                    new PostPassengerAcceptanceRequestBuilder(),
                    new UpdateAdditionalInfoRequestBuilder(),
                    localizationUtilsProvider.get(),
                    getUserManager());
        }

        /**
         * The smallest presenter here: check-in state, a no-argument document info builder and the
         * user manager.
         */
        private ManageDocumentsPresenter getManageDocumentsPresenter() {
            return new ManageDocumentsPresenter(
                    checkinStateProvider.get(),
                    new DocumentInfoViewModelBuilder(),
                    getUserManager());
        }

        /**
         * Called separately by the helper, the purchased-booking builder and the top-level price
         * breakdown builder, so one getPriceBreakdownViewModelBuilder() call creates three
         * factories.
         */
        private AncillariesSummaryItemViewModelFactory getAncillariesSummaryItemViewModelFactory() {
            return new AncillariesSummaryItemViewModelFactory(
                    localizationUtilsProvider.get(),
                    new CurrencyUtils());
        }

        /**
         * Holds its own CurrencyUtils and its own summary item factory, each created at this call.
         */
        private PriceBreakdownViewModelBuilderHelper getPriceBreakdownViewModelBuilderHelper() {
            return new PriceBreakdownViewModelBuilderHelper(
                    localizationUtilsProvider.get(),
                    new CurrencyUtils(),
                    getAncillariesSummaryItemViewModelFactory());
        }

        /**
         * Adds a fare-condition builder to the usual localization and currency pair, plus its own
         * item factory.
         */
        private PurchasedBookingPriceBreakdownViewModelBuilder getPurchasedBookingPriceBreakdownViewModelBuilder() {
            return new PurchasedBookingPriceBreakdownViewModelBuilder(
                    localizationUtilsProvider.get(),
                    new CurrencyUtils(),
                    new FareConditionViewModelBuilder(),
                    getAncillariesSummaryItemViewModelFactory());
        }

        /**
         * Gets its own FareConditionViewModelBuilder, separate from those in the purchased-booking
         * and top-level builders.
         */
        private CashRefundPriceBreakdownViewModelBuilder getCashRefundPriceBreakdownViewModelBuilder() {
            return new CashRefundPriceBreakdownViewModelBuilder(
                    localizationUtilsProvider.get(),
                    new CurrencyUtils(),
                    new FareConditionViewModelBuilder());
        }

        /**
         * Localization and a new CurrencyUtils, the same shape as the priority boarding and
         * insurance builders.
         */
        private BaggagePriceBreakdownViewModelBuilder getBaggagePriceBreakdownViewModelBuilder() {
            return new BaggagePriceBreakdownViewModelBuilder(
                    localizationUtilsProvider.get(),
                    new CurrencyUtils());
        }

        /**
         * Built only as a part of the top-level price breakdown builder.
         */
        private PriorityBoardingPriceBreakdownViewModelBuilder getPriorityBoardingPriceBreakdownViewModelBuilder() {
            return new PriorityBoardingPriceBreakdownViewModelBuilder(
                    localizationUtilsProvider.get(),
                    new CurrencyUtils());
        }

        /**
         * Like the other specialized builders, gets a fresh CurrencyUtils.
         */
        private InsurancePriceBreakdownViewModelBuilder getInsurancePriceBreakdownViewModelBuilder() {
            return new InsurancePriceBreakdownViewModelBuilder(
                    localizationUtilsProvider.get(),
                    new CurrencyUtils());
        }

        /**
         * Combines the helper and five specialized builders with its own fare-condition builder
         * and item factory. Traced through the getters, one call creates ten CurrencyUtils: one
         * here, two in the helper with its factory, two in the purchased-booking builder with its
         * factory, one in each of the other four builders, and one in the direct factory.
         */
        private PriceBreakdownViewModelBuilder getPriceBreakdownViewModelBuilder() {
            return new PriceBreakdownViewModelBuilder(
                    localizationUtilsProvider.get(),
                    new CurrencyUtils(),
                    getPriceBreakdownViewModelBuilderHelper(),
                    getPurchasedBookingPriceBreakdownViewModelBuilder(),
                    getCashRefundPriceBreakdownViewModelBuilder(),
                    getBaggagePriceBreakdownViewModelBuilder(),
                    getPriorityBoardingPriceBreakdownViewModelBuilder(),
                    getInsurancePriceBreakdownViewModelBuilder(),
                    new FareConditionViewModelBuilder(),
                    getAncillariesSummaryItemViewModelFactory());
        }

        /**
         * Combines the ancillaries-suitable state and payment methods manager with analytics and
         * the price breakdown builder.
         */
        private CheckinPriceBreakdownPresenter getCheckinPriceBreakdownPresenter() {
            return new CheckinPriceBreakdownPresenter(
                    getSuitableForAncillariesState(),
                    localizationUtilsProvider.get(),
                    iBAnalyticsManagerProvider.get(),
                    ancillariesManagerProvider.get(),
                    getPaymentMethodsManager(),
                    getPriceBreakdownViewModelBuilder());
        }

        /**
         * The module receives the finished check-in presenter and returns the
         * PriceBreakdownPresenter exposed for the basket.
         */
        private PriceBreakdownPresenter getPriceBreakdownPresenter() {
            return CheckinModule_ProvidesBasketPresenterFactory.providesBasketPresenter(
                    checkinModule, getCheckinPriceBreakdownPresenter());
        }

        /**
         * Gets a no-argument BookingTripInfoViewModelBuilder along with localization, currency and
         * date utilities.
         */
        private PaymentFormViewModelBuilder getPaymentFormViewModelBuilder() {
            return new PaymentFormViewModelBuilder(
                    localizationUtilsProvider.get(),
                    new CurrencyUtils(),
                    getDateUtils(),
                    new BookingTripInfoViewModelBuilder());
        }

        /**
         * Sixteen constructor arguments. The request builders, validator, currency and encoding
         * utilities and a DMPEventLogger are created anew, so each presenter has its own logger.
         */
        private CheckinPaymentFormPresenter getCheckinPaymentFormPresenter() {
            return new CheckinPaymentFormPresenter(
                    localizationUtilsProvider.get(),
                    getSuitableForPaymentManager(),
                    getPaymentFormViewModelBuilder(),
                    new CheckoutPaypalRequestBuilder(),
                    getUserManager(),
                    checkinManagerProvider.get(),
                    getPaymentMethodsManager(),
                    new SaveCreditCardRequestBuilder(),
                    new PaymentFormValidator(),
                    getSuitableForAncillariesState(),
                    new IssueOrderRequestBuilder(),
                    ancillariesManagerProvider.get(),
                    new CurrencyUtils(),
                    new EncodingUtils(),
                    new DMPEventLogger(),
                    iBAnalyticsManagerProvider.get());
        }

        /**
         * Wraps the concrete check-in payment form presenter through the module, which returns it
         * as a PaymentFormPresenter.
         */
        private PaymentFormPresenter getPaymentFormPresenter() {
            return CheckinModule_ProvidesPaymentFormFactory.providesPaymentForm(
                    checkinModule, getCheckinPaymentFormPresenter());
        }

        /**
         * Passes the CheckinState from the Provider to the module, which returns it as a
         * SuitableForPaymentState.
         */
        private SuitableForPaymentState getSuitableForPaymentState() {
            return CheckinModule_ProvidesSuitableForPaymentStateFactory.providesSuitableForPaymentState(
                    checkinModule, checkinStateProvider.get());
        }

        /**
         * The Avios discount builder reads user storage and formats amounts with its own
         * CurrencyUtils.
         */
        private AviosDiscountViewModelBuilder getAviosDiscountViewModelBuilder() {
            return new AviosDiscountViewModelBuilder(
                    getUserStorageService(),
                    localizationUtilsProvider.get(),
                    new CurrencyUtils());
        }

        /**
         * Discount code validation relies only on a new FormValidatorUtils.
         */
        private DiscountCodeViewModelBuilder getDiscountCodeViewModelBuilder() {
            return new DiscountCodeViewModelBuilder(
                    new FormValidatorUtils());
        }

        /**
         * Combines the Avios and discount code builders, each built anew, with localization for
         * the discounts section.
         */
        private DiscountsViewModelBuilder getDiscountsViewModelBuilder() {
            return new DiscountsViewModelBuilder(
                    getAviosDiscountViewModelBuilder(),
                    getDiscountCodeViewModelBuilder(),
                    localizationUtilsProvider.get());
        }
    }
}
