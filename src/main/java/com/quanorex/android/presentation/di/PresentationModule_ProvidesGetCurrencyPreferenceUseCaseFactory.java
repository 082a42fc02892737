/*
 * Supplies a GetCurrencyPreferenceUseCase that PresentationModule builds from a
 * PreferencesRepository. create stores the module and the repository provider. get then resolves
 * the repository, delegates construction to the module, and null-checks what comes back.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository;
import com.quanorex.android.domain.common.useCases.preferences.GetCurrencyPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModule_ProvidesGetCurrencyPreferenceUseCaseFactory implements Factory<GetCurrencyPreferenceUseCase> {
  private final PresentationModule module;

  /**
   * Held as a provider rather than as a repository, so the dependency is looked up lazily when get
   * runs, not when the factory is created.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private PresentationModule_ProvidesGetCurrencyPreferenceUseCaseFactory(PresentationModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public GetCurrencyPreferenceUseCase get() {
    return providesGetCurrencyPreferenceUseCase(module, preferencesRepositoryProvider.get());
  }

  public static PresentationModule_ProvidesGetCurrencyPreferenceUseCaseFactory create(
      PresentationModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresentationModule_ProvidesGetCurrencyPreferenceUseCaseFactory(module, preferencesRepositoryProvider);
  }

  public static GetCurrencyPreferenceUseCase providesGetCurrencyPreferenceUseCase(
      PresentationModule instance, PreferencesRepository preferencesRepository) {
    // Throws NullPointerException if the module's providesGetCurrencyPreferenceUseCase returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesGetCurrencyPreferenceUseCase(preferencesRepository));
  }
}
