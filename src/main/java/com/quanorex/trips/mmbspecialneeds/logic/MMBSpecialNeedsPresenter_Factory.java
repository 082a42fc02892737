/*
 * Builds MMBSpecialNeedsPresenter objects for Dagger from four dependencies: TripsState,
 * TripsManager, IBAnalyticsManager and SetSpecialNeedsUseCase. create wraps their providers in a
 * factory. get() resolves each provider at call time and passes the values to newInstance, the
 * single place where the presenter's constructor is called.
 */
package com.quanorex.trips.mmbspecialneeds.logic;

import com.quanorex.android.domain.common.useCases.specialNeeds.SetSpecialNeedsUseCase;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MMBSpecialNeedsPresenter_Factory implements Factory<MMBSpecialNeedsPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private final Provider<SetSpecialNeedsUseCase> setSpecialNeedsUseCaseProvider;

  private MMBSpecialNeedsPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<SetSpecialNeedsUseCase> setSpecialNeedsUseCaseProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.setSpecialNeedsUseCaseProvider = setSpecialNeedsUseCaseProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in field order, starting
   * with tripsStateProvider. If one throws, the providers after it are not called and no presenter
   * is made.
   */
  @Override
  public MMBSpecialNeedsPresenter get() {
    return newInstance(tripsStateProvider.get(), tripsManagerProvider.get(), ibAnalyticsManagerProvider.get(), setSpecialNeedsUseCaseProvider.get());
  }

  public static MMBSpecialNeedsPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<SetSpecialNeedsUseCase> setSpecialNeedsUseCaseProvider) {
    return new MMBSpecialNeedsPresenter_Factory(tripsStateProvider, tripsManagerProvider, ibAnalyticsManagerProvider, setSpecialNeedsUseCaseProvider);
  }

  /**
   * Arguments are passed by position, so their order here must follow the presenter constructor's
   * parameter order.
   */
  public static MMBSpecialNeedsPresenter newInstance(TripsState tripsState,
      TripsManager tripsManager, IBAnalyticsManager ibAnalyticsManager,
      SetSpecialNeedsUseCase setSpecialNeedsUseCase) {
    return new MMBSpecialNeedsPresenter(tripsState, tripsManager, ibAnalyticsManager, setSpecialNeedsUseCase);
  }
}
