/*
 * Supplies GetMarketingPreferenceUseCase through a Dagger Factory over a PreferencesRepository
 * provider. Each get() resolves the repository and passes it, with the stored UseCasesModule, to
 * providesGetMarketingPreferenceUseCase, which calls the module and throws NullPointerException if
 * the result is null.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository;
import com.quanorex.android.domain.common.useCases.preferences.GetMarketingPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesGetMarketingPreferenceUseCaseFactory implements Factory<GetMarketingPreferenceUseCase> {
  private final UseCasesModule module;

  /**
   * Resolved lazily, only inside get(), not when the factory is created.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private UseCasesModule_ProvidesGetMarketingPreferenceUseCaseFactory(UseCasesModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public GetMarketingPreferenceUseCase get() {
    // Each call repeats the lookup and the module call; the factory caches nothing.
    return providesGetMarketingPreferenceUseCase(module, preferencesRepositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetMarketingPreferenceUseCaseFactory create(
      UseCasesModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new UseCasesModule_ProvidesGetMarketingPreferenceUseCaseFactory(module,
        preferencesRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider when a repository is already available.
   */
  public static GetMarketingPreferenceUseCase providesGetMarketingPreferenceUseCase(
      UseCasesModule instance, PreferencesRepository preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetMarketingPreferenceUseCase(preferencesRepository));
  }
}
