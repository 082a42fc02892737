/*
 * Builds PassengersInfoPresenter instances for dependency injection. It holds one
 * javax.inject.Provider per constructor argument and resolves them only when a presenter is
 * requested. The constructor and the static create method just store the twenty-six providers. get
 * pulls one value from each provider in a fixed order and hands them to newInstance, which calls
 * the presenter's constructor directly. Apart from the stored providers, no state is shared
 * between calls, so whether two presenters share a dependency instance is decided by each
 * provider's own scoping, not here. Argument order must match the presenter's constructor exactly
 * across the constructor, get, create and newInstance.
 */
package com.quanorex.booking.passengers.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.booking.RegisterCustomerForAbandonedShoppingCartUseCase;
import com.quanorex.android.domain.common.useCases.points.GetPointsInfoForFlightUseCase;
import com.quanorex.android.domain.common.useCases.points.GetPointsSummaryUseCase;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.booking.passengers.logic.utils.PassengersInfoValidator;
import com.quanorex.booking.passengers.logic.utils.ValidationErrorMessageComposer;
import com.quanorex.booking.passengers.logic.viewModels.builders.PassengersInfoViewModelBuilder;
import com.quanorex.booking.upselling.logic.viewModels.builders.FareWarningDialogViewModelBuilder;
import com.quanorex.common.ancillaries.ancillaryList.logic.SummaryPointsInfoBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.daos.UserDao;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.services.avm.requests.builders.GetFareRequestBuilder;
import com.quanorex.core.services.orm.requests.builders.CreateOrderRequestBuilder;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph can use this object as a Provider of
 * PassengersInfoPresenter. All fields are final and set once in the constructor, so the factory
 * does not change after it is built.
 */
public final class PassengersInfoPresenter_Factory implements Factory<PassengersInfoPresenter> {
  /**
   * Supplies the booking state passed as the presenter's first constructor argument; each get call
   * asks it again instead of caching a value.
   */
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<PassengersInfoValidator> validatorProvider;

  private final Provider<PassengersInfoPresenterStateBuilder> presenterStateBuilderProvider;

  private final Provider<PassengersInfoViewModelBuilder> passengersInfoViewModelBuilderProvider;

  private final Provider<CreateOrderRequestBuilder> createOrderRequestBuilderProvider;

  private final Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<ValidationErrorMessageComposer> validationErrorMessageComposerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  /**
   * One of two providers of IBSalesforceMarketing. This one feeds the nineteenth presenter
   * argument, while iBSalesforceMarketingProvider feeds the twenty-second.
   */
  private final Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider;

  private final Provider<GetFareRequestBuilder> getFareRequestBuilderProvider;

  private final Provider<FareWarningDialogViewModelBuilder> fareWarningDialogViewModelBuilderProvider;

  /**
   * Second IBSalesforceMarketing provider, differing from ibSalesforceMarketingProvider only in
   * the case of its name. Both have the same type, so swapping them in any argument list in this
   * class would still compile without error. Keep each one in its own position everywhere.
   */
  private final Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider;

  private final Provider<GetPointsInfoForFlightUseCase> getPointsInfoForFlightUseCaseProvider;

  private final Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider;

  private final Provider<SummaryPointsInfoBuilder> summaryPointsInfoBuilderProvider;

  /**
   * Last of the twenty-six providers. It stays last in every argument list in this class to line
   * up with the final parameter of the presenter's constructor.
   */
  private final Provider<RegisterCustomerForAbandonedShoppingCartUseCase> registerCustomerForAbandonedShoppingCartUseCaseProvider;

  /**
   * Stores each provider without calling it, so building the factory resolves no dependency and
   * cannot fail because of one; any provider error surfaces later, from get. No argument is
   * checked for null here, so a null provider shows up only as a NullPointerException when get
   * calls it.
   */
  public PassengersInfoPresenter_Factory(Provider<BookingState> bookingStateProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<PassengersInfoValidator> validatorProvider,
      Provider<PassengersInfoPresenterStateBuilder> presenterStateBuilderProvider,
      Provider<PassengersInfoViewModelBuilder> passengersInfoViewModelBuilderProvider,
      Provider<CreateOrderRequestBuilder> createOrderRequestBuilderProvider,
      Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationErrorMessageComposer> validationErrorMessageComposerProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDao> userDaoProvider,
      Provider<CacheService> cacheServiceProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<GetFareRequestBuilder> getFareRequestBuilderProvider,
      Provider<FareWarningDialogViewModelBuilder> fareWarningDialogViewModelBuilderProvider,
      Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider,
      Provider<GetPointsInfoForFlightUseCase> getPointsInfoForFlightUseCaseProvider,
      Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider,
      Provider<SummaryPointsInfoBuilder> summaryPointsInfoBuilderProvider,
      Provider<RegisterCustomerForAbandonedShoppingCartUseCase> registerCustomerForAbandonedShoppingCartUseCaseProvider) {
    // Plain assignments in parameter order. The fields are final, so this constructor is the only
    // place they can be set.
    this.bookingStateProvider = bookingStateProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.validatorProvider = validatorProvider;
    this.presenterStateBuilderProvider = presenterStateBuilderProvider;
    this.passengersInfoViewModelBuilderProvider = passengersInfoViewModelBuilderProvider;
    this.createOrderRequestBuilderProvider = createOrderRequestBuilderProvider;
    this.bookingTripInfoViewModelBuilderProvider = bookingTripInfoViewModelBuilderProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.validationErrorMessageComposerProvider = validationErrorMessageComposerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDaoProvider = userDaoProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
    this.ibSalesforceMarketingProvider = ibSalesforceMarketingProvider;
    this.getFareRequestBuilderProvider = getFareRequestBuilderProvider;
    this.fareWarningDialogViewModelBuilderProvider = fareWarningDialogViewModelBuilderProvider;
    this.iBSalesforceMarketingProvider = iBSalesforceMarketingProvider;
    this.getPointsInfoForFlightUseCaseProvider = getPointsInfoForFlightUseCaseProvider;
    this.getPointsSummaryUseCaseProvider = getPointsSummaryUseCaseProvider;
    this.summaryPointsInfoBuilderProvider = summaryPointsInfoBuilderProvider;
    this.registerCustomerForAbandonedShoppingCartUseCaseProvider = registerCustomerForAbandonedShoppingCartUseCaseProvider;
  }

  /**
   * Each call yields a separate PassengersInfoPresenter, because newInstance always creates one
   * with new, even when every provider hands back the same shared objects.
   */
  @Override
  public PassengersInfoPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // bookingStateProvider to registerCustomerForAbandonedShoppingCartUseCaseProvider. For
    // example, if the fifth provider throws, the first four have already run, the rest are not
    // called and no presenter is built. Whether repeated calls get the same BookingState or a
    // fresh one depends on what bookingStateProvider returns, not on this method.
    return newInstance(bookingStateProvider.get(), bookingManagerProvider.get(), ancillariesManagerProvider.get(), validatorProvider.get(), presenterStateBuilderProvider.get(), passengersInfoViewModelBuilderProvider.get(), createOrderRequestBuilderProvider.get(), bookingTripInfoViewModelBuilderProvider.get(), userStorageServiceProvider.get(), localizationUtilsProvider.get(), validationErrorMessageComposerProvider.get(), userManagerProvider.get(), userDaoProvider.get(), cacheServiceProvider.get(), dateUtilsProvider.get(), commonsManagerProvider.get(), iBAnalyticsManagerProvider.get(), dmpEventLoggerProvider.get(), ibSalesforceMarketingProvider.get(), getFareRequestBuilderProvider.get(), fareWarningDialogViewModelBuilderProvider.get(), iBSalesforceMarketingProvider.get(), getPointsInfoForFlightUseCaseProvider.get(), getPointsSummaryUseCaseProvider.get(), summaryPointsInfoBuilderProvider.get(), registerCustomerForAbandonedShoppingCartUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same twenty-six providers in
   * the same order and returns a new factory on every call, so wiring code can use it instead of
   * new.
   */
  public static PassengersInfoPresenter_Factory create(
      Provider<BookingState> bookingStateProvider, Provider<BookingManager> bookingManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<PassengersInfoValidator> validatorProvider,
      Provider<PassengersInfoPresenterStateBuilder> presenterStateBuilderProvider,
      Provider<PassengersInfoViewModelBuilder> passengersInfoViewModelBuilderProvider,
      Provider<CreateOrderRequestBuilder> createOrderRequestBuilderProvider,
      Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationErrorMessageComposer> validationErrorMessageComposerProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDao> userDaoProvider,
      Provider<CacheService> cacheServiceProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<GetFareRequestBuilder> getFareRequestBuilderProvider,
      Provider<FareWarningDialogViewModelBuilder> fareWarningDialogViewModelBuilderProvider,
      Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider,
      Provider<GetPointsInfoForFlightUseCase> getPointsInfoForFlightUseCaseProvider,
      Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider,
      Provider<SummaryPointsInfoBuilder> summaryPointsInfoBuilderProvider,
      Provider<RegisterCustomerForAbandonedShoppingCartUseCase> registerCustomerForAbandonedShoppingCartUseCaseProvider) {
    // Forwards the providers unchanged, so the parameter order here must stay identical to the
    // constructor's. A mismatch between two providers of the same type, such as the two
    // IBSalesforceMarketing ones, would still compile.
    return new PassengersInfoPresenter_Factory(bookingStateProvider, bookingManagerProvider, ancillariesManagerProvider, validatorProvider, presenterStateBuilderProvider, passengersInfoViewModelBuilderProvider, createOrderRequestBuilderProvider, bookingTripInfoViewModelBuilderProvider, userStorageServiceProvider, localizationUtilsProvider, validationErrorMessageComposerProvider, userManagerProvider, userDaoProvider, cacheServiceProvider, dateUtilsProvider, commonsManagerProvider, iBAnalyticsManagerProvider, dmpEventLoggerProvider, ibSalesforceMarketingProvider, getFareRequestBuilderProvider, fareWarningDialogViewModelBuilderProvider, iBSalesforceMarketingProvider, getPointsInfoForFlightUseCaseProvider, getPointsSummaryUseCaseProvider, summaryPointsInfoBuilderProvider, registerCustomerForAbandonedShoppingCartUseCaseProvider);
  }

  /**
   * Builds a presenter from already-resolved values and skips the providers entirely. get goes
   * through it, and any caller that already holds concrete dependencies, such as a test, can call
   * it directly.
   */
  public static PassengersInfoPresenter newInstance(BookingState bookingState,
      BookingManager bookingManager, AncillariesManager ancillariesManager,
      PassengersInfoValidator validator, PassengersInfoPresenterStateBuilder presenterStateBuilder,
      PassengersInfoViewModelBuilder passengersInfoViewModelBuilder,
      CreateOrderRequestBuilder createOrderRequestBuilder,
      BookingTripInfoViewModelBuilder bookingTripInfoViewModelBuilder,
      UserStorageService userStorageService, LocalizationUtils localizationUtils,
      ValidationErrorMessageComposer validationErrorMessageComposer, UserManager userManager,
      UserDao userDao, CacheService cacheService, DateUtils dateUtils,
      CommonsManager commonsManager, IBAnalyticsManager iBAnalyticsManager,
      DMPEventLogger dmpEventLogger, IBSalesforceMarketing ibSalesforceMarketing,
      GetFareRequestBuilder getFareRequestBuilder,
      FareWarningDialogViewModelBuilder fareWarningDialogViewModelBuilder,
      IBSalesforceMarketing iBSalesforceMarketing,
      GetPointsInfoForFlightUseCase getPointsInfoForFlightUseCase,
      GetPointsSummaryUseCase getPointsSummaryUseCase,
      SummaryPointsInfoBuilder summaryPointsInfoBuilder,
      RegisterCustomerForAbandonedShoppingCartUseCase registerCustomerForAbandonedShoppingCartUseCase) {
    // Passes the twenty-six values straight to the presenter constructor in the order they
    // arrived. This method does no null checks and no copying, so any validation must happen
    // inside PassengersInfoPresenter itself.
    return new PassengersInfoPresenter(bookingState, bookingManager, ancillariesManager, validator, presenterStateBuilder, passengersInfoViewModelBuilder, createOrderRequestBuilder, bookingTripInfoViewModelBuilder, userStorageService, localizationUtils, validationErrorMessageComposer, userManager, userDao, cacheService, dateUtils, commonsManager, iBAnalyticsManager, dmpEventLogger, ibSalesforceMarketing, getFareRequestBuilder, fareWarningDialogViewModelBuilder, iBSalesforceMarketing, getPointsInfoForFlightUseCase, getPointsSummaryUseCase, summaryPointsInfoBuilder, registerCustomerForAbandonedShoppingCartUseCase);
  }
}
