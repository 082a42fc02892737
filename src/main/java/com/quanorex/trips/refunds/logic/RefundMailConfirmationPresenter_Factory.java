/*
 * Builds RefundMailConfirmationPresenter instances for Dagger from providers of trip state, the
 * trips manager, an identity form validator and localization. The create method stores the four
 * providers. Each get call pulls one value from every provider in turn and hands them to
 * newInstance, which invokes the presenter constructor.
 */
package com.quanorex.trips.refunds.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.IdentityFormValidatorUtils;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefundMailConfirmationPresenter_Factory implements Factory<RefundMailConfirmationPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private RefundMailConfirmationPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Constructs a fresh presenter on each call; the dependencies are fetched anew each time, so
   * whether they are shared depends on the providers' scoping.
   */
  @Override
  public RefundMailConfirmationPresenter get() {
    return newInstance(tripsStateProvider.get(), tripsManagerProvider.get(), identityFormValidatorUtilsProvider.get(), localizationUtilsProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private.
   */
  public static RefundMailConfirmationPresenter_Factory create(
      Provider<TripsState> tripsStateProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new RefundMailConfirmationPresenter_Factory(tripsStateProvider, tripsManagerProvider, identityFormValidatorUtilsProvider, localizationUtilsProvider);
  }

  /**
   * Usable directly when the dependencies are already at hand; arguments go positionally in the
   * order state, manager, validator, localization, matching the presenter constructor.
   */
  public static RefundMailConfirmationPresenter newInstance(TripsState tripsState,
      TripsManager tripsManager, IdentityFormValidatorUtils identityFormValidatorUtils,
      LocalizationUtils localizationUtils) {
    return new RefundMailConfirmationPresenter(tripsState, tripsManager, identityFormValidatorUtils, localizationUtils);
  }
}
