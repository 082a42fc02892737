/*
 * A Dagger Factory that builds a new PassengersAndContactPresenter on every get() call. It pulls
 * one value from each of nine providers and passes them positionally to the presenter's
 * constructor. create() is the only way to obtain a factory. newInstance() builds a presenter
 * directly from instances the caller already holds.
 */
package com.quanorex.airShuttle.passengers.logic;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.airShuttle.passengers.logic.state.PassengersAndContactPresenterStateBuilder;
import com.quanorex.airShuttle.passengers.logic.utils.PassengersAndContactStateUpdater;
import com.quanorex.airShuttle.passengers.logic.utils.PassengersAndContactValidator;
import com.quanorex.airShuttle.passengers.logic.viewModels.builders.PassengersAndContactViewModelBuilder;
import com.quanorex.booking.passengers.logic.utils.ValidationErrorMessageComposer;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.services.orm.requests.builders.ChangeOrderContactInfoRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengersAndContactPresenter_Factory implements Factory<PassengersAndContactPresenter> {
  /**
   * The factory holds providers, not values, so each get() asks every provider again. Whether that
   * yields a shared or a fresh object depends on how each provider is bound.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<PassengersAndContactPresenterStateBuilder> presenterStateBuilderProvider;

  private final Provider<PassengersAndContactViewModelBuilder> passengersAndContactViewModelBuilderProvider;

  private final Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider;

  private final Provider<PassengersAndContactStateUpdater> passengersAndContactStateUpdaterProvider;

  private final Provider<PassengersAndContactValidator> passengersAndContactValidatorProvider;

  private final Provider<AirShuttleManager> airShuttleManagerProvider;

  private final Provider<ValidationErrorMessageComposer> validationErrorMessageComposerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so instances come only through create(). No argument is null-checked, so a null
   * provider fails only when get() first calls it.
   */
  private PassengersAndContactPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<PassengersAndContactPresenterStateBuilder> presenterStateBuilderProvider,
      Provider<PassengersAndContactViewModelBuilder> passengersAndContactViewModelBuilderProvider,
      Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider,
      Provider<PassengersAndContactStateUpdater> passengersAndContactStateUpdaterProvider,
      Provider<PassengersAndContactValidator> passengersAndContactValidatorProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<ValidationErrorMessageComposer> validationErrorMessageComposerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.presenterStateBuilderProvider = presenterStateBuilderProvider;
    this.passengersAndContactViewModelBuilderProvider = passengersAndContactViewModelBuilderProvider;
    this.changeOrderContactInfoRequestBuilderProvider = changeOrderContactInfoRequestBuilderProvider;
    this.passengersAndContactStateUpdaterProvider = passengersAndContactStateUpdaterProvider;
    this.passengersAndContactValidatorProvider = passengersAndContactValidatorProvider;
    this.airShuttleManagerProvider = airShuttleManagerProvider;
    this.validationErrorMessageComposerProvider = validationErrorMessageComposerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public PassengersAndContactPresenter get() {
    // The arguments follow the same order as newInstance's parameters. All nine parameter types
    // differ, so a wrong order fails to compile instead of passing the wrong dependency.
    return newInstance(
        airShuttleStateProvider.get(),
        presenterStateBuilderProvider.get(),
        passengersAndContactViewModelBuilderProvider.get(),
        changeOrderContactInfoRequestBuilderProvider.get(),
        passengersAndContactStateUpdaterProvider.get(),
        passengersAndContactValidatorProvider.get(),
        airShuttleManagerProvider.get(),
        validationErrorMessageComposerProvider.get(),
        iBAnalyticsManagerProvider.get());
  }

  /**
   * This only wires the providers together. Nothing is resolved until get() is called, so building
   * the factory does not build any dependency.
   */
  public static PassengersAndContactPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<PassengersAndContactPresenterStateBuilder> presenterStateBuilderProvider,
      Provider<PassengersAndContactViewModelBuilder> passengersAndContactViewModelBuilderProvider,
      Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider,
      Provider<PassengersAndContactStateUpdater> passengersAndContactStateUpdaterProvider,
      Provider<PassengersAndContactValidator> passengersAndContactValidatorProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<ValidationErrorMessageComposer> validationErrorMessageComposerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new PassengersAndContactPresenter_Factory(airShuttleStateProvider, presenterStateBuilderProvider, passengersAndContactViewModelBuilderProvider, changeOrderContactInfoRequestBuilderProvider, passengersAndContactStateUpdaterProvider, passengersAndContactValidatorProvider, airShuttleManagerProvider, validationErrorMessageComposerProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Skips the providers, so each call builds one presenter from exactly the objects passed in.
   * Inside this method the identifier IBAnalyticsManager in an expression names the parameter, not
   * the type.
   */
  public static PassengersAndContactPresenter newInstance(AirShuttleState airShuttleState,
      PassengersAndContactPresenterStateBuilder presenterStateBuilder,
      PassengersAndContactViewModelBuilder passengersAndContactViewModelBuilder,
      ChangeOrderContactInfoRequestBuilder changeOrderContactInfoRequestBuilder,
      PassengersAndContactStateUpdater passengersAndContactStateUpdater,
      PassengersAndContactValidator passengersAndContactValidator,
      AirShuttleManager airShuttleManager, ValidationErrorMessageComposer validationErrorMessageComposer,
      IBAnalyticsManager IBAnalyticsManager) {
    return new PassengersAndContactPresenter(airShuttleState, presenterStateBuilder, passengersAndContactViewModelBuilder, changeOrderContactInfoRequestBuilder, passengersAndContactStateUpdater, passengersAndContactValidator, airShuttleManager, validationErrorMessageComposer, IBAnalyticsManager);
  }
}
