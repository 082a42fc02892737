/*
 * Creates ShouldShowTrackingAlertUseCase instances for Dagger from a preferences repository
 * provider. The get method pulls a repository from the provider, and newInstance wraps it in a new
 * use case. Nothing but the provider itself is kept between calls.
 */
package com.quanorex.android.domain.common.useCases.preferences;

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShouldShowTrackingAlertUseCase_Factory
  implements Factory<ShouldShowTrackingAlertUseCase>
{
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  
  private ShouldShowTrackingAlertUseCase_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }
  
  public static ShouldShowTrackingAlertUseCase_Factory create(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    return new ShouldShowTrackingAlertUseCase_Factory(preferencesRepositoryProvider);
  }
  
  /**
   * Exposes the same construction path that get uses, for code that supplies its own repository
   * instead of a provider.
   */
  public static ShouldShowTrackingAlertUseCase newInstance(PreferencesRepository preferencesRepository)
  {
    return new ShouldShowTrackingAlertUseCase(preferencesRepository);
  }
  
  @Override
  public ShouldShowTrackingAlertUseCase get()
  {
    return newInstance(this.preferencesRepositoryProvider.get());
  }
}
