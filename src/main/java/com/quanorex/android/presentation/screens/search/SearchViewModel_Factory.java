/*
 * Assembles a SearchViewModel from eighteen injected dependencies: navigators, a connectable,
 * parameter storage, a check-in connector, a notification manager, trip calculations, localization
 * utilities and a set of booking, order, user and invoice use cases. The static create method
 * captures one Provider per dependency, get() asks each provider for an object and forwards them
 * all through newInstance, and newInstance is the only place that calls the view-model
 * constructor. The factory keeps no state beyond the providers fixed at construction, so each
 * get() call yields a new SearchViewModel built from whatever the providers return at that moment.
 */
package com.quanorex.android.presentation.screens.search;

import com.quanorex.android.common.connect.SearchTripsConnectable;
import com.quanorex.android.common.navigation.AppNavigator;
import com.quanorex.android.common.navigation.SearchTripsNavigator;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.android.common.storage.ParameterService;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.availability.GetPassengerFreeInformationUseCase;
import com.quanorex.android.domain.useCases.checkin.GetBookingInformationUseCase;
import com.quanorex.android.domain.useCases.invoice.GetInvoiceDetailsUseCase;
import com.quanorex.android.domain.common.useCases.order.AddLocatorToBlackListUseCase;
import com.quanorex.android.domain.useCases.order.DeleteSavedOrderUseCase;
import com.quanorex.android.domain.useCases.order.GetImportOrderUseCase;
import com.quanorex.android.domain.useCases.order.GetLocalImportOrderUseCase;
import com.quanorex.android.domain.useCases.trips.GetBookingStatusSuccessUseCase;
import com.quanorex.android.domain.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Every provider field is final and set once in the constructor, and none is queried until get()
   * runs, so creating the factory resolves no dependency; each one is resolved only when a view
   * model is requested.
   */
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<SearchTripsNavigator> searchTripsNavigatorProvider;

  private final Provider<SearchTripsConnectable> connectableProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<CheckinFlowConnector> checkInConnectorProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<SearchTripsCalculations> searchTripsCalculationsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperProvider;

  private final Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider;

  private final Provider<GetPassengerFreeInformationUseCase> getPassengerFreeInformationUseCaseProvider;

  private final Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider;

  private final Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider;

  private final Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider;

  private final Provider<AddLocatorToBlackListUseCase> addLocatorToBlackListUseCaseProvider;

  private final Provider<GetBookingStatusSuccessUseCase> getBookingStatusSuccessUseCaseProvider;

  private final Provider<GetInvoiceDetailsUseCase> getInvoiceDetailsUseCaseProvider;

  /**
   * The constructor performs no null checks, so a null provider is accepted here and surfaces as a
   * NullPointerException only when get() calls it.
   */
  public SearchViewModel_Factory(Provider<AppNavigator> navigatorProvider,
      Provider<SearchTripsNavigator> searchTripsNavigatorProvider,
      Provider<SearchTripsConnectable> connectableProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<CheckinFlowConnector> checkInConnectorProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<SearchTripsCalculations> searchTripsCalculationsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider,
      Provider<GetPassengerFreeInformationUseCase> getPassengerFreeInformationUseCaseProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider,
      Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider,
      Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider,
      Provider<AddLocatorToBlackListUseCase> addLocatorToBlackListUseCaseProvider,
      Provider<GetBookingStatusSuccessUseCase> getBookingStatusSuccessUseCaseProvider,
      Provider<GetInvoiceDetailsUseCase> getInvoiceDetailsUseCaseProvider) {
    // Assignments mirror the parameter list one to one; adding or removing a dependency means
    // changing this constructor, create, get and newInstance together, keeping the same position
    // in all four.
    this.navigatorProvider = navigatorProvider;
    this.searchTripsNavigatorProvider = searchTripsNavigatorProvider;
    this.connectableProvider = connectableProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.checkInConnectorProvider = checkInConnectorProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.searchTripsCalculationsProvider = searchTripsCalculationsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.pushNotificationCountHelperProvider = pushNotificationCountHelperProvider;
    this.getBookingInformationUseCaseProvider = getBookingInformationUseCaseProvider;
    this.getPassengerFreeInformationUseCaseProvider = getPassengerFreeInformationUseCaseProvider;
    this.getImportOrderUseCaseProvider = getImportOrderUseCaseProvider;
    this.getLocalImportOrderUseCaseProvider = getLocalImportOrderUseCaseProvider;
    this.deleteSavedOrderUseCaseProvider = deleteSavedOrderUseCaseProvider;
    this.addLocatorToBlackListUseCaseProvider = addLocatorToBlackListUseCaseProvider;
    this.getBookingStatusSuccessUseCaseProvider = getBookingStatusSuccessUseCaseProvider;
    this.getInvoiceDetailsUseCaseProvider = getInvoiceDetailsUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in declaration order,
   * from the navigator to the invoice-details use case, exactly once each: one SearchViewModel
   * costs eighteen provider calls. Whether a call returns a fresh object or a shared one depends
   * on the scope the graph gives that binding, not on this factory. If any provider throws, the
   * providers after it are not queried and no view model is built.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(navigatorProvider.get(), searchTripsNavigatorProvider.get(), connectableProvider.get(), parameterServiceProvider.get(), checkInConnectorProvider.get(), iberiaNotificationManagerProvider.get(), searchTripsCalculationsProvider.get(), localizationUtilsProvider.get(), getUserInfoUseCaseProvider.get(), pushNotificationCountHelperProvider.get(), getBookingInformationUseCaseProvider.get(), getPassengerFreeInformationUseCaseProvider.get(), getImportOrderUseCaseProvider.get(), getLocalImportOrderUseCaseProvider.get(), deleteSavedOrderUseCaseProvider.get(), addLocatorToBlackListUseCaseProvider.get(), getBookingStatusSuccessUseCaseProvider.get(), getInvoiceDetailsUseCaseProvider.get());
  }

  /**
   * Static wiring entry point: it forwards the eighteen providers to the constructor in the same
   * order and queries none of them.
   */
  public static SearchViewModel_Factory create(Provider<AppNavigator> navigatorProvider,
      Provider<SearchTripsNavigator> searchTripsNavigatorProvider,
      Provider<SearchTripsConnectable> connectableProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<CheckinFlowConnector> checkInConnectorProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<SearchTripsCalculations> searchTripsCalculationsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider,
      Provider<GetPassengerFreeInformationUseCase> getPassengerFreeInformationUseCaseProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider,
      Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider,
      Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider,
      Provider<AddLocatorToBlackListUseCase> addLocatorToBlackListUseCaseProvider,
      Provider<GetBookingStatusSuccessUseCase> getBookingStatusSuccessUseCaseProvider,
      Provider<GetInvoiceDetailsUseCase> getInvoiceDetailsUseCaseProvider) {
    return new SearchViewModel_Factory(navigatorProvider, searchTripsNavigatorProvider, connectableProvider, parameterServiceProvider, checkInConnectorProvider, iberiaNotificationManagerProvider, searchTripsCalculationsProvider, localizationUtilsProvider, getUserInfoUseCaseProvider, pushNotificationCountHelperProvider, getBookingInformationUseCaseProvider, getPassengerFreeInformationUseCaseProvider, getImportOrderUseCaseProvider, getLocalImportOrderUseCaseProvider, deleteSavedOrderUseCaseProvider, addLocatorToBlackListUseCaseProvider, getBookingStatusSuccessUseCaseProvider, getInvoiceDetailsUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies instead of providers, so a caller holding concrete objects
   * can build a SearchViewModel directly; the argument order must match the SearchViewModel
   * constructor position by position, and get() relies on the same order when it forwards provider
   * results.
   */
  public static SearchViewModel newInstance(AppNavigator navigator,
      SearchTripsNavigator searchTripsNavigator, SearchTripsConnectable connectable,
      ParameterService parameterService, CheckinFlowConnector checkInConnector,
      IberiaNotificationManager iberiaNotificationManager,
      SearchTripsCalculations searchTripsCalculations, LocalizationUtils localizationUtils,
      GetUserInfoUseCase getUserInfoUseCase,
      PushNotificationCountHelper pushNotificationCountHelper,
      GetBookingInformationUseCase getBookingInformationUseCase,
      GetPassengerFreeInformationUseCase getPassengerFreeInformationUseCase,
      GetImportOrderUseCase getImportOrderUseCase,
      GetLocalImportOrderUseCase getLocalImportOrderUseCase,
      DeleteSavedOrderUseCase deleteSavedOrderUseCase,
      AddLocatorToBlackListUseCase addLocatorToBlackListUseCase,
      GetBookingStatusSuccessUseCase getBookingStatusSuccessUseCase,
      GetInvoiceDetailsUseCase getInvoiceDetailsUseCase) {
    // Each argument passes straight through with no checks or defaults, so a null dependency
    // reaches the SearchViewModel constructor unchanged.
    return new SearchViewModel(navigator, searchTripsNavigator, connectable, parameterService, checkInConnector, iberiaNotificationManager, searchTripsCalculations, localizationUtils, getUserInfoUseCase, pushNotificationCountHelper, getBookingInformationUseCase, getPassengerFreeInformationUseCase, getImportOrderUseCase, getLocalImportOrderUseCase, deleteSavedOrderUseCase, addLocatorToBlackListUseCase, getBookingStatusSuccessUseCase, getInvoiceDetailsUseCase);
  }
}
