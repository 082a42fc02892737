/*
 * Builds the registration confirmation view model from two providers, one for a parameter service
 * and one for an analytics manager. Create stores the providers, get resolves both each time it is
 * called, and newInstance is the one place that calls the constructor, reused by get.
 */
package com.quanorex.android.features.user.features.signin.registerconfirmation;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IberiaPlusSuccessfulRegisterViewModel_Factory implements Factory<IberiaPlusSuccessfulRegisterViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private IberiaPlusSuccessfulRegisterViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public IberiaPlusSuccessfulRegisterViewModel get() {
    // Both providers are asked on every call, so each request gets a new view model whose
    // dependencies are scoped as their bindings define.
    return newInstance(parameterServiceProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static IberiaPlusSuccessfulRegisterViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new IberiaPlusSuccessfulRegisterViewModel_Factory(parameterServiceProvider, ibAnalyticsManagerProvider);
  }

  public static IberiaPlusSuccessfulRegisterViewModel newInstance(ParameterService service,
      IBAnalyticsManagerInterface ibami) {
    return new IberiaPlusSuccessfulRegisterViewModel(service, ibami);
  }
}
