/*
 * Builds a SetCurrencyPreferenceUseCase from UseCasesModule, using a PreferencesRepository. It
 * parallels the PresentationModule factory for the same type, differing only in which module's
 * method it calls. get fetches the repository per call and forwards it to
 * providesSetCurrencyPreferenceUseCase.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.repository.preferences.PreferencesRepository;
import com.quanorex.android.domain.useCases.preferences.SetCurrencyPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ProvidesSetCurrencyPreferenceUseCaseFactory implements Factory<SetCurrencyPreferenceUseCase> {
  private final UseCasesModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public UseCasesModule_ProvidesSetCurrencyPreferenceUseCaseFactory(UseCasesModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SetCurrencyPreferenceUseCase get() {
    // The repository is resolved fresh on every call; this factory caches neither it nor the use
    // case.
    return providesSetCurrencyPreferenceUseCase(module, preferencesRepositoryProvider.get());
  }

  public static UseCasesModule_ProvidesSetCurrencyPreferenceUseCaseFactory create(
      UseCasesModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new UseCasesModule_ProvidesSetCurrencyPreferenceUseCaseFactory(module, preferencesRepositoryProvider);
  }

  public static SetCurrencyPreferenceUseCase providesSetCurrencyPreferenceUseCase(
      UseCasesModule instance, PreferencesRepository preferencesRepository) {
    // Throws NullPointerException when the module returns null, keeping null out of the dependency
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.providesSetCurrencyPreferenceUseCase(preferencesRepository));
  }
}
