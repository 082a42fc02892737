/*
 * Creates SearchViewModel instances for dependency injection from twenty-three providers covering
 * navigation, trip search and import, booking, invoice and reshop use cases, validation,
 * localization, analytics, points, notifications and remote configuration. create stores the
 * providers in final fields without resolving any of them. get resolves each one once, in
 * constructor order, and passes the results to newInstance, which calls the SearchViewModel
 * constructor. Beyond the providers themselves, nothing is kept between calls, so each get yields
 * a separate view model. newInstance can also be called directly with ready values, bypassing the
 * providers.
 */
package com.quanorex.android.presentation.screens.mytrips;

import com.quanorex.android.common.common.connect.SearchTripsConnectable;
import com.quanorex.android.common.common.navigation.AppNavigator;
import com.quanorex.android.common.common.navigation.CustomHandleFlowNavigator;
import com.quanorex.android.common.common.navigation.SearchTripsNavigator;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.availability.GetPassengerFreeInformationWithNotificationUseCase;
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase;
import com.quanorex.android.domain.common.useCases.order.AddLocatorToBlackListUseCase;
import com.quanorex.android.domain.common.useCases.order.DeleteSavedOrderUseCase;
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase;
import com.quanorex.android.domain.common.useCases.order.GetLocalImportOrderUseCase;
import com.quanorex.android.domain.common.useCases.points.BuildAndGetPointsSummaryUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.mmb.flightchange.usecases.GetReShopConditionsUseCase;
import com.quanorex.android.domain.mmb.invoices.usecases.GetInvoiceDetailsUseCase;
import com.quanorex.android.domain.mmb.trips.GetBookingStatusSuccessUseCase;
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory, so code expecting a provider of SearchViewModel can take this object and
 * call get on it.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Each of the twenty-three fields below holds a provider rather than a resolved value, so the
   * dependency it names is looked up only when get runs, and again on every later call. All are
   * final and assigned once in the constructor.
   */
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<SearchTripsNavigator> searchTripsNavigatorProvider;

  private final Provider<SearchTripsConnectable> connectableProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * SearchAnalytics and, below, SearchTripsCalculations belong to this same package, which is why
   * neither is imported. SearchAnalytics_Factory in this package is a Factory of SearchAnalytics
   * built from an analytics-manager provider, so it fits this field's type.
   */
  private final Provider<SearchAnalytics> searchAnalyticsProvider;

  private final Provider<CheckinFlowConnector> checkInConnectorProvider;

  private final Provider<SearchTripsCalculations> searchTripsCalculationsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * MoreViewModel_Factory also takes a Provider of GetUserInfoUseCase. Whether both view models
   * end up with the same use case instance depends on that provider's binding, not on either
   * factory.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider;

  private final Provider<GetPassengerFreeInformationWithNotificationUseCase> getPassengerFreeInformationWithNotificationUseCaseProvider;

  private final Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider;

  private final Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider;

  private final Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider;

  private final Provider<AddLocatorToBlackListUseCase> addLocatorToBlackListUseCaseProvider;

  private final Provider<GetBookingStatusSuccessUseCase> getBookingStatusSuccessUseCaseProvider;

  private final Provider<GetInvoiceDetailsUseCase> getInvoiceDetailsUseCaseProvider;

  private final Provider<GetReShopConditionsUseCase> getReshopConditionsUseCaseProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<BuildAndGetPointsSummaryUseCase> buildAndGetPointsSummaryUseCaseProvider;

  /**
   * The notification manager and remote configuration providers likewise appear in
   * MoreViewModel_Factory. Each factory calls its own provider reference during its own get calls.
   */
  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * The custom flow navigator is the last field and the last constructor argument. A new
   * dependency must be added at matching positions in the fields, constructor, get, create and
   * newInstance.
   */
  private final Provider<CustomHandleFlowNavigator> customHandleFlowNavigatorProvider;

  /**
   * Private, so create is the only way to obtain a factory. Providers are stored exactly as
   * received with no null checks, so a null provider fails with a NullPointerException only when
   * get dereferences it.
   */
  private SearchViewModel_Factory(Provider<AppNavigator> navigatorProvider,
      Provider<SearchTripsNavigator> searchTripsNavigatorProvider,
      Provider<SearchTripsConnectable> connectableProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<CheckinFlowConnector> checkInConnectorProvider,
      Provider<SearchTripsCalculations> searchTripsCalculationsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider,
      Provider<GetPassengerFreeInformationWithNotificationUseCase> getPassengerFreeInformationWithNotificationUseCaseProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider,
      Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider,
      Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider,
      Provider<AddLocatorToBlackListUseCase> addLocatorToBlackListUseCaseProvider,
      Provider<GetBookingStatusSuccessUseCase> getBookingStatusSuccessUseCaseProvider,
      Provider<GetInvoiceDetailsUseCase> getInvoiceDetailsUseCaseProvider,
      Provider<GetReShopConditionsUseCase> getReshopConditionsUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<BuildAndGetPointsSummaryUseCase> buildAndGetPointsSummaryUseCaseProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CustomHandleFlowNavigator> customHandleFlowNavigatorProvider) {
    // Assignments mirror the parameter list one to one. Since all twenty-three provider types
    // differ, swapping two of them here would not compile.
    this.navigatorProvider = navigatorProvider;
    this.searchTripsNavigatorProvider = searchTripsNavigatorProvider;
    this.connectableProvider = connectableProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.searchAnalyticsProvider = searchAnalyticsProvider;
    this.checkInConnectorProvider = checkInConnectorProvider;
    this.searchTripsCalculationsProvider = searchTripsCalculationsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getBookingInformationUseCaseProvider = getBookingInformationUseCaseProvider;
    this.getPassengerFreeInformationWithNotificationUseCaseProvider = getPassengerFreeInformationWithNotificationUseCaseProvider;
    this.getImportOrderUseCaseProvider = getImportOrderUseCaseProvider;
    this.getLocalImportOrderUseCaseProvider = getLocalImportOrderUseCaseProvider;
    this.deleteSavedOrderUseCaseProvider = deleteSavedOrderUseCaseProvider;
    this.addLocatorToBlackListUseCaseProvider = addLocatorToBlackListUseCaseProvider;
    this.getBookingStatusSuccessUseCaseProvider = getBookingStatusSuccessUseCaseProvider;
    this.getInvoiceDetailsUseCaseProvider = getInvoiceDetailsUseCaseProvider;
    this.getReshopConditionsUseCaseProvider = getReshopConditionsUseCaseProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.buildAndGetPointsSummaryUseCaseProvider = buildAndGetPointsSummaryUseCaseProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.customHandleFlowNavigatorProvider = customHandleFlowNavigatorProvider;
  }

  /**
   * Every call resolves all twenty-three providers and builds a new SearchViewModel, with no
   * caching in this class. The arguments are evaluated left to right, so an exception from one
   * provider stops the call before later providers are touched or the constructor runs.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(navigatorProvider.get(), searchTripsNavigatorProvider.get(), connectableProvider.get(), parameterServiceProvider.get(), searchAnalyticsProvider.get(), checkInConnectorProvider.get(), searchTripsCalculationsProvider.get(), localizationUtilsProvider.get(), getUserInfoUseCaseProvider.get(), getBookingInformationUseCaseProvider.get(), getPassengerFreeInformationWithNotificationUseCaseProvider.get(), getImportOrderUseCaseProvider.get(), getLocalImportOrderUseCaseProvider.get(), deleteSavedOrderUseCaseProvider.get(), addLocatorToBlackListUseCaseProvider.get(), getBookingStatusSuccessUseCaseProvider.get(), getInvoiceDetailsUseCaseProvider.get(), getReshopConditionsUseCaseProvider.get(), validationUtilsProvider.get(), buildAndGetPointsSummaryUseCaseProvider.get(), iberiaNotificationManagerProvider.get(), remoteConfigurationProvider.get(), customHandleFlowNavigatorProvider.get());
  }

  /**
   * Static entry point for obtaining the factory. It only wraps the providers, so creating the
   * factory triggers no dependency lookups.
   */
  public static SearchViewModel_Factory create(Provider<AppNavigator> navigatorProvider,
      Provider<SearchTripsNavigator> searchTripsNavigatorProvider,
      Provider<SearchTripsConnectable> connectableProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<CheckinFlowConnector> checkInConnectorProvider,
      Provider<SearchTripsCalculations> searchTripsCalculationsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider,
      Provider<GetPassengerFreeInformationWithNotificationUseCase> getPassengerFreeInformationWithNotificationUseCaseProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider,
      Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider,
      Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider,
      Provider<AddLocatorToBlackListUseCase> addLocatorToBlackListUseCaseProvider,
      Provider<GetBookingStatusSuccessUseCase> getBookingStatusSuccessUseCaseProvider,
      Provider<GetInvoiceDetailsUseCase> getInvoiceDetailsUseCaseProvider,
      Provider<GetReShopConditionsUseCase> getReshopConditionsUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<BuildAndGetPointsSummaryUseCase> buildAndGetPointsSummaryUseCaseProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CustomHandleFlowNavigator> customHandleFlowNavigatorProvider) {
    // Argument order must match the private constructor's parameter order exactly.
    return new SearchViewModel_Factory(navigatorProvider, searchTripsNavigatorProvider, connectableProvider, parameterServiceProvider, searchAnalyticsProvider, checkInConnectorProvider, searchTripsCalculationsProvider, localizationUtilsProvider, getUserInfoUseCaseProvider, getBookingInformationUseCaseProvider, getPassengerFreeInformationWithNotificationUseCaseProvider, getImportOrderUseCaseProvider, getLocalImportOrderUseCaseProvider, deleteSavedOrderUseCaseProvider, addLocatorToBlackListUseCaseProvider, getBookingStatusSuccessUseCaseProvider, getInvoiceDetailsUseCaseProvider, getReshopConditionsUseCaseProvider, validationUtilsProvider, buildAndGetPointsSummaryUseCaseProvider, iberiaNotificationManagerProvider, remoteConfigurationProvider, customHandleFlowNavigatorProvider);
  }

  /**
   * Builds the view model from already resolved values, which lets a caller skip providers
   * entirely. It does no checks of its own and forwards each argument, in the same order, to the
   * SearchViewModel constructor.
   */
  public static SearchViewModel newInstance(AppNavigator navigator,
      SearchTripsNavigator searchTripsNavigator, SearchTripsConnectable connectable,
      ParameterService parameterService, SearchAnalytics searchAnalytics,
      CheckinFlowConnector checkInConnector, SearchTripsCalculations searchTripsCalculations,
      LocalizationUtils localizationUtils, GetUserInfoUseCase getUserInfoUseCase,
      GetBookingInformationUseCase getBookingInformationUseCase,
      GetPassengerFreeInformationWithNotificationUseCase getPassengerFreeInformationWithNotificationUseCase, GetImportOrderUseCase getImportOrderUseCase,
      GetLocalImportOrderUseCase getLocalImportOrderUseCase,
      DeleteSavedOrderUseCase deleteSavedOrderUseCase,
      AddLocatorToBlackListUseCase addLocatorToBlackListUseCase,
      GetBookingStatusSuccessUseCase getBookingStatusSuccessUseCase,
      GetInvoiceDetailsUseCase getInvoiceDetailsUseCase,
      GetReShopConditionsUseCase getReshopConditionsUseCase, ValidationUtils validationUtils,
      BuildAndGetPointsSummaryUseCase buildAndGetPointsSummaryUseCase,
      IberiaNotificationManager iberiaNotificationManager,
      RemoteConfiguration remoteConfiguration, CustomHandleFlowNavigator customHandleFlowNavigator) {
    // This is a positional call, so the parameter list of this method and the SearchViewModel
    // constructor must change together.
    return new SearchViewModel(navigator, searchTripsNavigator, connectable, parameterService, searchAnalytics, checkInConnector, searchTripsCalculations, localizationUtils, getUserInfoUseCase, getBookingInformationUseCase, getPassengerFreeInformationWithNotificationUseCase, getImportOrderUseCase, getLocalImportOrderUseCase, deleteSavedOrderUseCase, addLocatorToBlackListUseCase, getBookingStatusSuccessUseCase, getInvoiceDetailsUseCase, getReshopConditionsUseCase, validationUtils, buildAndGetPointsSummaryUseCase, iberiaNotificationManager, remoteConfiguration, customHandleFlowNavigator);
  }
}
