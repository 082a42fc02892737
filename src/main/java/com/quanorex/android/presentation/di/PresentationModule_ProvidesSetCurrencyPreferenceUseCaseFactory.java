/*
 * Builds a SetCurrencyPreferenceUseCase from PresentationModule, using a PreferencesRepository.
 * get fetches the repository from its provider on every call and hands it to
 * providesSetCurrencyPreferenceUseCase. Any caching of either object is up to the provider or the
 * module, not this class. UseCasesModule has a parallel factory for the same type.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.repository.preferences.PreferencesRepository;
import com.quanorex.android.domain.useCases.preferences.SetCurrencyPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvidesSetCurrencyPreferenceUseCaseFactory implements Factory<SetCurrencyPreferenceUseCase> {
  private final PresentationModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PresentationModule_ProvidesSetCurrencyPreferenceUseCaseFactory(PresentationModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SetCurrencyPreferenceUseCase get() {
    // The repository is fetched per call, so a provider without scoping can yield a new repository
    // for each use case built.
    return providesSetCurrencyPreferenceUseCase(module, preferencesRepositoryProvider.get());
  }

  public static PresentationModule_ProvidesSetCurrencyPreferenceUseCaseFactory create(
      PresentationModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresentationModule_ProvidesSetCurrencyPreferenceUseCaseFactory(module, preferencesRepositoryProvider);
  }

  public static SetCurrencyPreferenceUseCase providesSetCurrencyPreferenceUseCase(
      PresentationModule instance, PreferencesRepository preferencesRepository) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSetCurrencyPreferenceUseCase(preferencesRepository));
  }
}
