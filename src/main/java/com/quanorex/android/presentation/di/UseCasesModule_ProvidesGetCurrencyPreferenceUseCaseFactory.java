/*
 * Supplies GetCurrencyPreferenceUseCase: create() wraps a UseCasesModule and a
 * PreferencesRepository provider. Each get() resolves the repository and delegates to
 * providesGetCurrencyPreferenceUseCase, which calls the module's method of that name and rejects
 * null with NullPointerException.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository;
import com.quanorex.android.domain.common.useCases.preferences.GetCurrencyPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesGetCurrencyPreferenceUseCaseFactory implements Factory<GetCurrencyPreferenceUseCase> {
  private final UseCasesModule module;

  /**
   * A provider of the same repository type that the GetMarketingPreferenceUseCase factory takes;
   * it is resolved only when get() runs.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private UseCasesModule_ProvidesGetCurrencyPreferenceUseCaseFactory(UseCasesModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public GetCurrencyPreferenceUseCase get() {
    // Nothing is cached, so each call resolves the repository and calls the module again.
    return providesGetCurrencyPreferenceUseCase(module, preferencesRepositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetCurrencyPreferenceUseCaseFactory create(
      UseCasesModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new UseCasesModule_ProvidesGetCurrencyPreferenceUseCaseFactory(module,
        preferencesRepositoryProvider);
  }

  /**
   * Callers with a repository already at hand can use this directly and skip the provider.
   */
  public static GetCurrencyPreferenceUseCase providesGetCurrencyPreferenceUseCase(
      UseCasesModule instance, PreferencesRepository preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetCurrencyPreferenceUseCase(preferencesRepository));
  }
}
