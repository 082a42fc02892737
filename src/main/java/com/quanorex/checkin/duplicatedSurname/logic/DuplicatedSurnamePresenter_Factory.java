/*
 * Builds DuplicatedSurnamePresenter objects for Dagger. It holds one Provider per presenter
 * dependency. Each get() call asks every provider for a value and passes all six, in a fixed
 * order, to newInstance(), which calls the presenter constructor. So every get() returns a new
 * presenter, while whether the dependencies are shared depends on what each provider returns. The
 * constructor is private, so create() is the only way to get a factory, and newInstance() lets
 * code that already has the dependencies skip the providers.
 */
package com.quanorex.checkin.duplicatedSurname.logic;

import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.duplicatedSurname.logic.viewmodel.DuplicatedSurnameViewModelBuilder;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DuplicatedSurnamePresenter_Factory implements Factory<DuplicatedSurnamePresenter> {
  // Providers are stored, not resolved. No dependency is requested until get() runs, and each
  // get() requests all of them again.
  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider;

  private final Provider<DuplicatedSurnameViewModelBuilder> duplicatedSurnameViewModelBuilderProvider;

  private final Provider<DuplicatedSurnameValidator> duplicatedSurnameValidatorProvider;

  private DuplicatedSurnamePresenter_Factory(
      Provider<CheckinManager> checkinManagerProvider,
      Provider<CheckinState> checkinStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider,
      Provider<DuplicatedSurnameViewModelBuilder> duplicatedSurnameViewModelBuilderProvider,
      Provider<DuplicatedSurnameValidator> duplicatedSurnameValidatorProvider) {
    this.checkinManagerProvider = checkinManagerProvider;
    this.checkinStateProvider = checkinStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.checkinToAirShuttleStateBridgeProvider = checkinToAirShuttleStateBridgeProvider;
    this.duplicatedSurnameViewModelBuilderProvider = duplicatedSurnameViewModelBuilderProvider;
    this.duplicatedSurnameValidatorProvider = duplicatedSurnameValidatorProvider;
  }

  @Override
  public DuplicatedSurnamePresenter get() {
    // The argument order must match the newInstance() parameters. The six get() calls run left to
    // right, so if one provider throws, the later ones are never asked and no presenter is built.
    return newInstance(checkinManagerProvider.get(), checkinStateProvider.get(), localizationUtilsProvider.get(), checkinToAirShuttleStateBridgeProvider.get(), duplicatedSurnameViewModelBuilderProvider.get(), duplicatedSurnameValidatorProvider.get());
  }

  // Wraps the given providers in a new factory on every call, with nothing cached, so two create()
  // calls give two separate factories.
  public static DuplicatedSurnamePresenter_Factory create(
      Provider<CheckinManager> checkinManagerProvider,
      Provider<CheckinState> checkinStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider,
      Provider<DuplicatedSurnameViewModelBuilder> duplicatedSurnameViewModelBuilderProvider,
      Provider<DuplicatedSurnameValidator> duplicatedSurnameValidatorProvider) {
    return new DuplicatedSurnamePresenter_Factory(checkinManagerProvider, checkinStateProvider, localizationUtilsProvider, checkinToAirShuttleStateBridgeProvider, duplicatedSurnameViewModelBuilderProvider, duplicatedSurnameValidatorProvider);
  }

  // Static entry point that needs no factory instance. It hands the already-resolved dependencies
  // to the presenter constructor in the same order that get() uses.
  public static DuplicatedSurnamePresenter newInstance(CheckinManager checkinManager,
      CheckinState checkinState, LocalizationUtils localizationUtils,
      CheckinToAirShuttleStateBridge checkinToAirShuttleStateBridge,
      DuplicatedSurnameViewModelBuilder duplicatedSurnameViewModelBuilder,
      DuplicatedSurnameValidator duplicatedSurnameValidator) {
    return new DuplicatedSurnamePresenter(checkinManager, checkinState, localizationUtils, checkinToAirShuttleStateBridge, duplicatedSurnameViewModelBuilder, duplicatedSurnameValidator);
  }
}
