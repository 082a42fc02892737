/*
 * Supplies OnHoldPresenter objects to Dagger from eighteen dependencies. These cover trip and
 * booking state, localization, dates, analytics, saved-order deletion, points summary, price
 * breakdown, parameters, payment issuing and payment detail calls, payment methods,
 * express-checkout availability and analytics, and remote configuration. create stores one
 * provider per dependency, get() resolves them all at call time, and newInstance passes the values
 * to the presenter's constructor. The same ordered list repeats in the fields, the constructor,
 * create, get and newInstance, so adding or removing a dependency means changing all five in the
 * same position.
 */
package com.quanorex.trips.onhold.logic;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.order.DeleteSavedOrderUseCase;
import com.quanorex.android.domain.common.useCases.payment.CheckExpressCheckoutAvailabilityUseCase;
import com.quanorex.android.domain.common.useCases.points.BuildAndGetPointsSummaryUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy;
import com.quanorex.android.domain.payment.usecase.PostAFOPPaymentDetailUseCase;
import com.quanorex.android.domain.payment.usecase.PostIssuePaymentUseCase;
import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper;
import com.quanorex.android.features.payment.screens.googlepay.ExpressCheckoutAnalytics;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;
import com.quanorex.trips.onhold.logic.viewmodel.OnHoldViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnHoldPresenter_Factory implements Factory<OnHoldPresenter> {
  /**
   * One provider per presenter dependency. None is called until get() runs, so creating the
   * factory does not create any dependency.
   */
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<BookingState> bookingStateProvider;

  private final Provider<OnHoldViewModelBuilder> onHoldViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * Named getPointsSummaryUseCaseProvider although it holds a BuildAndGetPointsSummaryUseCase
   * provider. The same name carries through create and newInstance, so search by this name rather
   * than by the type.
   */
  private final Provider<BuildAndGetPointsSummaryUseCase> getPointsSummaryUseCaseProvider;

  private final Provider<PriceBreakdownHelper> priceBreakdownHelperProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<PostIssuePaymentUseCase> issuePaymentUseCaseProvider;

  private final Provider<PostAFOPPaymentDetailUseCase> paymentAFOPPaymentDetailUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCaseLegacy> paymentMethodsUseCaseProvider;

  private final Provider<CheckExpressCheckoutAvailabilityUseCase> expressCheckoutAvailabilityUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<ExpressCheckoutAnalytics> expressCheckoutAnalyticsProvider;

  /**
   * Private, so instances come only from create, which passes its arguments through as given and
   * in the same order.
   */
  private OnHoldPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider, Provider<BookingState> bookingStateProvider,
      Provider<OnHoldViewModelBuilder> onHoldViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<BuildAndGetPointsSummaryUseCase> getPointsSummaryUseCaseProvider,
      Provider<PriceBreakdownHelper> priceBreakdownHelperProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<PostIssuePaymentUseCase> issuePaymentUseCaseProvider,
      Provider<PostAFOPPaymentDetailUseCase> paymentAFOPPaymentDetailUseCaseProvider,
      Provider<GetPaymentMethodsUseCaseLegacy> paymentMethodsUseCaseProvider,
      Provider<CheckExpressCheckoutAvailabilityUseCase> expressCheckoutAvailabilityUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<ExpressCheckoutAnalytics> expressCheckoutAnalyticsProvider) {
    // Plain assignments in parameter order. The fields are final, so a factory's providers cannot
    // be replaced once it exists.
    this.tripsStateProvider = tripsStateProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.bookingStateProvider = bookingStateProvider;
    this.onHoldViewModelBuilderProvider = onHoldViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.deleteSavedOrderUseCaseProvider = deleteSavedOrderUseCaseProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.getPointsSummaryUseCaseProvider = getPointsSummaryUseCaseProvider;
    this.priceBreakdownHelperProvider = priceBreakdownHelperProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.issuePaymentUseCaseProvider = issuePaymentUseCaseProvider;
    this.paymentAFOPPaymentDetailUseCaseProvider = paymentAFOPPaymentDetailUseCaseProvider;
    this.paymentMethodsUseCaseProvider = paymentMethodsUseCaseProvider;
    this.expressCheckoutAvailabilityUseCaseProvider = expressCheckoutAvailabilityUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.expressCheckoutAnalyticsProvider = expressCheckoutAnalyticsProvider;
  }

  /**
   * Each call resolves all eighteen providers again, so two presenters built from one factory mean
   * 36 provider calls. Whether those presenters share, say, one BookingState depends on how that
   * provider is bound, not on this factory.
   */
  @Override
  public OnHoldPresenter get() {
    // Java evaluates these arguments left to right, so tripsStateProvider is asked first and
    // expressCheckoutAnalyticsProvider last. If any get() throws, the later providers are not
    // called and no presenter is built.
    return newInstance(tripsStateProvider.get(), tripsManagerProvider.get(), bookingStateProvider.get(), onHoldViewModelBuilderProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get(), dateUtilsProvider.get(), deleteSavedOrderUseCaseProvider.get(), userStorageServiceProvider.get(), getPointsSummaryUseCaseProvider.get(), priceBreakdownHelperProvider.get(), parameterServiceProvider.get(), issuePaymentUseCaseProvider.get(), paymentAFOPPaymentDetailUseCaseProvider.get(), paymentMethodsUseCaseProvider.get(), expressCheckoutAvailabilityUseCaseProvider.get(), remoteConfigurationProvider.get(), expressCheckoutAnalyticsProvider.get());
  }

  /**
   * Static entry point for wiring this factory into a component. It forwards the eighteen
   * providers as given to the private constructor.
   */
  public static OnHoldPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider, Provider<BookingState> bookingStateProvider,
      Provider<OnHoldViewModelBuilder> onHoldViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<BuildAndGetPointsSummaryUseCase> getPointsSummaryUseCaseProvider,
      Provider<PriceBreakdownHelper> priceBreakdownHelperProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<PostIssuePaymentUseCase> issuePaymentUseCaseProvider,
      Provider<PostAFOPPaymentDetailUseCase> paymentAFOPPaymentDetailUseCaseProvider,
      Provider<GetPaymentMethodsUseCaseLegacy> paymentMethodsUseCaseProvider,
      Provider<CheckExpressCheckoutAvailabilityUseCase> expressCheckoutAvailabilityUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<ExpressCheckoutAnalytics> expressCheckoutAnalyticsProvider) {
    // Argument order here must match the private constructor's parameter order exactly, or the
    // providers land in the wrong fields.
    return new OnHoldPresenter_Factory(tripsStateProvider, tripsManagerProvider, bookingStateProvider, onHoldViewModelBuilderProvider, localizationUtilsProvider, iBAnalyticsManagerProvider, dateUtilsProvider, deleteSavedOrderUseCaseProvider, userStorageServiceProvider, getPointsSummaryUseCaseProvider, priceBreakdownHelperProvider, parameterServiceProvider, issuePaymentUseCaseProvider, paymentAFOPPaymentDetailUseCaseProvider, paymentMethodsUseCaseProvider, expressCheckoutAvailabilityUseCaseProvider, remoteConfigurationProvider, expressCheckoutAnalyticsProvider);
  }

  /**
   * Builds the presenter without providers, which lets callers such as tests supply each
   * dependency directly. The parameter order must follow OnHoldPresenter's constructor, because
   * the values are passed on by position.
   */
  public static OnHoldPresenter newInstance(TripsState tripsState, TripsManager tripsManager,
      BookingState bookingState, OnHoldViewModelBuilder onHoldViewModelBuilder,
      LocalizationUtils localizationUtils, IBAnalyticsManager IBAnalyticsManager, DateUtils dateUtils,
      DeleteSavedOrderUseCase deleteSavedOrderUseCase, UserStorageService userStorageService,
      BuildAndGetPointsSummaryUseCase getPointsSummaryUseCase,
      PriceBreakdownHelper priceBreakdownHelper, ParameterService parameterService,
      PostIssuePaymentUseCase issuePaymentUseCase,
      PostAFOPPaymentDetailUseCase paymentAFOPPaymentDetailUseCase,
      GetPaymentMethodsUseCaseLegacy paymentMethodsUseCase,
      CheckExpressCheckoutAvailabilityUseCase expressCheckoutAvailabilityUseCase,
      RemoteConfiguration remoteConfiguration, ExpressCheckoutAnalytics expressCheckoutAnalytics) {
    // The parameter IBAnalyticsManager has the same name as its type. In this expression Java
    // reads it as the variable, so the presenter receives the analytics instance passed in.
    return new OnHoldPresenter(tripsState, tripsManager, bookingState, onHoldViewModelBuilder, localizationUtils, IBAnalyticsManager, dateUtils, deleteSavedOrderUseCase, userStorageService, getPointsSummaryUseCase, priceBreakdownHelper, parameterService, issuePaymentUseCase, paymentAFOPPaymentDetailUseCase, paymentMethodsUseCase, expressCheckoutAvailabilityUseCase, remoteConfiguration, expressCheckoutAnalytics);
  }
}
