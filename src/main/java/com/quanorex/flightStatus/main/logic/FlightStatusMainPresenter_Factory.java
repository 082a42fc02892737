/*
 * Supplies FlightStatusMainPresenter objects to Dagger from five providers: user manager, user
 * storage, analytics manager, flight status state and a use case for pending flown saved orders.
 * create only stores the providers, and nothing is resolved until get, which reads each provider
 * once and hands the values to newInstance. newInstance passes the same five arguments
 * positionally to the presenter constructor. Changing that constructor's parameters therefore
 * means changing the fields, the private constructor, create, get and newInstance together.
 */
package com.quanorex.flightStatus.main.logic;

import com.quanorex.android.domain.common.useCases.order.GetPendingFlownSavedOrdersUseCase;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.flightStatus.common.logic.FlightStatusState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightStatusMainPresenter_Factory
    implements Factory<FlightStatusMainPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private final Provider<FlightStatusState> flightStatusStateProvider;

  private final Provider<GetPendingFlownSavedOrdersUseCase>
      getPendingFlownSavedOrdersUseCaseProvider;

  private FlightStatusMainPresenter_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.flightStatusStateProvider = flightStatusStateProvider;
    this.getPendingFlownSavedOrdersUseCaseProvider = getPendingFlownSavedOrdersUseCaseProvider;
  }

  @Override
  public FlightStatusMainPresenter get() {
    // Each call builds a new presenter; Java evaluates the five provider reads left to right, in
    // the same order as the constructor parameters.
    return newInstance(
        userManagerProvider.get(),
        userStorageServiceProvider.get(),
        ibAnalyticsManagerProvider.get(),
        flightStatusStateProvider.get(),
        getPendingFlownSavedOrdersUseCaseProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to obtain the factory; it
   * resolves none of the providers yet.
   */
  public static FlightStatusMainPresenter_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider) {
    return new FlightStatusMainPresenter_Factory(
        userManagerProvider,
        userStorageServiceProvider,
        ibAnalyticsManagerProvider,
        flightStatusStateProvider,
        getPendingFlownSavedOrdersUseCaseProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build a presenter without providers; it
   * adds no argument checks of its own.
   */
  public static FlightStatusMainPresenter newInstance(
      UserManager userManager,
      UserStorageService userStorageService,
      IBAnalyticsManager ibAnalyticsManager,
      FlightStatusState flightStatusState,
      GetPendingFlownSavedOrdersUseCase getPendingFlownSavedOrdersUseCase) {
    return new FlightStatusMainPresenter(
        userManager,
        userStorageService,
        ibAnalyticsManager,
        flightStatusState,
        getPendingFlownSavedOrdersUseCase);
  }
}
