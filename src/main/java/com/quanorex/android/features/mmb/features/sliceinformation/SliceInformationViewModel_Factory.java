/*
 * Builds a SliceInformationViewModel for Dagger from a parameter service provider and an analytics
 * manager provider stored when the factory is made. Each get() call takes one value from each
 * provider and passes them to newInstance, which calls the view model's constructor. The factory
 * is only made through create(), because its constructor is private.
 */
package com.quanorex.android.features.mmb.features.sliceinformation;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SliceInformationViewModel_Factory implements Factory<SliceInformationViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private SliceInformationViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public SliceInformationViewModel get() {
    // Both providers are asked again on every call, so sharing of the parameter service or
    // analytics manager depends on the providers' own scoping. The order must match newInstance.
    return newInstance(parameterServiceProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static SliceInformationViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new SliceInformationViewModel_Factory(parameterServiceProvider, ibAnalyticsManagerProvider);
  }

  /**
   * This is static so a caller that already holds both dependencies can build the view model
   * without providers.
   */
  public static SliceInformationViewModel newInstance(ParameterService parameterService,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new SliceInformationViewModel(parameterService, ibAnalyticsManager);
  }
}
